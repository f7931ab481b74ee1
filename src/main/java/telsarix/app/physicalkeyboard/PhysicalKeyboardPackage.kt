package telsarix.app.physicalkeyboard

import android.content.Context
import expo.modules.core.interfaces.ApplicationLifecycleListener
import expo.modules.core.interfaces.Package

/**
 * Registers [PhysicalKeyboardApplicationLifecycleListener] when the app boots so we can
 * forward `onConfigurationChanged` to JS.
 */
class PhysicalKeyboardPackage : Package {
    /**
     * Returns exactly one listener, which feeds the notifier from application creation and
     * configuration changes.
     */
    override fun createApplicationLifecycleListeners(
        context: Context
    ): List<ApplicationLifecycleListener> = mutableListOf(
        PhysicalKeyboardApplicationLifecycleListener()
    )
}
