package com.k2.consolelauncher.settings.presentation.pages

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.update
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.LocalReleaseFeatures
import com.k2.consolelauncher.core.presentation.components.Choice
import com.k2.consolelauncher.core.presentation.components.dialogs.rememberFolderPicker
import com.k2.consolelauncher.core.presentation.settings.SettingsButtonRow
import com.k2.consolelauncher.core.presentation.settings.SettingsChoiceRow
import com.k2.consolelauncher.core.presentation.settings.SettingsPageRow
import com.k2.consolelauncher.core.presentation.settings.SettingsSectionHeader
import com.k2.consolelauncher.core.presentation.settings.SettingsSwitchRow
import com.k2.consolelauncher.core.presentation.settings.searchTarget
import com.k2.consolelauncher.core.model.toAndroidUris
import com.k2.consolelauncher.frontend.presentation.FoundFoldersViewModel
import com.k2.consolelauncher.frontend.presentation.FrontendSettingsViewModel
import com.k2.consolelauncher.frontend.presentation.PlatformSettingsViewModel
import com.k2.consolelauncher.frontend.presentation.RetroArchSettingsViewModel
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.settings.presentation.frontend.PlatformCreatorViewModel
import com.k2.consolelauncher.settings.presentation.media.GameNames
import com.k2.consolelauncher.settings.presentation.media.MediaSettingsViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The "Library" settings page: game folders and finding them, creating platforms, the platform
 * list, game names, pictures and the more/advanced rows.
 */
@Composable
internal fun LibraryPage(
    frontendSettingsViewModel: FrontendSettingsViewModel = koinViewModel(),
    platformCreatorViewModel: PlatformCreatorViewModel = koinViewModel(),
    platformSettingsViewModel: PlatformSettingsViewModel = koinViewModel(),
    retroArchSettingsViewModel: RetroArchSettingsViewModel = koinViewModel(),
    foundFoldersViewModel: FoundFoldersViewModel = koinViewModel(),
    mediaSettingsViewModel: MediaSettingsViewModel = koinViewModel(),
    deviceLinkServiceViewModel: DeviceLinkServiceViewModel = koinViewModel(),
) {
    // The device link status is read again each time the page comes back to the front.
    LifecycleResumeEffect(deviceLinkServiceViewModel) {
        deviceLinkServiceViewModel.refresh()
        onPauseOrDispose { }
    }
    // All-files access may have been granted while the app was away: the flag is read again, and
    // the first search runs on its own once access is there, folders were never offered and no
    // choices are loaded.
    LifecycleResumeEffect(foundFoldersViewModel) {
        val model = foundFoldersViewModel
        if (model.finder != null) {
            val granted = model.isGranted()
            model.state.update { it.copy(granted = granted) }
            if (granted && !model.settingsGateway.libraryFlow.value.foundFoldersOffered && model.state.value.choices == null) {
                model.search(true)
            }
        }
        onPauseOrDispose { }
    }
    val wiring = rememberLibraryWiring(
        frontendSettingsViewModel,
        platformCreatorViewModel,
        platformSettingsViewModel,
        retroArchSettingsViewModel,
        foundFoldersViewModel,
        mediaSettingsViewModel,
        deviceLinkServiceViewModel,
    )
    LibraryPageBody(wiring.state, wiring.actions)
}

/** The platform creator runs again, so platforms follow the changed game folders. */
fun refreshPlatforms(platformCreatorViewModel: PlatformCreatorViewModel): () -> Unit =
    { platformCreatorViewModel.onGenerateClicked(false) }

/** Collects the page state from the view models and binds the page actions to them. */
@Composable
internal fun rememberLibraryWiring(
    frontendSettingsViewModel: FrontendSettingsViewModel,
    platformCreatorViewModel: PlatformCreatorViewModel,
    platformSettingsViewModel: PlatformSettingsViewModel,
    retroArchSettingsViewModel: RetroArchSettingsViewModel,
    foundFoldersViewModel: FoundFoldersViewModel,
    mediaSettingsViewModel: MediaSettingsViewModel,
    deviceLinkServiceViewModel: DeviceLinkServiceViewModel,
): LibraryWiring {
    val settings by frontendSettingsViewModel.librarySettings.collectAsStateWithLifecycle()
    val removal by frontendSettingsViewModel.pendingRemoval.collectAsStateWithLifecycle()
    val folderCounts by frontendSettingsViewModel.folderCounts.collectAsStateWithLifecycle()
    val found by foundFoldersViewModel.uiState.collectAsStateWithLifecycle()
    val scanMessages by platformCreatorViewModel.uiState.collectAsStateWithLifecycle()
    val platforms by platformSettingsViewModel.state.collectAsStateWithLifecycle()
    val deviceLink by deviceLinkServiceViewModel.state.collectAsStateWithLifecycle()
    // The games of each folder are counted again whenever the folders change.
    LaunchedEffect(frontendSettingsViewModel, settings.gameDirectoryUris) {
        applyLibraryChanges(frontendSettingsViewModel)
    }
    val state = LibraryUiState(
        gameFolders = settings.toAndroidUris(),
        folderCounts = folderCounts,
        lastScanMillis = settings.lastScanMillis,
        removal = removal,
        found = found,
        scanMessages = scanMessages,
        autoLaunchM3U = settings.autoLaunchM3U,
        combineGameFiles = settings.combineGameFiles,
        flattenSubfolders = settings.flattenRomSubfolders,
        performanceOverlay = settings.showPerformanceOverlay,
        standaloneGles = settings.standaloneGles,
        runAhead = settings.runAhead,
        keepGamesRunning = settings.keepGamesRunning,
        platforms = platforms,
        gameNames = GameNames.entries.firstOrNull {
            it.updateTitles == settings.updateTitlesFromScraper && it.simplify == settings.simplifyGameTitles
        } ?: if (settings.updateTitlesFromScraper) GameNames.Scraped else GameNames.FileName,
        deviceLink = deviceLink,
    )
    val actions = remember(
        frontendSettingsViewModel,
        platformCreatorViewModel,
        platformSettingsViewModel,
        retroArchSettingsViewModel,
        foundFoldersViewModel,
        mediaSettingsViewModel,
        deviceLinkServiceViewModel,
    ) {
        val library = frontendSettingsViewModel.repository.settingsGateway
        LibraryActions(
            onAddGameFolder = LibraryPageCallback(frontendSettingsViewModel, platformCreatorViewModel, 0)::invoke,
            onRemoveGameFolder = LibraryPageCallback(frontendSettingsViewModel, platformCreatorViewModel, 1)::invoke,
            onConfirmRemoveFolder = LibraryBaseActions(1, frontendSettingsViewModel, platformCreatorViewModel)::invoke,
            onCancelRemoveFolder = CancelRemovalAction(frontendSettingsViewModel),
            found = FoundFoldersActions(
                onFind = FindFoldersAction(foundFoldersViewModel),
                onToggle = { path ->
                    foundFoldersViewModel.state.update { prev ->
                        prev.copy(choices = prev.choices?.map { if (it.root.path == path) it.copy(selected = !it.selected) else it })
                    }
                },
                onConfirm = LibraryBaseActions(2, foundFoldersViewModel, platformCreatorViewModel)::invoke,
                onDismiss = DismissFoundFoldersAction(foundFoldersViewModel),
            ),
            onScan = refreshPlatforms(platformCreatorViewModel),
            onDeleteOverride = platformSettingsViewModel::deleteOverride,
            onUpdateCore = retroArchSettingsViewModel::updateCore,
            onDeleteCore = retroArchSettingsViewModel::deleteCore,
            onAutoLaunchM3UChange = { on -> library.updateLibrary { it.copy(autoLaunchM3U = on) } },
            onCombineGameFilesChange = { on ->
                // The setting is written before the restart so the restarted app reads the new value.
                library.updateLibrary { it.copy(combineGameFiles = on) }
                frontendSettingsViewModel.restarter.restart()
            },
            onFlattenSubfoldersChange = { on -> library.updateLibrary { it.copy(flattenRomSubfolders = on) } },
            onPerformanceOverlayChange = { on -> library.updateLibrary { it.copy(showPerformanceOverlay = on) } },
            onStandaloneGlesChange = { on -> library.updateLibrary { it.copy(standaloneGles = on) } },
            onRunAheadChange = { on -> library.updateLibrary { it.copy(runAhead = on) } },
            onKeepGamesRunningChange = { on -> library.updateLibrary { it.copy(keepGamesRunning = on) } },
            onGameNamesChange = mediaSettingsViewModel::setGameNames,
            onDeviceLinkChange = deviceLinkServiceViewModel::setEnabled,
        )
    }
    return LibraryWiring(state, actions)
}

/** The whole page for the given state: the folder rows, then the platform, name, picture and more rows. */
@Composable
internal fun LibraryPageBody(state: LibraryUiState, actions: LibraryActions) {
    val library = SettingsCatalog.Library
    LibraryPageSection(state, actions)

    SettingsSectionHeader(stringResource(library.platformsSection.title), key = library.platformsSection.key)
    SettingsPageRow(
        stringResource(library.platformList.title),
        "",
        library.platformList.key,
        Modifier.searchTarget(library.platformList),
        library.platformList.description?.let { stringResource(it) },
    )
    SettingsSwitchRow(
        stringResource(library.keepGamesRunning.title),
        state.keepGamesRunning,
        actions.onKeepGamesRunningChange,
        Modifier.searchTarget(library.keepGamesRunning),
        library.keepGamesRunning.description?.let { stringResource(it) },
    )
    SettingsSwitchRow(
        stringResource(library.flattenSubfolders.title),
        state.flattenSubfolders,
        actions.onFlattenSubfoldersChange,
        Modifier.searchTarget(library.flattenSubfolders),
        library.flattenSubfolders.description?.let { stringResource(it) },
    )

    SettingsSectionHeader(stringResource(library.gameNamesSection.title), key = library.gameNamesSection.key)
    SettingsChoiceRow(
        stringResource(library.updateTitles.title),
        listOf(
            Choice(GameNames.FileName, stringResource(R.string.library_game_names_file)),
            Choice(GameNames.Simplified, stringResource(R.string.library_game_names_simplified)),
            Choice(GameNames.Scraped, stringResource(R.string.library_game_names_scraped)),
        ),
        state.gameNames,
        actions.onGameNamesChange,
        Modifier.searchTarget(library.updateTitles),
        library.updateTitles.description?.let { stringResource(it) },
    )

    SettingsSectionHeader(stringResource(library.picturesSection.title), key = library.picturesSection.key)
    SettingsPageRow(
        stringResource(library.artworkMix.title),
        "",
        library.artworkMix.key,
        Modifier.searchTarget(library.artworkMix),
        library.artworkMix.description?.let { stringResource(it) },
    )

    SettingsSectionHeader(stringResource(library.moreSection.title), key = library.moreSection.key)
    // The first-party player rows are left out where the release has no such player.
    val deviceLink = state.deviceLink
    if (!LocalReleaseFeatures.current.firstPartyPlayer && deviceLink != null) {
        SettingsSwitchRow(
            stringResource(library.deviceLink.title),
            deviceLink.on,
            actions.onDeviceLinkChange,
            Modifier.searchTarget(library.deviceLink),
            library.deviceLink.description?.let { stringResource(it) },
        )
        if (deviceLink.castGrantNeeded) {
            SettingsButtonRow(
                stringResource(library.castOverApps.title),
                actions.onAllowCastOverApps,
                Modifier.searchTarget(library.castOverApps),
                library.castOverApps.description?.let { stringResource(it) },
            )
        }
    }
    SettingsPageRow(
        stringResource(library.advanced.title),
        "",
        library.advanced.key,
        Modifier.searchTarget(library.advanced),
        library.advanced.description?.let { stringResource(it) },
    )
}

/**
 * The auto-create section: the game folders with their add row and removal prompt, finding game
 * folders, and creating platforms from them.
 */
@Composable
internal fun LibraryPageSection(state: LibraryUiState, actions: LibraryActions) {
    val library = SettingsCatalog.Library
    SettingsSectionHeader(stringResource(library.autoCreateSection.title), key = library.autoCreateSection.key)
    val pickFolder = rememberFolderPicker { uri: Uri? -> uri?.let(actions.onAddGameFolder) }
    val folders = ArrayList(
        state.gameFolders.map { uri ->
            GameFolder(
                uri = uri,
                label = uri.lastPathSegment?.substringAfterLast(':')?.substringAfterLast('/') ?: uri.toString(),
                broken = uri in state.brokenFolders,
                detail = state.folderCounts[uri]?.let { stringResource(R.string.library_folder_game_count, it) },
            )
        },
    )
    GameFoldersList(
        folders,
        onAdd = pickFolder,
        onRemove = { folder -> actions.onRemoveGameFolder(folder.uri) },
        modifier = Modifier.searchTarget(library.gameFolders),
    )
    state.removal?.let { prompt ->
        RemoveFolderDialog(
            prompt,
            folders.firstOrNull { it.uri == prompt.folder }?.label,
            onDismiss = actions.onCancelRemoveFolder,
            onConfirm = actions.onConfirmRemoveFolder,
        )
    }
    GameFolders(state.found, actions.found)
    SettingsButtonRow(
        stringResource(library.createPlatforms.title),
        actions.onScan,
        Modifier.searchTarget(library.createPlatforms),
        // The newest line of the platform creator's output stands under the row while it runs.
        state.scanMessages.firstOrNull()?.text ?: library.createPlatforms.description?.let { stringResource(it) },
    )
}
