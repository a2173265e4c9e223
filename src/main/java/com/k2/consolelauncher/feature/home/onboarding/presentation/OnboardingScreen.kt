/*
 * Hosts the onboarding route: it pulls the onboarding, startup and platform generation view models
 * and other services from Koin, passes outside events into OnboardingViewModel, and hands the view
 * model's state to OnboardingScreenContent for drawing. Startup progress, platform generation
 * updates, lifecycle resumes, back presses and activity results each reach the view model through
 * their own effect or launcher callback, while one collector per view model carries its effects
 * back out. The ESDE media import runs in this screen's coroutine scope once the folder picker
 * returns, publishing progress into a dialog state and then a result message that the content
 * shows. A saveable guard is set when the picker is launched and cleared on every resume, so a
 * second picker cannot be started while the first is open. The current section is also turned into
 * a setup companion model, which is pushed to a shared host only during the first-run flow.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import com.k2.consolelauncher.core.model.DiscordPresence
import com.k2.consolelauncher.core.model.HomeThemes
import com.k2.consolelauncher.core.onboarding.presentation.EsdeImportDialogState
import com.k2.consolelauncher.core.presentation.components.dialogs.ConfirmationDialogWithMessage
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingState
import com.k2.consolelauncher.shortcuts.presentation.EsdeMediaFolderPicker
import com.k2.consolelauncher.shortcuts.presentation.EsdeMediaFolderPickerState
import com.k2.consolelauncher.steam.presentation.SteamSignInActions
import kotlinx.coroutines.CoroutineScope
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalResources
import androidx.lifecycle.Lifecycle
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.observeLifecycle
import com.k2.consolelauncher.core.domain.OnboardingFlowKind
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor
import com.k2.consolelauncher.core.presentation.LocalSoundEffects
import com.k2.consolelauncher.core.presentation.navigation.AppNavigator
import com.k2.consolelauncher.core.presentation.navigation.LocalAppNavigator
import com.k2.consolelauncher.core.presentation.platforms.PlatformGenerationViewModel
import com.k2.consolelauncher.core.presentation.slots.PlayerInstallPanel
import com.k2.consolelauncher.core.presentation.slots.RetroArchAccess
import com.k2.consolelauncher.core.presentation.startup.StartupInitializer
import com.k2.consolelauncher.feature.home.onboarding.domain.GameScreenChoice
import com.k2.consolelauncher.feature.home.onboarding.domain.OnboardingViewModel
import com.k2.consolelauncher.feature.home.onboarding.domain.SetupCompanionModel
import com.k2.consolelauncher.feature.home.onboarding.domain.SetupGlyph
import com.k2.consolelauncher.feature.home.onboarding.domain.SetupSecondScreen
import com.k2.consolelauncher.feature.home.onboarding.domain.SetupStrip
import com.k2.consolelauncher.shortcuts.data.EsdeMediaImporter
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.context.GlobalContext

/**
 * Entry composable for onboarding; it owns the import dialog state, the import message and the
 * picker guard, and passes them down with setters so the content stays free of this state.
 */
@Composable
fun OnboardingScreen() {
    val context = LocalContext.current
    val resources = LocalResources.current
    val navigator = LocalAppNavigator.current

    val soundEffects = LocalSoundEffects.current
    val esdeMediaImporter = koinInject<EsdeMediaImporter>()
    val viewModel: OnboardingViewModel = koinViewModel()
    // StartupInitializer is obtained as a view model so its startupTask flow outlives
    // recomposition; each value collected here is forwarded to the onboarding view model by the
    // effect keyed on startupProgress.
    val startupInitializer: StartupInitializer = koinViewModel()
    val platformGenerationViewModel: PlatformGenerationViewModel = koinViewModel()
    val startupProgress by startupInitializer.startupTask.collectAsState()
    val uiState = viewModel.uiState
    val launchScope = rememberCoroutineScope()
    // A null value means no import is running, and showEsdeImportDialog then draws nothing.
    var esdeImportDialogState by remember { mutableStateOf<EsdeImportDialogState?>(null) }
    // Saveable, so the guard stays set if the activity is recreated while the picker is in front;
    // only the ON_RESUME observer below clears it.
    var esdeMediaFolderPickerLaunchGuard by rememberSaveable { mutableStateOf(false) }
    var esdeImportMessage by remember { mutableStateOf<String?>(null) }
    val playerInstallPanel: PlayerInstallPanel = koinInject()
    val retroArchAccess: RetroArchAccess = koinInject()
    // Remembered per view model so the same callback goes to createLauncher on every
    // recomposition; a false result is ignored and leaves the step as it was.
    val onRetroArchAccessGranted = remember(viewModel) { { granted: Boolean -> if (granted) viewModel.onRetroArchAccessGranted() } }
    val retroArchRequestAccessLauncher = retroArchAccess.createLauncher(onRetroArchAccessGranted)
    val resumeSuppressor: ResumeResetSuppressor = koinInject()
    // The result code is not read: on any return from settings the view model re-checks all-files
    // access from the context itself.
    val allFilesAccessLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.refreshAllFilesAccess(context)
    }
    val onOpenAllFilesAccessSettings = remember(resumeSuppressor, soundEffects, allFilesAccessLauncher, resources) {
        {
            // Returning from the settings screen must not reset the launcher tabs.
            resumeSuppressor.setSuppressed(true)
            soundEffects.playButton()
            // Launching through allFilesAccessLauncher rather than startActivity is what makes the
            // refresh above run on return.
            allFilesAccessLauncher.launch(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION))
        }
    }
    // The import runs in launchScope, which belongs to this composition, so leaving the screen
    // cancels an import that is still running.
    val esdeMediaFolderPickerState = com.k2.consolelauncher.shortcuts.presentation.rememberEsdeMediaFolderPickerState { folder ->
        launchScope.launch {
            // Success turns the returned count into a message, with a null count taken as 0; any
            // thrown failure becomes the generic error string instead, so the steps below run on
            // both paths.
            val message = runCatching {
                // Each progress report replaces the dialog state. The fraction is copied over
                // total, e.g. 30 of 120 files gives 0.25, and a total of 0 gives 0f rather than
                // dividing by zero.
                esdeMediaImporter.importFrom(folder) { progress ->
                    esdeImportDialogState = EsdeImportDialogState(
                        resources.getString(R.string.esde_import_loading_dialog_label, progress.copiedFiles.toString(), progress.totalFiles.toString(), progress.currentPlatform.orEmpty()),
                        if (progress.totalFiles > 0) progress.copiedFiles.toFloat() / progress.totalFiles else 0f,
                    )
                }
            }.fold({ resources.formatCountMessage(it ?: 0) }, { resources.getString(R.string.esde_import_error_message) })
            // The progress dialog is closed before the result message is set, so the two dialogs
            // are never shown together.
            esdeImportDialogState = null
            esdeImportMessage = message
            // The view model is told the import finished whether it succeeded or failed.
            viewModel.onEsdeMediaImported()
        }
    }
    // In previews, or when Koin has not been started, nothing is injected. Every
    // later companion update then goes through a null receiver and does nothing.
    val setupCompanion: SetupCompanionHost? = if (LocalInspectionMode.current || GlobalContext.getOrNull() == null) null else koinInject<SetupCompanionHost>()

    // Recomputed on every recomposition from the current section and flow, so the effect below
    // sees a new value whenever either one changes.
    val companion = run {
        val currentSection = uiState.currentSection
        val screen: SetupSecondScreen = when (currentSection) {
            OnboardingSection.Welcome -> SetupSecondScreen.Illustration(SetupGlyph.Welcome, R.string.onboarding_section_intro)
            // Both the home choice and set-as-default steps preview whichever home theme is
            // currently selected.
            OnboardingSection.HomeSelection -> SetupSecondScreen.Preview.Home(uiState.selectedHomeTheme)
            OnboardingSection.SetAsDefault -> SetupSecondScreen.Preview.Home(uiState.selectedHomeTheme)
            OnboardingSection.UpdatesAndOptimisation -> SetupSecondScreen.Illustration(SetupGlyph.Update, R.string.onboarding_section_recent_update)
            OnboardingSection.Permissions -> SetupSecondScreen.Illustration(SetupGlyph.Permissions, R.string.onboarding_section_permissions)
            // The game-screen step previews the games layout only when games go to the other screen.
            // Every other choice gets the info preview.
            OnboardingSection.GameScreen -> when (uiState.gameScreen) {
                GameScreenChoice.OtherScreen -> SetupSecondScreen.Preview.Games(uiState.gameScreen)
                else -> SetupSecondScreen.Preview.Info(uiState.gameScreen)
            }
            OnboardingSection.UseCaseSelection -> SetupSecondScreen.Illustration(SetupGlyph.UseCase, R.string.onboarding_section_use_case)
            OnboardingSection.CreatePlatforms -> SetupSecondScreen.Illustration(SetupGlyph.Folders, R.string.onboarding_section_folders)
            OnboardingSection.GeneratePlatforms -> SetupSecondScreen.Illustration(SetupGlyph.Sync, R.string.onboarding_section_full_sync)
            OnboardingSection.ImportEsdeMedia -> SetupSecondScreen.Illustration(SetupGlyph.Artwork, R.string.onboarding_section_ui_feedback)
            OnboardingSection.RetroArchAccess -> SetupSecondScreen.Illustration(SetupGlyph.Access, R.string.onboarding_section_all_files_access)
            OnboardingSection.InstallEmulators -> SetupSecondScreen.Illustration(SetupGlyph.Players, R.string.onboarding_section_player_downloads)
            OnboardingSection.RetroAchievements -> SetupSecondScreen.Illustration(SetupGlyph.Achievements, R.string.onboarding_section_achievements)
            OnboardingSection.Steam -> SetupSecondScreen.Illustration(SetupGlyph.Steam, R.string.onboarding_section_steam_roms)
            OnboardingSection.Discord -> SetupSecondScreen.Illustration(SetupGlyph.Discord, R.string.onboarding_section_discord_activity)
            // Any section not named above falls back to the folders glyph with the generic setup
            // text.
            OnboardingSection.Loading -> SetupSecondScreen.Illustration(SetupGlyph.Loading, R.string.startup_queued)
            else -> SetupSecondScreen.Illustration(SetupGlyph.Folders, R.string.onboarding_section_setup)
        }
        // The step index is the section's position among the visible sections, e.g. 9 visible
        // sections with the current one at index 3 gives step 3 of 9; a section missing from the
        // list gives -1, which is raised to 0.
        val strip = SetupStrip(
            totalSteps = uiState.visibleSections.size,
            currentStepIndex = uiState.visibleSections.indexOf(currentSection).coerceAtLeast(0),
        )
        // The setup companion only accompanies the first-run flow; null hides it below.
        if (uiState.flow == OnboardingFlowKind.FirstRun) SetupCompanionModel(screen, strip) else null
    }

    // The order of the writes matters: when hiding, visibility is cleared before the model, and
    // when showing, the model is set before visibility, so the host is never visible with a
    // missing or stale model.
    LaunchedEffect(companion, setupCompanion) {
        if (companion == null) {
            setupCompanion?.visibleState?.value = false
            setupCompanion?.modelState?.value = null
        } else {
            setupCompanion?.modelState?.value = companion
            setupCompanion?.visibleState?.value = true
        }
    }
    // Leaving this screen hides the companion and clears its model, except across a configuration
    // change, even if the last effect had made it visible.
    DisposableEffect(setupCompanion, context) { SetupCompanionDisposable(setupCompanion, context) }

    // Runs again for each new startup progress value and passes it on unchanged.
    LaunchedEffect(startupProgress) {
        viewModel.updateLoadingProgress(startupProgress)
    }

    // Keyed on Unit, so the default launcher check runs once each time this screen enters
    // composition; later checks come from onResume.
    LaunchedEffect(Unit) {
        viewModel.refreshDefaultLauncher()
    }

    observeLifecycle(Lifecycle.Event.ON_RESUME) {
        // Returning from the folder picker, whether a folder was chosen or not, allows another import.
        esdeMediaFolderPickerLaunchGuard = false
        // Every resume, including returns from settings or the picker, also gives the view model a
        // chance to re-read outside state.
        viewModel.onResume()
    }

    // When the current section does not allow going back, the handler is disabled and the back
    // press goes to the next handler in line.
    BackHandler(enabled = uiState.currentSection.canGoBack) {
        viewModel.goBack()
    }

    val platformGenerationUpdates by platformGenerationViewModel.uiState.collectAsState()
    // Keyed on the newest update only (the creator lists it first), so the whole list is forwarded
    // again only when that entry changes.
    LaunchedEffect(platformGenerationUpdates.firstOrNull()) {
        viewModel.onPlatformGenerationUpdate(platformGenerationUpdates)
    }

    // Keyed on viewModel, so there is one collector for the life of this view model. The effects
    // play the sounds, start startup work and platform generation, and replace the onboarding
    // entry with Main, so back does not return here.
    LaunchedEffect(viewModel) {
        viewModel.collectOnboardingEffects(context, platformGenerationViewModel, startupInitializer, soundEffects, navigator)
    }

    Surface(color = MaterialTheme.colorScheme.background) {
        // All state and callbacks are passed in explicitly; the content reads only LocalContext on
        // its own.
        OnboardingScreenContent(
            viewModel = viewModel,
            state = uiState,
            onOpenAllFilesAccessSettings = onOpenAllFilesAccessSettings,
            esdeMediaFolderPickerState = esdeMediaFolderPickerState,
            onRequestRetroArchAccess = retroArchRequestAccessLauncher,
            resources = resources,
            esdeMediaFolderPickerLaunchGuard = esdeMediaFolderPickerLaunchGuard,
            onEsdeMediaFolderPickerLaunchGuardChange = { esdeMediaFolderPickerLaunchGuard = it },
            launchScope = launchScope,
            playerInstallPanel = playerInstallPanel,
            esdeImportDialogState = esdeImportDialogState,
            esdeImportMessage = esdeImportMessage,
            onDismissEsdeImportMessage = { esdeImportMessage = null },
        )
    }
}

/**
 * Draws nothing for a null state; otherwise it shows a progress dialog whose cancel action is the
 * given onDismiss.
 */
@Composable
internal fun showEsdeImportDialog(
    state: EsdeImportDialogState?,
    title: String,
    onDismiss: () -> Unit,
) {
    when (state) {
        null -> return
        else -> com.k2.consolelauncher.core.presentation.components.dialogs.ProgressDialog(
            title = title,
            progress = state.progress,
            message = state.message,
            onCancel = onDismiss,
        )
    }
}

/**
 * The body of the onboarding screen: wires the view model's actions into the [OnboardingCallbacks]
 * tree, shows the onboarding flow and the ESDE media folder picker, and the ESDE import dialog and
 * message when there is one.
 */
@Composable
internal fun OnboardingScreenContent(
    viewModel: OnboardingViewModel,
    state: OnboardingState,
    onOpenAllFilesAccessSettings: () -> Unit,
    esdeMediaFolderPickerState: EsdeMediaFolderPickerState,
    onRequestRetroArchAccess: () -> Unit,
    resources: Resources,
    esdeMediaFolderPickerLaunchGuard: Boolean,
    onEsdeMediaFolderPickerLaunchGuardChange: (Boolean) -> Unit,
    launchScope: CoroutineScope,
    playerInstallPanel: PlayerInstallPanel,
    esdeImportDialogState: EsdeImportDialogState?,
    esdeImportMessage: String?,
    onDismissEsdeImportMessage: () -> Unit,
) {
    // The current section is handled before the flow, so long-running sections keep the display on.
    SectionContent(state.currentSection)
    // Used only to load the app icon below.
    val context = LocalContext.current
    // The app icon is read once and handed to the flow, which shows it on the welcome step.
    val appIcon = remember(context) { context.applicationInfo.loadIcon(context.packageManager) }
    // The picker is launched at most once until the guard is cleared, so a double press does not
    // open two pickers.
    val onImportEsdeMedia: () -> Unit = {
        if (!esdeMediaFolderPickerLaunchGuard) {
            onEsdeMediaFolderPickerLaunchGuardChange(true)
            // EsdeMediaFolderPickerLaunch builds a launch action for the picker state, and that
            // action is invoked at once.
            EsdeMediaFolderPickerLaunch(esdeMediaFolderPickerState)()
        }
    }
    // The guard is a key because onImportEsdeMedia reads the guard value at the time it is built.
    // Without that key, the cached callbacks would keep the old value, and the guard would either
    // never block a launch or never allow one again.
    val callbacks = remember(viewModel, onOpenAllFilesAccessSettings, esdeMediaFolderPickerState, onRequestRetroArchAccess, esdeMediaFolderPickerLaunchGuard) {
        // Home theme callbacks look a theme up by key with first, which throws if no entry has
        // that key. Game screen choices are picked by position in the enum entries, which throws
        // on an index out of range. The permission grant reads viewModel.uiState when it is
        // called, not the state parameter, and ignores an index with no permission. Choosing a
        // folder closes the help before opening the all-files access settings.
        OnboardingCallbacks(
            welcome = OnboardingWelcomeCallbacks({ viewModel.handleWelcomeContinue() }, { viewModel.handleRestorePreviousSetup() }),
            setDefault = OnboardingSetDefaultCallbacks(OnboardingSetAsDefaultClicked(viewModel), OnSetAsDefaultSkipped(viewModel)),
            home = OnboardingHomeCallbacks(
                { key -> OnHomeThemeSelected(viewModel)(HomeThemes.entries.first { it.key == key }) },
                OnboardingHomeThemeConfirmedAction(viewModel),
                { key -> OnboardingPortraitHomeSelectedAction(viewModel)(HomeThemes.entries.first { it.key == key }) },
            ),
            screens = OnboardingScreensCallbacks(
                OnboardingSwapScreensAction(viewModel),
                { index -> OnboardingGameScreenSelectedAction(viewModel)(GameScreenChoice.entries[index]) },
                { viewModel.handleYourScreensConfirmed() },
            ),
            useCase = OnboardingUseCaseCallbacks({ viewModel.handleUseCaseSelected(it) }, { viewModel.handleUseCaseConfirmed() }),
            platforms = OnboardingPlatformCallbacks(
                onShowFolderHelp = { viewModel.handleShowFolderHelp() },
                onDismissFolderHelp = { viewModel.handleDismissFolderHelp() },
                onChooseFolder = {
                    viewModel.handleDismissFolderHelp()
                    onOpenAllFilesAccessSettings()
                },
                onRemoveFolder = { viewModel.handlePathRemoved(Uri.parse(it)) },
                onFoundFolderRemoved = { viewModel.handleFoundFolderRemoved(it) },
                onFolderAccessPressed = { viewModel.handleFolderAccessButtonPressed() },
                onFolderAccessResumed = { viewModel.handleFolderAccessResume() },
                onCreatePlatformsContinue = { viewModel.createSelectedPlatforms() },
                onPlatformsSkippedContinue = OnboardingPlatformsSkippedContinue(viewModel),
                onGeneratePlatformsContinue = OnboardingPlatformGenerationBlockedContinue(viewModel),
                onImportEsdeMedia = onImportEsdeMedia,
                onSkipEsdeMedia = OnboardingSkipEsdeMediaImport(viewModel),
                onSkipInstallPlayers = OnboardingSkipInstallPlayers(viewModel),
                onInstallPlayerClick = OnboardingInstallPlayerClicked(viewModel),
                onDownloadCore = OnboardingDownloadCore(viewModel),
                onDownloadAllCores = OnboardingDownloadAllCores(viewModel),
                onDismissInstallSheet = OnboardingDismissInstallSheet(viewModel),
                onGiveRetroArchAccess = onRequestRetroArchAccess,
                onSkipRetroArchAccess = OnboardingSkipRetroArchAccess(viewModel),
            ),
            retroAchievements = OnboardingRetroAchievementsCallbacks(
                OnboardingShowRetroAchievementsLogin(viewModel),
                OnboardingShowRetroAchievementsTutorial(viewModel),
                OnboardingSkipRetroAchievements(viewModel),
            ),
            discord = OnboardingDiscordCallbacks(
                OnboardingDiscordSignInClicked(viewModel),
                OnboardingDiscordContinue(viewModel),
                { launcher, playing ->
                    OnboardingDiscordPresenceToggled(viewModel)(DiscordPresence.Launcher, launcher)
                    // A single toggle always forwards both presence flags, Launcher first and then
                    // Playing, so both settings follow the two values from the UI together.
                    OnboardingDiscordPresenceToggled(viewModel)(DiscordPresence.Playing, playing)
                },
                OnboardingSkipDiscord(viewModel),
            ),
            steam = OnboardingSteamCallbacks(
                OnboardingSkipSteam(viewModel),
                SteamSignInActions(
                    OnSteamRetry(viewModel),
                    OnSteamUsePassword(viewModel),
                    OnSteamUseQr(viewModel),
                    OnSteamSubmitPassword(viewModel),
                    OnSteamSubmitCode(viewModel),
                ),
            ),
            updates = OnboardingUpdatesCallbacks(
                OnUpdatesAutoUpdateChanged(viewModel),
                OnUpdatesChannelSelected(viewModel),
                OnOptimiseNow(viewModel),
                OnUpdatesSkipped(viewModel),
                OnUpdatesContinue(viewModel),
                OnOptimiseFailureDismissed(viewModel),
                OnInstallPermissionDismissed(viewModel),
                OnInstallPermissionResumed(viewModel),
            ),
            permissions = OnboardingPermissionsCallbacks(
                { index -> viewModel.uiState.permissions.getOrNull(index)?.let { OnPermissionGrant(viewModel)(it.id) } },
                OnPermissionsContinue(viewModel),
                OnPermissionsSkipped(viewModel),
                OnboardingPermissionHelpContinueAction(viewModel),
                OnboardingPermissionHelpOpenAppInfoAction(viewModel),
                OnboardingPermissionHelpDismissedAction(viewModel),
            ),
        )
    }
    // The player install panel is drawn over the flow while an install sheet is open.
    OnboardingProgressFlow(state, appIcon, callbacks) {
        // Renders the panel for the open sheet's short name; with no sheet the slot draws nothing.
        state.installSheet?.let { playerInstallPanel.render(it.shortName) }
    }
    // The picker is emitted on every pass, whatever the section. Its visibility is left to the
    // picker state.
    EsdeMediaFolderPicker(esdeMediaFolderPickerState)
    // The dismiss action is empty, so pressing cancel does not close the dialog; it closes only
    // when the import coroutine sets the state back to null.
    showEsdeImportDialog(esdeImportDialogState, resources.getString(R.string.esde_media_import_title)) { }
    if (esdeImportMessage != null) {
        // Confirm and dismiss both clear the message through the same callback, and clearing it
        // removes the dialog on the next pass.
        ConfirmationDialogWithMessage(onConfirm = onDismissEsdeImportMessage, message = esdeImportMessage, onDismiss = onDismissEsdeImportMessage)
    }
}
