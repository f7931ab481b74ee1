package telsarix.app.physicalkeyboard

import android.content.res.Configuration

/**
 * Counts as connected only when a hardware keyboard exists and is reported as not hidden.
 */
internal fun Configuration.isPhysicalKeyboardConnected(): Boolean =
    keyboard != Configuration.KEYBOARD_NOKEYS && hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO
