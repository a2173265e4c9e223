package com.k2.consolelauncher.core.presentation.components

import kotlin.jvm.functions.Function2

/**
 * Holds an optional setting key together with a Function2 value.
 */
class SettingsFocusRestoration(
    val settingKey: String?,
    val onFocusChanged: Function2,
)
