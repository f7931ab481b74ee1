/*
 * Process-wide holder of the last keyboard status and the observers to notify, with onChange
 * skipping repeats of the same isConnected value.
 */
package telsarix.app.physicalkeyboard

object PhysicalKeyboardNotifier {
    data class ConnectionStatus(val isConnected: Boolean = false)

    interface Observer {
        fun onChange(status: ConnectionStatus)
    }

    private val observers = mutableListOf<Observer>()
    internal var currentConnectionStatus: ConnectionStatus? = null

    fun add(observer: Observer) {
        observers.add(observer)
    }

    fun clear() {
        observers.clear()
        currentConnectionStatus = null
    }

    internal fun onChange(status: ConnectionStatus) {
        // With no stored status this comparison is false, so the first report always goes through.
        if (currentConnectionStatus?.isConnected == status.isConnected) return
        currentConnectionStatus = status
        observers.forEach { it.onChange(status) }
    }
}
