/*
 * Bridges PhysicalKeyboardNotifier to JavaScript as the physicalKeyboardConnectionDidChange event,
 * whose payload holds the isConnected boolean.
 */
package telsarix.app.physicalkeyboard

import androidx.core.os.bundleOf
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

const val physicalKeyboardConnectionDidChange = "physicalKeyboardConnectionDidChange"
const val connectedKey = "isConnected"

class PhysicalKeyboardModule : Module() {
    override fun definition() = ModuleDefinition {
        Name("PhysicalKeyboard")

        Events(physicalKeyboardConnectionDidChange)

        // When JS starts listening, the last known status is sent at once so the listener does not
        // wait for a change, and then an observer is registered for later changes.
        OnStartObserving {
            PhysicalKeyboardNotifier.currentConnectionStatus?.let {
                sendEvent(
                    physicalKeyboardConnectionDidChange,
                    bundleOf(connectedKey to it.isConnected)
                )
            }
            PhysicalKeyboardNotifier.add(object : PhysicalKeyboardNotifier.Observer {
                override fun onChange(status: PhysicalKeyboardNotifier.ConnectionStatus) {
                    sendEvent(
                        physicalKeyboardConnectionDidChange,
                        bundleOf(connectedKey to status.isConnected)
                    )
                }
            })
        }

        OnStopObserving {
            // Clearing drops every observer and the stored status too, so the next start sends
            // nothing until a change arrives.
            PhysicalKeyboardNotifier.clear()
        }
    }
}
