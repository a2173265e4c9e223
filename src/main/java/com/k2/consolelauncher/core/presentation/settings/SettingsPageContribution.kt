package com.k2.consolelauncher.core.presentation.settings

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import com.k2.consolelauncher.core.domain.ReleaseFeatures

/**
 * Contributes a top-level settings page.
 *
 * @param key id of the page.
 * @param group which settings group this page lives under.
 * @param title page title (string resource).
 * @param icon icon for the page.
 * @param order ordering hint.
 * @param settings the [SettingDef]s this page shows.
 * @param subtitle optional description string for the page.
 * @param panes sub-page key -> body composable.
 * @param visibleIn decides for which [ReleaseFeatures] this contribution is shown.
 * @param content composable for the page body.
 */
class SettingsPageContribution(
    val key: String,
    val group: SettingsGroup,
    @StringRes val title: Int,
    val icon: ImageVector,
    val order: Int,
    val settings: List<SettingDef>,
    @StringRes val subtitle: Int? = null,
    val panes: Map<String, @Composable () -> Unit> = emptyMap(),
    val visibleIn: (ReleaseFeatures) -> Boolean = { true },
    val content: @Composable () -> Unit,
)
