// Stand-in for expo-modules-core's Module: the host sets appContext, whose sendEvent takes the events.
package expo.modules.kotlin.modules

import android.content.Context
import android.os.Bundle

class AppContext(val reactContext: Context?, val sendEvent: (String, Bundle) -> Unit = { _, _ -> })

abstract class Module {
    lateinit var appContext: AppContext

    abstract fun definition(): ModuleDefinition

    // Hands the event straight to the appContext lambda, whereas expo-modules-core emits it to
    // JavaScript.
    fun sendEvent(name: String, body: Bundle) = appContext.sendEvent(name, body)
}
