/*
 * Opens one folder by id and draws it. FolderScreen starts the view model's observation of the
 * folder and pops the navigator once the state reports notFound. It stacks the pack background,
 * the content background and the shortcut launcher beneath a tinted content box. Once the folder
 * entity exists, it wires find-sheet callbacks, an optional scan and two navigation actions into
 * FolderBrowser. FolderBrowser maps the folder state onto the shared BrowseSurface: a header,
 * action buttons and a list style.
 */
@file:JvmName("FolderScreenKt")

package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.SoundEffects
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.core.model.BackgroundScreen
import com.k2.consolelauncher.core.model.BannerLocation
import com.k2.consolelauncher.core.model.FolderViewType
import com.k2.consolelauncher.core.model.ScreenWallpaperTarget
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.ShortcutLocation
import com.k2.consolelauncher.core.presentation.LocalButtonPromptConfig
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator
import com.k2.consolelauncher.core.presentation.navigation.LocalAppNavigator
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseAction
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseControls
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseListStyle
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseSurface
import com.k2.consolelauncher.feature.home.presentation.browse.FindSheetActions
import com.k2.consolelauncher.shortcuts.presentation.ShortcutIcon
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import com.k2.consolelauncher.shortcuts.presentation.rememberShortcutLaunchCoordinator
import com.k2.consolelauncher.shortcuts.presentation.screenContentBackground
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * The folder route: loads the folder [folderId], leaves when it is not found, and draws the
 * backgrounds and the folder browser.
 */
@Composable
internal fun FolderScreen(folderId: String) {
    val viewModel = koinViewModel<FolderViewModel>()
    val navigator = LocalAppNavigator.current
    val soundEffects: SoundEffects = koinInject<SoundEffectsPlayer>()
    val shortcutLauncher = rememberShortcutLaunchCoordinator()
    // Reading the state's value during composition subscribes this composable to every state
    // change, so each update recomposes the whole screen.
    val folderScreenState = viewModel.screenState.value
    // Keyed on the folder's ShortcutId, so a different folderId cancels the running observation
    // and starts a new one, while recompositions with the same id leave it running.
    LaunchedEffect(ShortcutId.of(folderId)) {
        viewModel.observeFolder(folderId)
    }
    // The not-found effect runs again each time the notFound value changes.
    LaunchedEffect(folderScreenState.notFound) {
        // Reads currentState() instead of the captured folderScreenState, so the decision uses the
        // state as it is when the effect runs; a true value pops the screen, a false one does
        // nothing.
        if (viewModel.currentState().notFound) navigator.pop()
    }
    // Outer box holding the wallpaper and banner layers
    Box(Modifier.fillMaxSize()) {
        // Box draws its children in order, so this pack background is the lowest layer and
        // everything after it paints on top.
        PackBackground(BackgroundScreen.Folder, ScreenWallpaperTarget.Folder, showWash = false)
        screenContentBackground(ScreenWallpaperTarget.Folder, BannerLocation.Folder, Modifier.fillMaxSize(), showBanner = false)
        // Drawn before the inner box, so the launcher's layer sits beneath the folder content.
        shortcutLauncher.Render()
        // Inner box holding the folder content
        Box(Modifier.fillMaxSize().applyBackgroundTint(BackgroundScreen.Folder)) {
            // Until the folder entity arrives, and while a not-found folder waits to be popped,
            // only the background layers show.
            if (folderScreenState.folderEntity != null) {
                val findInputs = viewModel.findInputs
                // A folder lists no types: the type toggle keeps its default.
                val actions = FindSheetActions(
                    { findInputs.query.value = it },
                    viewModel::setSortType,
                    viewModel::setShowHidden,
                    { findInputs.active.value = it },
                    onReset = findInputs::reset,
                )
                // The scan check uses the view model's sourceKey, not folderId. For example,
                // "platform_x" or "romdir_y" gets a scan and a null key gets none.
                val sourceKey = viewModel.sourceKey
                // Only platform and ROM directory folders offer a game scan; the scan state is read
                // only here, so folders that cannot scan never subscribe to it.
                val scan = if (sourceKey != null && (sourceKey.startsWith("platform_") || sourceKey.startsWith("romdir_"))) {
                    // Pairs the current scan state with the view model's scan call; FolderBrowser
                    // reads its running flag to decide whether to offer the button.
                    FolderScan(viewModel.scanState.value, viewModel::scan)
                } else {
                    null
                }
                // Positional order matters: selectFolder is the focus callback and reorder the
                // reorder callback. Back pops the navigator, kind 0 opens the folder menu and kind
                // 1 the shortcut picker. Compact is false.
                FolderBrowser(
                    folderId,
                    folderScreenState,
                    actions,
                    viewModel::selectFolder,
                    viewModel::reorder,
                    { navigator.pop() },
                    folderShortcutAction(soundEffects, navigator, folderId, 0),
                    folderShortcutAction(soundEffects, navigator, folderId, 1),
                    Modifier,
                    scan,
                    viewModel.gameDetails.value,
                    false,
                )
            }
        }
    }
}

/** The folder's own menu (kind 0) or the shortcut picker that adds to it (any other kind). */
private fun folderShortcutAction(effects: SoundEffects, navigator: AppNavigator, folderId: String, kind: Int): () -> Unit = {
    effects.playButton()
    when (kind) {
        // Only 0 opens the menu; every other kind, 1 included, opens the selector. The button
        // sound plays before either navigation.
        0 -> navigator.navigate(SharedScreen.ShortcutMenu(ShortcutId.of(folderId)))
        else -> navigator.navigate(SharedScreen.ShortcutSelector(ShortcutId.of(folderId)))
    }
}

/**
 * The folder's list on the shared [BrowseSurface]: its icon and title as the header, the scan,
 * add and menu actions, and the rows as a grid, list or row after the folder's view type.
 */
@Composable
internal fun FolderBrowser(
    folderId: String,
    state: FolderScreenState,
    actions: FindSheetActions,
    onFocused: (String) -> Unit,
    onReorder: (List<ShortcutViewState>) -> Unit,
    onClose: () -> Unit,
    onMenu: () -> Unit,
    onAdd: () -> Unit,
    modifier: Modifier = Modifier,
    scan: FolderScan?,
    details: FolderGameDetails?,
    compact: Boolean,
) {
    val settingsRepository = koinInject<SettingsRepository>()
    // Collected as state so the BrowseControls built from the input settings are rebuilt whenever
    // those settings change.
    val inputSettings by settingsRepository.inputFlow.collectAsState()
    val promptConfig = LocalButtonPromptConfig.current
    val controls = BrowseControls(inputSettings, promptConfig.swapABXY, promptConfig.useShapePrompts)
    // rememberSaveable keeps the find sheet open or closed across configuration changes and state
    // restoration.
    val findOpen = rememberSaveable { mutableStateOf(false) }
    // Decided from folderId rather than the scan's sourceKey. For example, "romdir_abc" gives
    // ShortcutLocation.Platform, as does any id that ShortcutId reports as a platform id.
    val location = if (ShortcutId.of(folderId).isPlatformId() || folderId.startsWith("romdir_")) {
        ShortcutLocation.Platform
    } else {
        ShortcutLocation.Folder
    }
    val scanLabel = stringResource(R.string.folder_scan)
    val addLabel = stringResource(R.string.folder_add)
    val menuLabel = stringResource(R.string.folder_options)
    // Order is scan, add, menu. A non-running scan with canAdd true gives all three. A running
    // scan with canAdd false gives an empty list, which ifEmpty passes to BrowseSurface as null.
    val browseActions = buildList {
        // A running scan offers no second start.
        if (scan != null && !scan.running) add(BrowseAction(scanLabel, Icons.Default.Refresh, scan.onScan))
        // Add and menu share the canAdd gate, so a folder that cannot take shortcuts shows
        // neither.
        if (state.canAdd) {
            add(BrowseAction(addLabel, Icons.Default.Add, onAdd))
            add(BrowseAction(menuLabel, Icons.Default.MoreVert, onMenu))
        }
    }
    // The focus lambda returns the detailed game's id as a ShortcutId, or null when there are no
    // details. The focus callback hands selectFolder the id's string value. The reorder callback
    // is passed only when the state is reorderable.
    BrowseSurface(
        state.listData,
        state.find,
        actions,
        findOpen.value,
        { findOpen.value = it },
        {
            // Icon and title sit 12dp apart and are centred vertically, so the 40dp icon lines up
            // with the single-line title.
            Row(
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                FolderHeaderIcon(state.folderIcon)
                folderTitle(state.folderTitle)
            }
        },
        location,
        controls,
        modifier,
        when (state.viewType) {
            // Each folder view type maps to the browse style of the same name.
            FolderViewType.Grid -> BrowseListStyle.Grid
            FolderViewType.List -> BrowseListStyle.List
            FolderViewType.Row -> BrowseListStyle.Row
        },
        { details?.id?.let { ShortcutId.of(it) } },
        { onFocused(it.value) },
        browseActions.ifEmpty { null },
        emptySet(),
        null,
        onClose,
        false,
        0,
        null,
        listOf(state.folderTitle),
        if (state.reorderable) onReorder else null,
        null,
        null,
        state.reorderable,
        null,
        0.dp,
        compact,
    )
}

/** The folder's own tile icon beside its title; nothing while it is not built. */
@Composable
internal fun FolderHeaderIcon(state: ShortcutViewState?) {
    // A null state draws nothing, so the header then shows only the title.
    if (state != null) {
        // The folderIcon tag lets UI tests find the header icon; the badge is suppressed here.
        ShortcutIcon(state, Modifier.size(40.dp).testTag("folderIcon"), showBadge = false)
    }
}

/**
 * The folder title as one ellipsized line, marked as a heading for accessibility and tagged
 * folderTitle for tests.
 */
@Composable
internal fun folderTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.semantics { heading() }.testTag("folderTitle"),
        color = MaterialTheme.colorScheme.onSurface,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.titleMedium,
    )
}
