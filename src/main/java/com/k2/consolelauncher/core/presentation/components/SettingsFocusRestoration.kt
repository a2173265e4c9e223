package com.k2.consolelauncher.core.presentation.components

/**
 * Holds an optional setting key together with a Function2 value.
 */
class SettingsFocusRestoration(
    var settingKey: String?,
    val onFocusChanged: (String, Boolean) -> Unit,
)
