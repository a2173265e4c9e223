package com.k2.consolelauncher.settings.presentation.pages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.logOnLaunch
import com.k2.consolelauncher.core.model.FolderViewType
import com.k2.consolelauncher.core.presentation.components.Choice
import com.k2.consolelauncher.core.presentation.settings.advancedRow
import com.k2.consolelauncher.core.presentation.settings.choiceRow
import com.k2.consolelauncher.core.presentation.settings.settingsListSection
import com.k2.consolelauncher.core.presentation.settings.settingsRow
import com.k2.consolelauncher.core.presentation.settings.settingsTarget
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.settings.presentation.looks.ScreenLooksActions
import unnamed.ScreenLooksContent
import com.k2.consolelauncher.settings.presentation.looks.ScreenLooksState
import com.k2.consolelauncher.settings.presentation.looks.ScreenLooksViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The "Folders" settings page: folder display settings plus the advanced
 * folder-items list. Reuses the screen-looks state.
 */
@Composable
fun FoldersPage(model: ScreenLooksViewModel = koinViewModel()) {
    logOnLaunch("FoldersPage")
    val state by model.state.collectAsStateWithLifecycle()
    // Keyed on the model, so the same actions object and its lambdas survive recomposition and are
    // rebuilt only when a different model is supplied.
    val actions = remember(model) { ScreenLooksActions.of(model) }
    FoldersContent(state, actions)
}

@Composable
internal fun FoldersContent(state: ScreenLooksState, actions: ScreenLooksActions) {
    // The advanced row for the folders section uses the catalog key so it lines up with the
    // catalog entry for this section.
    advancedRow(
        title = stringResource(R.string.settings_looks_folders_section),
        key = SettingsCatalog.Folders.foldersSection.key,
    )
    val viewType = SettingsCatalog.Folders.folderViewType
    choiceRow(
        stringResource(viewType.title),
        listOf(
            Choice(FolderViewType.Grid, stringResource(R.string.settings_view_grid)),
            Choice(FolderViewType.Column, stringResource(R.string.settings_view_column)),
            Choice(FolderViewType.Row, stringResource(R.string.looks_folder_view_row)),
        ),
        state.folderViewType,
        actions.onFolderViewTypeChange,
        description = stringResource(R.string.looks_folder_view_type_desc),
        modifier = Modifier.settingsTarget(viewType),
    )
    val folderMedia = SettingsCatalog.Folders.folderMedia
    settingsRow(
        stringResource(folderMedia.title),
        "",
        folderMedia.key,
        description = folderMedia.description?.let { stringResource(it) },
        modifier = Modifier.settingsTarget(folderMedia),
    )
    val tiles = SettingsCatalog.Folders.foldersTiles
    // Read from state so the tiles row's value label follows the current tile shape.
    val tileShape = state.folderTileShape
    settingsRow(
        stringResource(tiles.title),
        shapeLabel(tileShape),
        tiles.key,
        description = tiles.description?.let { stringResource(it) },
        modifier = Modifier.settingsTarget(tiles),
    )
    // Only the advanced folder items are listed here, and the section body renders the whole
    // screen-looks content inside it.
    settingsListSection(
        SettingsCatalog.Folders.foldersFolderItems.filter { it.advanced },
    ) {
        ScreenLooksContent(state, actions)
    }
}
