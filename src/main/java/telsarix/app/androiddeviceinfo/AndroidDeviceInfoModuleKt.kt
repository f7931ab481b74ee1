package telsarix.app.androiddeviceinfo

/**
 * Key read through Settings.Secure.getInt. If it is absent, JS receives null.
 */
internal const val NAVIGATION_MODE_SETTING = "navigation_mode"
