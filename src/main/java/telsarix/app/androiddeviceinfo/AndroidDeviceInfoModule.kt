/*
 * Exposes two synchronous functions to JavaScript through an Expo module named AndroidDeviceInfo.
 * One reads the navigation_mode secure setting as a raw integer, and the other reports the largest
 * rounded-corner radius of the default display in pixels. Each function looks up the React context
 * on every call, shares no state with the other, and returns null when that context is absent.
 */
package telsarix.app.androiddeviceinfo

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.hardware.display.DisplayManager
import android.view.Display
import android.view.RoundedCorner
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

internal const val NAVIGATION_MODE_SETTING = "navigation_mode"

class AndroidDeviceInfoModule : Module() {
    override fun definition() = ModuleDefinition {
        Name("AndroidDeviceInfo")

        Function("getNavigationModeRaw") {
            val context = appContext.reactContext ?: return@Function null
            try {
                Settings.Secure.getInt(
                    context.contentResolver,
                    NAVIGATION_MODE_SETTING
                )
            } catch (_: Settings.SettingNotFoundException) {
                // A device that never wrote the setting throws here instead of returning a
                // default, so the caller gets null rather than a guessed mode.
                null
            }
        }

        Function("getScreenCornerRadiusPx") {
            // RoundedCorner is only available from API 31.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return@Function null
            val context = appContext.reactContext ?: return@Function null
            val displayManager =
                context.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager
                    ?: return@Function null
            val display = displayManager.getDisplay(Display.DEFAULT_DISPLAY)
                ?: return@Function null
            // Probe all four corners and report the largest radius; missing corners count as 0.
            val positions = intArrayOf(
                RoundedCorner.POSITION_TOP_LEFT,
                RoundedCorner.POSITION_TOP_RIGHT,
                RoundedCorner.POSITION_BOTTOM_LEFT,
                RoundedCorner.POSITION_BOTTOM_RIGHT
            )
            var maxRadius = 0
            for (position in positions) {
                // If all four corners are absent the result is 0, which is distinct from the null
                // returned when the API level, context, service or display is unavailable.
                val corner = display.getRoundedCorner(position) ?: continue
                val radius = corner.radius
                if (radius > maxRadius) maxRadius = radius
            }
            maxRadius
        }
    }
}
