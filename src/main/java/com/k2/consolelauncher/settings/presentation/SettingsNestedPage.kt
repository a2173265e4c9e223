/*
 * Bundles a nested page's collapse state, its optional key and callbacks for collapse changes and
 * exit; the local's default starts uncollapsed, keyless, ignoring both callbacks.
 */
package com.k2.consolelauncher.settings.presentation

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf

internal data class SettingsNestedPageDefaults(
    val pageTopCollapsed: State<Boolean>,
    val pageTopCollapsedKey: String?,
    val onPageTopCollapseChange: (Boolean) -> Unit,
    val onNestedPageExit: () -> Unit,
)

internal val LocalNestedPageDefaults = staticCompositionLocalOf {
    SettingsNestedPageDefaults(mutableStateOf(false), null, {}, {})
}
