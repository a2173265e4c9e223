package com.k2.consolelauncher.settings.presentation.pages

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import com.k2.consolelauncher.core.presentation.components.TextInputDialog
import com.k2.consolelauncher.core.presentation.settings.SettingsDialogRow
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.k2.consolelauncher.core.domain.AllFilesAccess
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor
import com.k2.consolelauncher.core.presentation.settings.SettingDef
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.LocalReleaseFeatures
import com.k2.consolelauncher.core.presentation.components.Choice
import com.k2.consolelauncher.core.presentation.components.dialogs.rememberFolderPicker
import com.k2.consolelauncher.core.presentation.settings.SettingsButtonRow
import com.k2.consolelauncher.core.presentation.settings.SettingsChoiceRow
import com.k2.consolelauncher.core.presentation.settings.SettingsMenuRow
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDropdownItemWithLabel
import com.k2.consolelauncher.frontend.domain.RetroArchCoreUi
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.presentation.settings.SettingsPageRow
import com.k2.consolelauncher.core.presentation.settings.SettingsSectionHeader
import com.k2.consolelauncher.core.presentation.settings.SettingsSwitchRow
import com.k2.consolelauncher.core.presentation.settings.searchTarget
import com.k2.consolelauncher.core.model.toAndroidUris
import com.k2.consolelauncher.frontend.presentation.AllPlatforms
import com.k2.consolelauncher.frontend.presentation.AllPlatformsSummary
import com.k2.consolelauncher.frontend.presentation.FoundFoldersViewModel
import com.k2.consolelauncher.frontend.presentation.FrontendSettingsViewModel
import com.k2.consolelauncher.frontend.presentation.PlatformSettingsViewModel
import com.k2.consolelauncher.frontend.presentation.RetroArchAccessButton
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
internal fun rescan(platformCreatorViewModel: PlatformCreatorViewModel) {
    platformCreatorViewModel.onGenerateClicked(false)
}

/** Collects the page state from the view models and binds the page actions to them. */
@Composable
internal fun rememberLibraryWiring(
    frontendSettingsViewModel: FrontendSettingsViewModel = koinViewModel(),
    platformCreatorViewModel: PlatformCreatorViewModel = koinViewModel(),
    platformSettingsViewModel: PlatformSettingsViewModel = koinViewModel(),
    retroArchSettingsViewModel: RetroArchSettingsViewModel = koinViewModel(),
    foundFoldersViewModel: FoundFoldersViewModel = koinViewModel(),
    mediaSettingsViewModel: MediaSettingsViewModel = koinViewModel(),
    deviceLinkServiceViewModel: DeviceLinkServiceViewModel = koinViewModel(),
): LibraryWiring {
    val settings by frontendSettingsViewModel.librarySettings.collectAsStateWithLifecycle()
    val removal by frontendSettingsViewModel.pendingRemoval.collectAsStateWithLifecycle()
    val folderCounts by frontendSettingsViewModel.folderCounts.collectAsStateWithLifecycle()
    val found by foundFoldersViewModel.uiState.collectAsStateWithLifecycle()
    val scanMessages by platformCreatorViewModel.uiState.collectAsStateWithLifecycle()
    val platforms by platformSettingsViewModel.state.collectAsStateWithLifecycle()
    val deviceLink by deviceLinkServiceViewModel.state.collectAsStateWithLifecycle()
    val cores by retroArchSettingsViewModel.cores.collectAsStateWithLifecycle()
    // The games of each folder are counted again whenever the folders change.
    LaunchedEffect(frontendSettingsViewModel, settings.gameDirectoryUris) {
        applyLibraryChanges(frontendSettingsViewModel)
    }
    // The imported platform files are listed from the repository.
    LaunchedEffect(platformSettingsViewModel) {
        refreshPlatformOverrides(platformSettingsViewModel)
    }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val suppressor: ResumeResetSuppressor = koinInject()
    // A cancelled pick gives null and imports nothing.
    val platformFilePicker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        if (uri != null) {
            scope.launch { importPlatformFile(context, uri, platformSettingsViewModel) }
        }
    }
    val updateTitle = stringResource(SettingsCatalog.Library.updatePlatforms.title)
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
        cores = cores,
        gameNames = GameNames.entries.firstOrNull {
            it.updateTitles == settings.updateTitlesFromScraper && it.simplify == settings.simplifyGameTitles
        } ?: if (settings.updateTitlesFromScraper) GameNames.Scraped else GameNames.FileName,
        deviceLink = deviceLink,
    )
    val actions = remember(
        updateTitle,
        context,
        frontendSettingsViewModel,
        platformCreatorViewModel,
        platformSettingsViewModel,
        retroArchSettingsViewModel,
        foundFoldersViewModel,
        mediaSettingsViewModel,
        deviceLinkServiceViewModel,
    ) {
        LibraryActions(
            onAddGameFolder = LibraryPageCallback(frontendSettingsViewModel, platformCreatorViewModel, 0)::invoke,
            onRemoveGameFolder = LibraryPageCallback(frontendSettingsViewModel, platformCreatorViewModel, 1)::invoke,
            onConfirmRemoveFolder = LibraryBaseActions(1, frontendSettingsViewModel, platformCreatorViewModel)::invoke,
            onCancelRemoveFolder = CancelRemovalAction(frontendSettingsViewModel),
            found = FoundFoldersActions(
                // The system's all-files screen, opened as onboarding's requestAllFilesAccess does.
                onOpenAccess = { context.startActivity(AllFilesAccess.buildSettingsIntent(context.packageName)) },
                onFind = FindFoldersAction(foundFoldersViewModel),
                onToggle = ToggleFolderAction(foundFoldersViewModel),
                onConfirm = LibraryBaseActions(2, foundFoldersViewModel, platformCreatorViewModel)::invoke,
                onDismiss = DismissFoundFoldersAction(foundFoldersViewModel),
            ),
            onScan = { rescan(platformCreatorViewModel) },
            onUpdatePlatforms = {
                platformSettingsViewModel.updateAll(
                    updateTitle,
                    { count -> "Updated $count Platforms" },
                    { message -> "Failed to update platform database: $message" },
                )
            },
            onImportPlatformFile = {
                // Suppression is set before the chooser opens, so it is already in place when the
                // chooser returns control.
                suppressor.setSuppressed(true)
                platformFilePicker.launch(arrayOf("application/json"))
            },
            onUpdateOnStartupChange = SetUpdateOnStartupAction(platformSettingsViewModel),
            onIndexUrlChange = SetIndexUrlFunction(platformSettingsViewModel),
            onDeleteOverride = platformSettingsViewModel::deleteOverride,
            onUpdateCore = UpdateCoreFunction(retroArchSettingsViewModel),
            onDeleteCore = DeleteCoreFunction(retroArchSettingsViewModel),
            onAutoLaunchM3UChange = SetAutoLaunchM3UAction(frontendSettingsViewModel),
            onCombineGameFilesChange = SetCombineGameFilesAction(frontendSettingsViewModel),
            onFlattenSubfoldersChange = SetFlattenRomSubfoldersAction(frontendSettingsViewModel),
            onPerformanceOverlayChange = SetPerformanceOverlayAction(frontendSettingsViewModel),
            onStandaloneGlesChange = SetStandaloneGlesAction(frontendSettingsViewModel),
            onRunAheadChange = SetRunAheadAction(frontendSettingsViewModel),
            onKeepGamesRunningChange = SetKeepGamesRunningAction(frontendSettingsViewModel),
            onGameNamesChange = SetGameNamesAction(mediaSettingsViewModel),
            onDeviceLinkChange = deviceLinkServiceViewModel::setEnabled,
        )
    }
    return LibraryWiring(state, actions)
}

/**
 * The whole page for the given state: the folder rows, then the platform, name, picture and more rows.
 * (Order and rows from SettingsCatalog.Library and the view models; no lowered body in the tree: a guess.)
 */
@Composable
internal fun LibraryPageBody(state: LibraryUiState, actions: LibraryActions) {
    val library = SettingsCatalog.Library
    LibraryPageSection(state, actions)

    SettingsSectionHeader(stringResource(library.platformsSection.title), key = library.platformsSection.key)
    // The platform list's page row shows the platform and game counts.
    AllPlatformsSummary()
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
 * folders, and creating platforms from them. (No lowered body in the tree: the rows, the folder
 * label, the game count and the newest scan line as the create row's description are a guess.)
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

/** The Library page's nested panes, each opened from the page row of its setting. */
internal enum class LibraryPane(val def: SettingDef) {
    Advanced(SettingsCatalog.Library.advanced),
    PlatformList(SettingsCatalog.Library.platformList),
}

/**
 * A Library pane in its own scrolling pane, with the page's state and actions. (A guess: the
 * compiled call passes the caller's wiring and three composable slots, the RetroArch access button,
 * the platform list and the hidden games (unnamed/ComposeContentSwitch cases 23-25); this one
 * builds its own wiring and hands in the RetroArch access button, the hidden games and the platform list.)
 */
@Composable
internal fun LibraryPaneContent(pane: LibraryPane) {
    val wiring = rememberLibraryWiring()
    val content = @Composable {
        LibraryPaneContent(pane, wiring.state, wiring.actions, retroArchAccess = { RetroArchAccessButton() }, hiddenGames = { HiddenGames() }, platforms = { AllPlatforms() })
    }
    // The platform list scrolls itself (a lazy list), so it is not put in the pane's scroll.
    if (pane == LibraryPane.PlatformList) content() else SettingsPane(content = content)
}

/** The rows of [pane]; the hidden games and platform lists are handed in, as they have their own view models. */
@Composable
internal fun LibraryPaneContent(
    pane: LibraryPane,
    state: LibraryUiState,
    actions: LibraryActions,
    retroArchAccess: @Composable () -> Unit,
    hiddenGames: @Composable () -> Unit,
    platforms: @Composable () -> Unit,
) {
    val library = SettingsCatalog.Library
    when (pane) {
        // The RetroArch access rows (nested under the platform list) and the installed cores
        // stand above the list.
        LibraryPane.PlatformList -> Column {
            retroArchAccess()
            if (state.cores.isNotEmpty()) RetroArchCoreRows(state.cores, actions)
            platforms()
        }
        LibraryPane.Advanced -> {
            SettingsButtonRow(
                stringResource(library.updatePlatforms.title),
                actions.onUpdatePlatforms,
                Modifier.searchTarget(library.updatePlatforms),
                library.updatePlatforms.description?.let { stringResource(it) },
            )
            SettingsSwitchRow(
                stringResource(library.updateOnStartup.title),
                state.platforms.updateOnStartup,
                actions.onUpdateOnStartupChange,
                Modifier.searchTarget(library.updateOnStartup),
                library.updateOnStartup.description?.let { stringResource(it) },
            )
            var editingIndexUrl by rememberSaveable { mutableStateOf(false) }
            SettingsDialogRow(
                stringResource(library.indexUrl.title),
                state.platforms.indexUrl,
                { editingIndexUrl = true },
                Modifier.searchTarget(library.indexUrl),
                library.indexUrl.description?.let { stringResource(it) },
            )
            if (editingIndexUrl) {
                TextInputDialog(
                    value = state.platforms.indexUrl,
                    onValueChange = actions.onIndexUrlChange,
                    onDismiss = { editingIndexUrl = false },
                    title = stringResource(library.indexUrl.title),
                )
            }
            SettingsButtonRow(
                stringResource(library.importJson.title),
                actions.onImportPlatformFile,
                Modifier.searchTarget(library.importJson),
                library.importJson.description?.let { stringResource(it) },
            )
            // One erase row per imported platform file, named after the platform's letters and
            // digits: "Game Boy (Color)" was imported as "GameBoyColor.json".
            if (state.platforms.overrides.isNotEmpty()) {
                SettingsSectionHeader(stringResource(library.importedFiles.title), key = library.importedFiles.key)
                for (info in state.platforms.overrides) {
                    val name = info.platform.name.value
                    SettingsButtonRow(
                        name,
                        remember(actions, info) { { actions.onDeleteOverride(info) } },
                        description = name.filter { it.isLetterOrDigit() } + ".json",
                        confirmMessage = "Erase $name?",
                    )
                }
            }
            SettingsSectionHeader(stringResource(library.hiddenGames.title), key = library.hiddenGames.key)
            hiddenGames()
            // The first-party player rows are left out where the release has no such player.
            if (!LocalReleaseFeatures.current.firstPartyPlayer) {
                SettingsSwitchRow(
                    stringResource(library.performanceOverlay.title),
                    state.performanceOverlay,
                    actions.onPerformanceOverlayChange,
                    Modifier.searchTarget(library.performanceOverlay),
                    library.performanceOverlay.description?.let { stringResource(it) },
                )
                SettingsSwitchRow(
                    stringResource(library.standaloneGles.title),
                    state.standaloneGles,
                    actions.onStandaloneGlesChange,
                    Modifier.searchTarget(library.standaloneGles),
                    library.standaloneGles.description?.let { stringResource(it) },
                )
                SettingsSwitchRow(
                    stringResource(library.runAhead.title),
                    state.runAhead,
                    actions.onRunAheadChange,
                    Modifier.searchTarget(library.runAhead),
                    library.runAhead.description?.let { stringResource(it) },
                )
            }
            SettingsSwitchRow(
                stringResource(library.autoLaunchM3u.title),
                state.autoLaunchM3U,
                actions.onAutoLaunchM3UChange,
                Modifier.searchTarget(library.autoLaunchM3u),
                library.autoLaunchM3u.description?.let { stringResource(it) },
            )
            SettingsSwitchRow(
                stringResource(library.combineGameFiles.title),
                state.combineGameFiles,
                actions.onCombineGameFilesChange,
                Modifier.searchTarget(library.combineGameFiles),
                library.combineGameFiles.description?.let { stringResource(it) },
            )
        }
    }
}

/**
 * The installed RetroArch cores under their header, each a menu row (size as its value, file name
 * below) whose menu updates or deletes it, as compiled (unnamed/SettingsRowsContent, the menu
 * ContentLambda2 case 1). Where the compiled page places them is not in the tree: a guess.
 */
@Composable
internal fun RetroArchCoreRows(cores: List<RetroArchCoreUi>, actions: LibraryActions) {
    SettingsSectionHeader(stringResource(R.string.retroarch_section_title))
    Text(
        stringResource(R.string.retroarch_cores_title),
        Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
        color = LocalThemeTokens.current.colors.secondaryText,
        style = LocalThemeTokens.current.typography.label,
    )
    for (core in cores) {
        val updating = stringResource(R.string.retroarch_core_updating, core.name)
        val deleting = stringResource(R.string.retroarch_core_deleting, core.name)
        SettingsMenuRow(core.name, core.size, description = core.fileName) {
            ClDropdownItemWithLabel(stringResource(R.string.retroarch_core_update), Icons.Rounded.Refresh, { actions.onUpdateCore(core.fileName, updating) })
            ClDropdownItemWithLabel(stringResource(R.string.retroarch_core_delete), Icons.Rounded.Delete, { actions.onDeleteCore(core.fileName, deleting) }, enabled = true)
        }
    }
}
