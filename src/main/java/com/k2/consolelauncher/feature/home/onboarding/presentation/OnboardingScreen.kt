package com.k2.consolelauncher.feature.home.onboarding.presentation

import android.content.Intent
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
import com.k2.consolelauncher.core.domain.OnLifecycleEvents
import com.k2.consolelauncher.core.domain.OnboardingFlowKind
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor
import com.k2.consolelauncher.core.presentation.LocalSoundEffectsPlayer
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
import com.k2.consolelauncher.feature.home.onboarding.domain.SetupSelection
import com.k2.consolelauncher.feature.home.onboarding.domain.SetupStrip
import com.k2.consolelauncher.shortcuts.data.EsdeMediaImporter
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import unnamed.AppContainerHolder

@Composable
fun OnboardingScreen() {
    val context = LocalContext.current
    val resources = LocalResources.current
    val navigator = LocalAppNavigator.current

    val soundEffects = LocalSoundEffectsPlayer.current
    val esdeMediaImporter = koinInject<EsdeMediaImporter>()
    val viewModel: OnboardingViewModel = koinViewModel()
    val startupInitializer: StartupInitializer = koinViewModel()
    val platformGenerationViewModel: PlatformGenerationViewModel = koinViewModel()
    val startupProgress by startupInitializer.startupTask.collectAsState()
    val uiState = viewModel.uiState
    val launchScope = rememberCoroutineScope()
    var esdeImportDialogState by remember { mutableStateOf<EsdeImportDialogState?>(null) }
    // This is saveable so the guard survives the activity being recreated while the external
    // folder picker is open. A plain remember would reset it to false.
    var esdeMediaFolderPickerLaunchGuard by rememberSaveable { mutableStateOf(false) }
    var esdeImportMessage by remember { mutableStateOf<String?>(null) }
    val playerInstallPanel: PlayerInstallPanel = koinInject()
    val retroArchAccess: RetroArchAccess = koinInject()
    // Remembered per viewModel so the same callback instance is handed to createLauncher on every
    // recomposition.
    val onRetroArchAccessGranted = remember(viewModel) { viewModel::onRetroArchAccessGranted }
    val retroArchRequestAccessLauncher = retroArchAccess.createLauncher(onRetroArchAccessGranted)
    val resumeSuppressor: ResumeResetSuppressor = koinInject()
    // The result code is ignored. The permission is re-checked whenever the settings screen
    // returns, whether or not the user changed it.
    val allFilesAccessLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        viewModel.refreshAllFilesAccess(context)
    }
    val onOpenAllFilesAccessSettings = remember(resumeSuppressor, soundEffects, allFilesAccessLauncher, resources) {
        {
            // Returning from the settings screen must not reset the launcher tabs.
            resumeSuppressor.setSuppressed()
            soundEffects.selection()
            allFilesAccessLauncher.launch(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION))
        }
    }
    val esdeMediaFolderPickerState = com.k2.consolelauncher.shortcuts.presentation.rememberEsdeMediaFolderPickerState { uri ->
        launchScope.launch {
            // Each progress callback replaces the dialog state. Once the import returns, the
            // dialog is cleared and the message shown, in that order.
            val message = esdeMediaImporter.importFrom(context, resources, uri) { progress ->
                esdeImportDialogState = progress
            }
            esdeImportDialogState = null
            esdeImportMessage = message
            // The view model is told about the import only after the dialog and message state are
            // updated.
            viewModel.onEsdeMediaImported()
        }
    }
    // In previews, or when AppContainerHolder.platformProvider is null, nothing is injected. Every
    // later companion update then goes through a null receiver and does nothing.
    val setupCompanion: SetupCompanionHost? = if (LocalInspectionMode.current || AppContainerHolder.platformProvider == null) null else koinInject<SetupCompanionHost>()

    val companion = run {
        val currentSection = uiState.currentSection
        val screen: SetupSecondScreen = when (currentSection) {
            OnboardingSection.Intro -> SetupSecondScreen.Illustration(SetupGlyph.Welcome, R.string.onboarding_section_intro)
            OnboardingSection.HomeScreen -> SetupSecondScreen.Preview.Home(uiState.selectedHomeTheme)
            OnboardingSection.HomeScreenSettings -> SetupSecondScreen.Preview.Home(uiState.selectedHomeTheme)
            OnboardingSection.RecentUpdate -> SetupSecondScreen.Illustration(SetupGlyph.Update, R.string.onboarding_section_recent_update)
            OnboardingSection.Permissions -> SetupSecondScreen.Illustration(SetupGlyph.Permissions, R.string.onboarding_section_permissions)
            // The game-screen step previews the games layout only for GameScreenChoice.Games.
            // Every other choice gets the info preview.
            OnboardingSection.GameScreen -> when (uiState.gameScreen) {
                GameScreenChoice.Games -> SetupSecondScreen.Preview.Games(uiState.gameScreen)
                else -> SetupSecondScreen.Preview.Info(uiState.gameScreen)
            }
            OnboardingSection.UseCase -> SetupSecondScreen.Illustration(SetupGlyph.UseCase, R.string.onboarding_section_use_case)
            OnboardingSection.Folders -> SetupSecondScreen.Illustration(SetupGlyph.Folders, R.string.onboarding_section_folders)
            OnboardingSection.FullSync -> SetupSecondScreen.Illustration(SetupGlyph.Sync, R.string.onboarding_section_full_sync)
            OnboardingSection.UiFeedback -> SetupSecondScreen.Illustration(SetupGlyph.Artwork, R.string.onboarding_section_ui_feedback)
            OnboardingSection.AllFilesAccess -> SetupSecondScreen.Illustration(SetupGlyph.Access, R.string.onboarding_section_all_files_access)
            OnboardingSection.PlayerDownloads -> SetupSecondScreen.Illustration(SetupGlyph.Players, R.string.onboarding_section_player_downloads)
            OnboardingSection.Achievements -> SetupSecondScreen.Illustration(SetupGlyph.Achievements, R.string.onboarding_section_achievements)
            OnboardingSection.SteamRoms -> SetupSecondScreen.Illustration(SetupGlyph.Steam, R.string.onboarding_section_steam_roms)
            OnboardingSection.DiscordActivity -> SetupSecondScreen.Illustration(SetupGlyph.Discord, R.string.onboarding_section_discord_activity)
            OnboardingSection.Loading -> SetupSecondScreen.Illustration(SetupGlyph.Loading, R.string.startup_queued)
            else -> SetupSecondScreen.Illustration(SetupGlyph.Folders, 2131887545)
        }
        val platform = SetupSelection(theme = uiState.selectedHomeTheme, gameScreen = uiState.gameScreen)
        val strip = SetupStrip(
            totalSteps = uiState.visibleSections.size,
            currentStepIndex = uiState.visibleSections.indexOf(currentSection).coerceAtLeast(0),
        )
        // The setup companion only accompanies the first-run flow; null hides it below.
        if (uiState.flow == OnboardingFlowKind.FirstRun) SetupCompanionModel(screen, strip) else null
    }

    // The model is set before the companion is shown and hidden before the model is cleared, so a
    // visible companion never has a null model.
    LaunchedEffect(companion, setupCompanion) {
        if (companion == null) {
            setupCompanion?.visibleState?.value = false
            setupCompanion?.modelState?.value = null
        } else {
            setupCompanion?.modelState?.value = companion
            setupCompanion?.visibleState?.value = true
        }
    }
    // Leaving this screen always hides the companion, even if the last effect had made it visible.
    // The model is left as it was.
    DisposableEffect(setupCompanion) {
        onDispose { setupCompanion?.visibleState?.value = false }
    }

    // Every new startup progress value is passed to the view model, which drives the loading
    // section.
    LaunchedEffect(startupProgress) {
        viewModel.updateLoadingProgress(startupProgress)
    }

    // Runs once when the screen first enters composition. Later checks come from onResume.
    LaunchedEffect(Unit) {
        viewModel.refreshDefaultLauncher()
    }

    // Called on every resume, including the return from the all-files settings screen.
    OnLifecycleEvents(Lifecycle.Event.ON_RESUME) {
        viewModel.onResume()
    }

    // The system back gesture is consumed only when the current section allows going back.
    // Otherwise it falls through to the default handling.
    BackHandler(enabled = uiState.currentSection.canGoBack) {
        viewModel.goBack()
    }

    val platformGenerationUpdates by platformGenerationViewModel.uiState.collectAsState()
    // Keyed on the newest update only, so the whole list is forwarded again only when its last
    // entry changes, not on every emission that leaves the tail the same.
    LaunchedEffect(platformGenerationUpdates.lastOrNull()) {
        viewModel.onPlatformGenerationUpdate(platformGenerationUpdates)
    }

    // Keyed on viewModel, so there is one collector for the life of this view model. Each home
    // request plays the sound, starts startup work and platform generation, and then replaces the
    // onboarding entry with Home, so back does not return here.
    LaunchedEffect(viewModel) {
        viewModel.launchHomeRequests.collect {
            soundEffects.selection()
            startupInitializer.start(context)
            platformGenerationViewModel.start(context)
            navigator.navigate(AppNavigator.Screen.Home, AppNavigator.Mode.ReplaceTop)
        }
    }

    Surface(color = MaterialTheme.colorScheme.background) {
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

@Composable
fun showEsdeImportDialog(
    state: EsdeImportDialogState?,
    title: String,
    onDismiss: () -> Unit,
) {
    when (state) {
        // A null state means no import is running, so nothing is drawn.
        null -> return
        else -> com.k2.consolelauncher.core.presentation.components.dialogs.ProgressDialog(
            title = title,
            progress = state.progress,
            message = state.message,
            onDismiss = onDismiss,
        )
    }
}
