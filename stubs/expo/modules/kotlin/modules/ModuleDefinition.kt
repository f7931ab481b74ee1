// Stand-in for expo-modules-core's ModuleDefinition DSL: records what a module declares for the host.
package expo.modules.kotlin.modules

class ModuleDefinition(body: ModuleDefinition.() -> Unit) {
    var name = ""
    val functions = mutableMapOf<String, () -> Any?>()
    val events = mutableListOf<String>()
    var onStartObserving: () -> Unit = {}
    var onStopObserving: () -> Unit = {}

    init {
        body()
    }

    fun Name(name: String) { this.name = name }

    /**
     * Stores only argument-free bodies, whereas expo-modules-core's Function also takes typed
     * arguments converted from JavaScript.
     */
    fun Function(name: String, body: () -> Any?) { functions[name] = body }

    fun Events(vararg names: String) { events += names }

    fun OnStartObserving(body: () -> Unit) { onStartObserving = body }

    fun OnStopObserving(body: () -> Unit) { onStopObserving = body }
}
