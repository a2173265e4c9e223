package com.k2.consolelauncher.core.presentation.settings

import androidx.compose.runtime.Composable

/**
 * Adds [SettingDef] rows into a named [slot] of the settings page [page].
 *
 * @param visibleIn see [SettingsPageContribution.visibleIn].
 */
class SettingsRowsContribution(
    val page: String,
    val slot: String,
    val settings: List<SettingDef>,
    val panes: Map<String, @Composable () -> Unit> = emptyMap(),
    val visibleIn: (UiMode) -> Boolean = { true },
    val content: @Composable () -> Unit,
)
