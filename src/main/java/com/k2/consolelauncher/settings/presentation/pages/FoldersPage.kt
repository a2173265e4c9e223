/*
 * Renders the folders settings page from the shared screen-looks state. FoldersPage gets the view
 * model from Koin, collects its state flow with lifecycle awareness and builds the actions bundle
 * once per model. It then hands both to FoldersContent, which holds no state of its own.
 * FoldersContent draws a section header, a three-way view-type choice, two page rows keyed by
 * catalog entries, and a list section whose body adds two switches. The choice and the switches
 * show values only from the state and report changes only through actions callbacks.
 */
package com.k2.consolelauncher.settings.presentation.pages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.LogOnLaunch
import com.k2.consolelauncher.core.model.FolderViewType
import com.k2.consolelauncher.core.presentation.components.Choice
import com.k2.consolelauncher.core.presentation.settings.SettingsChoiceRow
import com.k2.consolelauncher.core.presentation.settings.SettingsPageRow
import com.k2.consolelauncher.core.presentation.settings.SettingsSectionHeader
import com.k2.consolelauncher.core.presentation.settings.SettingsSwitchRow
import com.k2.consolelauncher.core.presentation.settings.searchTarget
import com.k2.consolelauncher.core.presentation.settings.settingsListSection
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.settings.presentation.looks.ScreenLooksActions
import com.k2.consolelauncher.settings.presentation.looks.ScreenLooksState
import com.k2.consolelauncher.settings.presentation.looks.ScreenLooksViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The "Folders" settings page: folder display settings plus the advanced
 * folder-items list. Reuses the screen-looks state.
 */
@Composable
internal fun FoldersPage(model: ScreenLooksViewModel = koinViewModel()) {
    LogOnLaunch("FoldersPage")
    // Collection pauses while the lifecycle is below STARTED, so the state stops updating while
    // the page is not visible.
    val state by model.state.collectAsStateWithLifecycle()
    // Keyed on model, so the callback bundle survives recomposition and is rebuilt only when a
    // different view model is passed in.
    val actions = remember(model) { ScreenLooksActions.of(model) }
    FoldersContent(state, actions)
}

@Composable
internal fun FoldersContent(state: ScreenLooksState, actions: ScreenLooksActions) {
    SettingsSectionHeader(
        title = stringResource(R.string.settings_looks_folders_section),
        key = SettingsCatalog.Folders.foldersSection.key,
    )
    // The selected entry is matched against state.folderViewType, and FolderViewType.List is
    // labelled with the column string. Picking an entry passes its FolderViewType to
    // onFolderViewTypeChange.
    val viewType = SettingsCatalog.Folders.folderStyle
    SettingsChoiceRow(
        stringResource(viewType.title),
        listOf(
            Choice(FolderViewType.Grid, stringResource(R.string.settings_view_grid)),
            Choice(FolderViewType.List, stringResource(R.string.settings_view_column)),
            Choice(FolderViewType.Row, stringResource(R.string.looks_folder_view_row)),
        ),
        state.folderViewType,
        actions.onFolderViewTypeChange,
        description = stringResource(R.string.looks_folder_view_type_desc),
        modifier = Modifier.searchTarget(viewType),
    )
    val folderMedia = SettingsCatalog.Folders.folderMediaSetting
    SettingsPageRow(
        stringResource(folderMedia.title),
        "",
        folderMedia.key,
        description = folderMedia.description?.let { stringResource(it) },
        modifier = Modifier.searchTarget(folderMedia),
    )
    val tiles = SettingsCatalog.Folders.foldersTiles
    // This row's value text shows the current folder tile shape, turned into a label by
    // shapeLabel.
    val tileShape = state.folderTileShape
    SettingsPageRow(
        stringResource(tiles.title),
        tileShape.shapeLabel(),
        tiles.key,
        description = tiles.description?.let { stringResource(it) },
        modifier = Modifier.searchTarget(tiles),
    )
    // Only the advanced folder items are listed here; the section body holds the two folder
    // switches.
    settingsListSection(
        SettingsCatalog.Folders.folderItems.filter { it.advanced },
    ) {
        // Both switches in this body take their checked value straight from the state and keep no
        // local copy, so they change only when the view model emits a new state.
        val hideBottomBar = SettingsCatalog.Folders.hideBottomBar
        SettingsSwitchRow(
            stringResource(hideBottomBar.title),
            state.folderHideBottomBar,
            actions.onFolderHideBottomBarChange,
            Modifier.searchTarget(hideBottomBar),
            hideBottomBar.description?.let { stringResource(it) },
        )
        val hideTitle = SettingsCatalog.Folders.hideTitleWithoutLogo
        SettingsSwitchRow(
            stringResource(hideTitle.title),
            state.folderHideTitleWithoutLogo,
            actions.onFolderHideTitleWithoutLogoChange,
            Modifier.searchTarget(hideTitle),
            hideTitle.description?.let { stringResource(it) },
        )
    }
}
