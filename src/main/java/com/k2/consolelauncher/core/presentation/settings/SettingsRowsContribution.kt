package com.k2.consolelauncher.core.presentation.settings

import androidx.compose.runtime.Composable
import com.k2.consolelauncher.core.domain.ReleaseFeatures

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
    val visibleIn: (ReleaseFeatures) -> Boolean = { true },
    val content: @Composable () -> Unit,
)
