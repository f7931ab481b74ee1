// Stand-in for expo-modules-core's ApplicationLifecycleListener, which the host calls.
package expo.modules.core.interfaces

import android.app.Application
import android.content.res.Configuration

interface ApplicationLifecycleListener {
    fun onCreate(application: Application?) {}

    fun onConfigurationChanged(newConfig: Configuration?) {}
}
