/*
 * Checks what AndroidDeviceInfoModule's functions return under Robolectric, with each call made on
 * a fresh module. The navigation mode is the raw Secure setting, or null when it is unset or there
 * is no context. The corner radius is the largest of the display's rounded-corner radii. It is
 * null without a context, or when SDK_INT is lowered to R.
 */
package telsarix.app.androiddeviceinfo

import android.content.Context
import android.hardware.display.DisplayManagerGlobal
import android.os.Build
import android.provider.Settings
import android.view.DisplayInfo
import android.view.RoundedCorner
import android.view.RoundedCorners
import expo.modules.kotlin.modules.AppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class AndroidDeviceInfoModuleTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    /**
     * Looks the function up by name and invokes it with no arguments; the !! throws if the module
     * declares no such function.
     */
    private fun call(function: String, context: Context? = app) =
        AndroidDeviceInfoModule().apply { appContext = AppContext(context) }.definition().functions[function]!!()

    @Test
    fun navigationModeIsTheRawSecureSetting() {
        assertNull(call("getNavigationModeRaw"))
        Settings.Secure.putInt(app.contentResolver, "navigation_mode", 2)
        assertEquals(2, call("getNavigationModeRaw"))
        assertNull(call("getNavigationModeRaw", context = null))
    }

    @Test
    fun screenCornerRadiusIsTheLargestCorner() {
        // Display 0 has no rounded corners yet, so the result is 0 rather than null.
        assertEquals(0, call("getScreenCornerRadiusPx"))
        val info = DisplayManagerGlobal.getInstance().getDisplayInfo(0)
        // The radii are 40, 0 (the position-only constructor), 50 and 60, so the expected maximum
        // is 60, taken from the bottom-left corner.
        info.roundedCorners = RoundedCorners(
            RoundedCorner(RoundedCorner.POSITION_TOP_LEFT, 40, 40, 40),
            RoundedCorner(RoundedCorner.POSITION_TOP_RIGHT),
            RoundedCorner(RoundedCorner.POSITION_BOTTOM_RIGHT, 50, 1030, 1870),
            RoundedCorner(RoundedCorner.POSITION_BOTTOM_LEFT, 60, 60, 1860)
        )
        // The display info has to go back through the shadow's changeDisplay, or the module would
        // still read the unrounded display.
        ReflectionHelpers.callInstanceMethod<Unit>(
            Shadow.extract(DisplayManagerGlobal.getInstance()), "changeDisplay",
            ClassParameter.from(Int::class.java, 0), ClassParameter.from(DisplayInfo::class.java, info)
        )
        assertEquals(60, call("getScreenCornerRadiusPx"))
        assertNull(call("getScreenCornerRadiusPx", context = null))
        // R is API 30, below S, where RoundedCorner arrived, so the function gives null even
        // though corners are set.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.R)
        assertNull(call("getScreenCornerRadiusPx"))
    }
}
