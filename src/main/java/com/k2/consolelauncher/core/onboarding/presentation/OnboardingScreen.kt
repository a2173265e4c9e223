/*
 * Drives the first-run onboarding flow. It pulls injected services and three screen models, then
 * feeds startup progress, the Android context, resume events and the first available platform into
 * OnboardingScreenModel. It renders OnboardingContent from that model's state and forwards user
 * actions back to it. The model answers through navEvents, which this screen hands to
 * PlatformCreatorScreenModel, StartupScreenModel or the navigator. A picked media folder is first
 * probed by EsdeMediaImporter for missing devices and cores, then saved on the onboarding model.
 */
package com.k2.consolelauncher.core.onboarding.presentation

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.koin.koinScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.k2.consolelauncher.core.domain.LifecycleEffect
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.core.onboarding.domain.OnboardingNavEvent
import com.k2.consolelauncher.core.onboarding.domain.OnboardingScreenModel
import com.k2.consolelauncher.core.presentation.MainMenuScreen
import com.k2.consolelauncher.core.presentation.StartupScreenModel
import com.k2.consolelauncher.settings.presentation.frontend.PlatformCreatorScreenModel
import com.k2.consolelauncher.settings.presentation.media.EsdeMediaFolderPickerDialog
import com.k2.consolelauncher.settings.presentation.media.rememberEsdeMediaFolderPickerState
import com.k2.consolelauncher.shortcuts.data.EsdeMediaImporter
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import kotlinx.coroutines.launch
import org.koin.compose.koinInject

class OnboardingScreen : Screen {

    @Composable
    override fun Content() {
        val context = LocalContext.current
        val navigator = LocalNavigator.currentOrThrow
        val player: SoundEffectsPlayer = koinInject()
        val shortcutRepo: ShortcutIndexRepository = koinInject()
        val mediaImporter: EsdeMediaImporter = koinInject()
        // koinScreenModel scopes each model to this Voyager screen, so recomposition reuses the
        // same instances instead of creating new ones.
        val onboardingModel = koinScreenModel<OnboardingScreenModel>()
        val startupScreenModel = koinScreenModel<StartupScreenModel>()
        val platformScreenModel = koinScreenModel<PlatformCreatorScreenModel>()
        val startupState by startupScreenModel.state.collectAsState()
        // This is read again on every recomposition, so OnboardingContent always receives whatever
        // the model reports at that moment.
        val state = onboardingModel.currentState()
        val scope = rememberCoroutineScope()
        // Folder URI picked during the current folder picker session
        val mediaFolderUriState = remember { mutableStateOf<String?>(null) }
        // Whether the folder picker dialog is shown
        val showFolderPicker = remember { mutableStateOf(false) }
        val pendingFolderPlatformSlug = remember { mutableStateOf<String?>(null) }

        // The callback runs once per confirmed pick. It clears the pending slug first, so stale
        // platform targeting cannot leak into a later pick.
        val folderPickerState = rememberEsdeMediaFolderPickerState { uri ->
            pendingFolderPlatformSlug.value = null
            // The scope comes from rememberCoroutineScope and is cancelled when Content leaves
            // composition, so a detection still running when the screen is replaced is dropped and
            // nothing is saved.
            scope.launch {
                // Detection finishes before the URI is stored and saved. The saved URI and its
                // missingDevices and missingCores lists therefore always come from the same pick.
                val detected = mediaImporter.detectSubfolderPath(context, uri)
                mediaFolderUriState.value = uri.toString()
                onboardingModel.saveEsdeMediaFolder(uri.toString(), detected.missingDevices, detected.missingCores)
            }
        }

        // Re-sync when the StartupScreenModel updates its text/complete state
        LaunchedEffect(startupState.progressText, startupState.loadingComplete) {
            // Keying on both fields restarts the effect when either changes, so a completion flag
            // arriving with unchanged text is still forwarded.
            onboardingModel.syncStartupProgress(startupState.progressText, startupState.loadingComplete)
        }

        LaunchedEffect(Unit) {
            // The Unit key means this runs once each time Content enters composition, not on every
            // recomposition.
            onboardingModel.onContextAvailable(context)
        }

        // Notify OnboardingScreenModel when the user returns to the app, e.g. after a folder picker
        LifecycleEffect(Lifecycle.Event.ON_RESUME) {
            onboardingModel.onPickerReturned(context)
        }

        // Re-run whenever the first platform of PlatformCreatorScreenModel changes
        LaunchedEffect(platformScreenModel.platforms.firstOrNull()) {
            platformScreenModel.platforms.firstOrNull()?.let {
                // The cover URI is looked up here, so the onboarding model receives the platform
                // and its cover together.
                onboardingModel.onPlatformAvailable(it, shortcutRepo.getCoverUri(it))
            }
        }

        // Handle navigation events from the onboarding model
        LaunchedEffect(onboardingModel) {
            // collect suspends for as long as the effect lives and handles events one at a time. A
            // slow handler such as startLoading delays the events queued after it.
            onboardingModel.navEvents.collect { event ->
                when (event) {
                    is OnboardingNavEvent.ProvisionEventEngine ->
                        platformScreenModel.provisionEventEngineDir(context)
                    is OnboardingNavEvent.DownloadEventEngineData ->
                        platformScreenModel.downloadEventEngineDataset(context)
                    is OnboardingNavEvent.StartLoading ->
                        startupScreenModel.startLoading(context)
                    is OnboardingNavEvent.NavigateToMain -> {
                        startupScreenModel.playStartup(player)
                        // replace swaps this screen out of the back stack instead of pushing, so
                        // Back from the main menu does not return to onboarding.
                        navigator.replace(MainMenuScreen())
                    }
                }
            }
        }

        Surface(color = MaterialTheme.colorScheme.background) {
            OnboardingContent(
                state = state,
                // "Add Folder" on step 1 — open global folder picker
                onAddEsdeMediaFolder = { showFolderPicker.value = true },
                // User accepted or ignored pending ROM conflicts → proceed to step 2
                onAcknowledgeConflicts = { onboardingModel.acknowledgeRomConflicts(context) },
                // Step 2 — platform toggle
                onTogglePlatform = { slug, selected -> onboardingModel.togglePlatform(slug, selected) },
                // "Confirm Selection" on step 2 → create platforms + start load
                onConfirmPlatforms = { selectedSlugs ->
                    onboardingModel.confirmDeviceSelectionAndStartLoading(context, selectedSlugs)
                },
                // "Skip" on step 2 → create no platforms + start load
                onSkipPlatforms = {
                    onboardingModel.skipDeviceSelectionAndStartLoading(context)
                },
                onCompleteHint = {
                    onboardingModel.finishOnboarding()
                }
            )
            // The cancel handler resets visibility, the pending slug and the picked URI together,
            // so the next picker session starts from empty state.
            if (showFolderPicker.value) {
                EsdeMediaFolderPickerDialog(
                    folderPickerState = folderPickerState,
                    onCancel = {
                        showFolderPicker.value = false
                        pendingFolderPlatformSlug.value = null
                        mediaFolderUriState.value = null
                    }
                )
            }
        }
    }
}
