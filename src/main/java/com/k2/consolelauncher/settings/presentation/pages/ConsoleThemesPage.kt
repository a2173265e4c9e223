/*
 * Shows the Console Themes settings section and turns view-model state into row titles and
 * subtitles. ConsoleThemesPage gets the view model (from Koin unless one is passed in), collects
 * its uiState and wraps the restore callback in CustomizeActions. It then hands both to the
 * stateless ConsoleThemesContent. The content reads the release-feature flag to decide which rows
 * appear, works out each subtitle from the state, and draws most rows through SettingItem. Rows
 * registered under the section key are added last.
 */
package com.k2.consolelauncher.settings.presentation.pages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.LogOnLaunch
import com.k2.consolelauncher.core.presentation.LocalReleaseFeatures
import com.k2.consolelauncher.core.presentation.settings.SettingsButtonRow
import com.k2.consolelauncher.core.presentation.settings.SettingsPageRow
import com.k2.consolelauncher.core.presentation.settings.SettingsSectionHeader
import com.k2.consolelauncher.core.presentation.settings.SettingDef
import com.k2.consolelauncher.core.presentation.settings.renderRowsForKey
import com.k2.consolelauncher.core.presentation.settings.searchTarget
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.settings.presentation.customize.CustomizeActions
import com.k2.consolelauncher.settings.presentation.customize.CustomizeUiState
import com.k2.consolelauncher.settings.presentation.customize.CustomizeViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Console Themes sub-page.
 *
 * Rows:
 *  - Theme Packs — subtitle shows the applied theme name, or empty.
 *  - Restore My Settings action — subtitle names the restore source when
 *    one is known.
 *  - Icons, startup and wallpapers page rows, followed by any rows
 *    contributed for this section.
 */
@Composable
fun ConsoleThemesPage(
    model: CustomizeViewModel = koinViewModel(),
) {
    LogOnLaunch("ConsoleThemesPage")
    val state by model.uiState.collectAsState()
    // Keyed on model, so the handlers object is rebuilt only when a different view model arrives,
    // not on every recomposition caused by new state.
    val handlers = remember(model) {
        CustomizeActions(
            onRestoreMySettings = model::onRestoreMySettings,
        )
    }

    ConsoleThemesContent(
        state = state,
        handlers = handlers,
    )
}

/**
 * Stateless page content, rendered from [state] with [handlers].
 */
@Composable
fun ConsoleThemesContent(
    state: CustomizeUiState,
    handlers: CustomizeActions,
) {
    SettingsSectionHeader(
        title = stringResource(R.string.settings_themes_title),
        key = SettingsCatalog.ConsoleThemes.themesSection.key,
    )
    // The Theme Packs and Restore My Settings rows only show with not-for-next-release features on.
    val notForNextRelease = LocalReleaseFeatures.current.notForNextRelease
    // The flag is read once and used by both gated rows.
    if (notForNextRelease) {
        // A null theme name becomes an empty subtitle.
        SettingItem(
            def = SettingsCatalog.ConsoleThemes.themePacks,
            value = state.appliedThemeName?.trim().orEmpty(),
        )
    }
    // Restore needs both the feature flag and state.canRestore.
    if (notForNextRelease && state.canRestore) {
        val restoreDef = SettingsCatalog.ConsoleThemes.restoreSettings
        // A null, blank or "None" source (in any case) gives the default subtitle. For example, "
        // Cloud " is trimmed to "Cloud" and formatted into settings_restore_settings_value, while
        // "none" gives the default.
        SettingsButtonRow(
            title = stringResource(restoreDef.title),
            value = state.restoreSourceName
                ?.trim()
                ?.takeIf { it.isNotEmpty() && !it.equals("None", ignoreCase = true) }
                ?.let { source -> stringResource(R.string.settings_restore_settings_value, source) }
                ?: stringResource(R.string.settings_restore_settings_value_default),
            onClick = handlers.onRestoreMySettings,
            modifier = Modifier.searchTarget(restoreDef),
        )
    }
    SettingItem(
        def = SettingsCatalog.ConsoleThemes.iconsSetting,
        value = state.appliedIconPackName.trim().ifEmpty {
            // Used only when the applied icon pack name is blank after trimming. It takes the text
            // of the iconPacks entry whose id equals state.iconPack, and no match gives an empty
            // string.
            state.iconPacks.firstOrNull { it.id == state.iconPack }?.text.orEmpty()
        },
    )
    SettingItem(
        def = SettingsCatalog.ConsoleThemes.startupSetting,
        value = "",
    )
    SettingItem(
        def = SettingsCatalog.ConsoleThemes.wallpapersSetting,
        value = "",
    )
    // Called after the built-in rows, so contributed rows always come after them.
    renderRowsForKey(SettingsCatalog.ConsoleThemes.themesSection.key)
}

@Composable
fun SettingItem(
    def: SettingDef,
    value: String,
) {
    // The row navigates to def.key, and the description is resolved only when def has one.
    SettingsPageRow(
        title = stringResource(def.title),
        value = value,
        destination = def.key,
        modifier = Modifier.searchTarget(def),
        description = def.description?.let { stringResource(it) },
    )
}
