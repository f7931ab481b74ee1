// Stand-in for expo-modules-core's Package: the host asks it for lifecycle listeners.
package expo.modules.core.interfaces

import android.content.Context

interface Package {
    /**
     * Abstract here, whereas expo-modules-core gives it a default that returns an empty list.
     */
    fun createApplicationLifecycleListeners(context: Context): List<ApplicationLifecycleListener>
}
