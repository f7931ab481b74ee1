/*
 * Tracks whether a hardware keyboard is present, based on the Android Configuration. App creation
 * seeds the stored status in PhysicalKeyboardNotifier without notifying anyone. Each configuration
 * change pushes a new status, which the notifier forwards only if it differs.
 */
package telsarix.app.physicalkeyboard

import android.app.Application
import android.content.res.Configuration
import expo.modules.core.interfaces.ApplicationLifecycleListener

/**
 * A keyboard that is present but hidden counts as disconnected.
 */
internal fun Configuration.isPhysicalKeyboardConnected(): Boolean =
    keyboard != Configuration.KEYBOARD_NOKEYS && hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO

class PhysicalKeyboardApplicationLifecycleListener : ApplicationLifecycleListener {
    override fun onCreate(application: Application?) {
        super.onCreate(application)
        val isConnected = application?.resources?.configuration?.isPhysicalKeyboardConnected() ?: return
        PhysicalKeyboardNotifier.currentConnectionStatus =
            PhysicalKeyboardNotifier.ConnectionStatus(isConnected = isConnected)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        PhysicalKeyboardNotifier.onChange(
            PhysicalKeyboardNotifier.ConnectionStatus(
                isConnected = newConfig?.isPhysicalKeyboardConnected() ?: false
            )
        )
    }
}
