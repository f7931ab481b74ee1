/*
 * Drives the package's single lifecycle listener by hand and checks the isConnected events that
 * PhysicalKeyboardModule sends to a subscriber. A QWERTY keyboard that is not hidden counts as
 * connected. NOKEYS, a hidden keyboard or a null configuration counts as disconnected. The
 * listener and the module meet only through PhysicalKeyboardNotifier, whose cached status and
 * observers are cleared after each test.
 */
package telsarix.app.physicalkeyboard

import android.content.res.Configuration
import expo.modules.kotlin.modules.AppContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PhysicalKeyboardTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * single() also asserts that the package supplies exactly one listener.
     */
    private val listener = PhysicalKeyboardPackage().createApplicationLifecycleListeners(app).single()

    private fun keyboard(keyboard: Int, hidden: Int) = Configuration(app.resources.configuration).also {
        it.keyboard = keyboard
        it.hardKeyboardHidden = hidden
    }

    private val shown = keyboard(Configuration.KEYBOARD_QWERTY, Configuration.HARDKEYBOARDHIDDEN_NO)
    private val hidden = keyboard(Configuration.KEYBOARD_QWERTY, Configuration.HARDKEYBOARDHIDDEN_YES)

    // Subscribes as JavaScript would; the events' isConnected values go to the list.
    private fun subscribe(events: MutableList<Boolean>) = PhysicalKeyboardModule().run {
        appContext = AppContext(app) { name, body ->
            assertEquals("physicalKeyboardConnectionDidChange", name)
            events += body.getBoolean("isConnected")
        }
        // The definition is returned so that a test can call onStopObserving on it later.
        definition().also { it.onStartObserving() }
    }

    /**
     * PhysicalKeyboardNotifier is reached without an instance, so its cache and observers would
     * otherwise carry into the next test.
     */
    @After
    fun clearNotifier() = PhysicalKeyboardNotifier.clear()

    @Test
    fun subscribingReplaysTheKeyboardConnectedAtStart() {
        // The configuration is applied before onCreate so that the status is cached at start, and
        // a later subscriber is sent true at once.
        app.resources.updateConfiguration(shown, null)
        listener.onCreate(app)
        val events = mutableListOf<Boolean>()
        subscribe(events)
        assertEquals(listOf(true), events)
    }

    @Test
    fun onlyChangesOfConnectionAreSent() {
        val events = mutableListOf<Boolean>()
        subscribe(events)
        val none = keyboard(Configuration.KEYBOARD_NOKEYS, Configuration.HARDKEYBOARDHIDDEN_NO)
        // Trace: shown gives true, the repeated shown gives nothing, null gives false, shown gives
        // true, none gives false, shown gives true and hidden gives false, for six events in all.
        for (config in listOf(shown, shown, null, shown, none, shown, hidden)) {
            listener.onConfigurationChanged(config)
        }
        assertEquals(listOf(true, false, true, false, true, false), events)
    }

    @Test
    fun stoppingDropsObserversAndTheCachedStatus() {
        val oldEvents = mutableListOf<Boolean>()
        val old = subscribe(oldEvents)
        listener.onConfigurationChanged(shown)
        old.onStopObserving()
        val newEvents = mutableListOf<Boolean>()
        // The cache is gone, so nothing is replayed here; otherwise newEvents would start with the
        // earlier true.
        subscribe(newEvents)
        listener.onConfigurationChanged(hidden)
        assertEquals(listOf(true), oldEvents)
        assertEquals(listOf(false), newEvents)
    }
}
