// Plays the Expo host on Robolectric: app start, the modules in expo-module.config.json, their
// functions, then keyboard changes while JavaScript observes. Input as the README shows.
import android.content.res.Configuration
import android.provider.Settings
import expo.modules.kotlin.modules.AppContext
import expo.modules.kotlin.modules.Module
import java.io.File
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import telsarix.app.physicalkeyboard.PhysicalKeyboardPackage

@RunWith(RobolectricTestRunner::class)
class Example {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Parses "keyboard/hidden" as two ints, for example "2/1" for KEYBOARD_QWERTY and
     * HARDKEYBOARDHIDDEN_NO. It applies them to a copy of the current configuration and returns
     * that copy. A non-numeric part or a missing slash throws.
     */
    private fun setKeyboard(state: String) = Configuration(app.resources.configuration).also {
        val (keyboard, hidden) = state.split("/").map(String::toInt)
        it.keyboard = keyboard
        it.hardKeyboardHidden = hidden
        app.resources.updateConfiguration(it, null)
    }

    @Test
    fun run() {
        // This is a comma-separated list of such states: the first holds at app start, and the
        // rest are replayed as changes.
        val keyboard = System.getProperty("keyboard")?.split(",").orEmpty()
        // This has to run before onCreate so that the listener reads the starting keyboard.
        keyboard.firstOrNull()?.let(::setKeyboard)
        val listeners = PhysicalKeyboardPackage().createApplicationLifecycleListeners(app)
        listeners.forEach { it.onCreate(app) }
        System.getProperty("navigation_mode")?.let {
            Settings.Secure.putInt(app.contentResolver, "navigation_mode", it.toInt())
        }
        // Read from the working directory; the module class names sit under android.modules.
        val names = JSONObject(File("expo-module.config.json").readText()).getJSONObject("android").getJSONArray("modules")
        for (i in 0 until names.length()) {
            // Each class needs a no-argument constructor and must extend Module, or this throws.
            val module = Class.forName(names.getString(i)).getDeclaredConstructor().newInstance() as Module
            module.appContext = AppContext(app) { name, body -> println("event $name $body") }
            val definition = module.definition()
            // Every function is called with no arguments, and its result is printed.
            definition.functions.forEach { (name, body) -> println("${definition.name}.$name = ${body()}") }
            if (definition.events.isEmpty()) continue
            definition.onStartObserving()
            // Each later state is applied and handed to every listener, only while this module is
            // observed, so its events print between start and stop.
            for (state in keyboard.drop(1)) setKeyboard(state).let { c -> listeners.forEach { it.onConfigurationChanged(c) } }
            definition.onStopObserving()
        }
    }
}
