package com.k2.consolelauncher.core.presentation.components

import unnamed.p83

/**
 * Holds an optional setting key together with a p83 value.
 */
class SettingsFocusRestoration(
    val settingKey: String?,
    val onFocusChanged: p83,
)
