/*
 * Builds the launcher's root composition. It takes AppState, the settings repository and other
 * shared objects from Koin, turns their flows into Compose state, and layers those values into
 * composition locals around HomeScreenContent. The appearance settings are narrowed to single
 * fields with distinctUntilChanged, so a change to an unrelated appearance field does not
 * recompose focus-ring readers. Controller connection, pointer use, the touchscreen feature and
 * the button-prompt settings become InputCapabilities and ButtonPromptConfig. The caller's content
 * goes through to a remembered HomeScreenContent, which is then invoked directly.
 */
package com.k2.consolelauncher.feature.home

import android.content.pm.PackageManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.data.ExternalMediaMonitor
import com.k2.consolelauncher.core.data.HomeShortcutsRepository
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.ActiveDisplayTracker
import com.k2.consolelauncher.core.domain.AppBuildInfo
import com.k2.consolelauncher.core.domain.pauseoverlay.ClForegroundState
import com.k2.consolelauncher.core.presentation.ButtonPromptConfig
import com.k2.consolelauncher.core.presentation.InputCapabilities
import com.k2.consolelauncher.core.domain.ReleaseFeatures
import com.k2.consolelauncher.core.presentation.rememberFocusSkin
import com.k2.consolelauncher.core.presentation.LocalAnimatedArtPaused
import com.k2.consolelauncher.core.presentation.LocalButtonPromptConfig
import com.k2.consolelauncher.core.presentation.LocalExternalMediaPlaying
import com.k2.consolelauncher.core.presentation.LocalInputCapabilities
import com.k2.consolelauncher.core.presentation.LocalReleaseFeatures
import com.k2.consolelauncher.core.presentation.feedbackProviders
import com.k2.consolelauncher.core.presentation.focusplayer.FocusPlayerHost
import com.k2.consolelauncher.core.presentation.provideUiAmbients
import com.k2.consolelauncher.core.presentation.controller.ControllerConnectionMonitor
import com.k2.consolelauncher.core.presentation.controller.PointerUseTracker
import com.k2.consolelauncher.discord.presentation.LobbyLifecycleObserver
import com.k2.consolelauncher.discord.presentation.RichPresenceLifecycleObserver
import com.k2.consolelauncher.feature.home.presentation.friends.FriendsLifecycleObserver
import com.k2.consolelauncher.frontend.domain.RetroArch
import com.k2.consolelauncher.shortcuts.domain.GameStartAnimator
import com.k2.consolelauncher.shortcuts.presentation.ProvideRunningGames
import com.k2.consolelauncher.ui.theme.ClFocusChoice
import com.k2.consolelauncher.ui.theme.LocalClCursorChoice
import com.k2.consolelauncher.ui.theme.LocalClFocusLapEnabled
import com.k2.consolelauncher.ui.theme.LocalClFocusSkin
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.koin.compose.koinInject

/**
 * Root composable: resolves shared singletons from Koin, starts the app-wide collectors and
 * observers, and hands the collected state to HomeScreenContent inside provideUiAmbients.
 */
@Composable
fun ConsoleLauncherApp(content: @Composable () -> Unit) {
    val context = LocalContext.current
    val state: AppState = koinInject()
    val activeDisplayTracker: ActiveDisplayTracker = koinInject()
    val settingsRepository: SettingsRepository = koinInject()
    val retroArch: RetroArch = koinInject()

    // Kept as State objects rather than delegated values, so HomeScreenContent receives the
    // holders and is not tied to the value at the time it was remembered.
    val mainReady = state.mainScreenLoaded.collectAsState()
    val upgradeSheetVisible = state.upgradePromptVisible.collectAsState()

    val homeShortcutsRepository: HomeShortcutsRepository = koinInject()
    val gameStartAnimator: GameStartAnimator = koinInject()

    FriendsLifecycleObserver()

    RichPresenceLifecycleObserver()

    LobbyLifecycleObserver()

    // Keyed on settingsRepository, so init runs once per repository instance. It receives this
    // effect's coroutine scope, which is cancelled when ConsoleLauncherApp leaves the composition
    // or the key changes.
    LaunchedEffect(settingsRepository) {
        retroArch.init(this)
    }

    val appearanceFlow = settingsRepository.appearanceFlow
    // Collect entitlements
    val entitlements by settingsRepository.entitlementsFlow.collectAsState()
    val input by settingsRepository.inputFlow.collectAsState()
    val controls by settingsRepository.controlsFlow.collectAsState()

    // The mapped flow is remembered so it is not rebuilt on every recomposition. The initial value
    // is read synchronously from appearanceFlow.value, so the first frame already has the setting
    // rather than a placeholder.
    val animateFocusRing by remember(settingsRepository) {
        appearanceFlow.map { it.animateFocusRing }.distinctUntilChanged()
    }.collectAsState(appearanceFlow.value.animateFocusRing)
    // distinctUntilChanged compares ClFocusChoice with equals, so only a change to cursor style or
    // thickness emits. A change to animateFocusRing alone does not.
    val focusChoice by remember(settingsRepository) {
        appearanceFlow.map { ClFocusChoice(it.cursorStyle, it.cursorThickness) }.distinctUntilChanged()
    }.collectAsState(appearanceFlow.value.let { ClFocusChoice(it.cursorStyle, it.cursorThickness) })

    // Input-peripheral glyph context for the global button guide.
    val controllerConnected by koinInject<ControllerConnectionMonitor>().connected.collectAsState()
    val isUsingPointer by koinInject<PointerUseTracker>().usingPointer.collectAsState()
    // Queried on every recomposition. The touchscreen feature is fixed for the device, so the
    // remember below effectively re-keys only on pointer use.
    val hasTouchscreen = LocalContext.current.packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)
    val inputCapabilities = remember(hasTouchscreen, isUsingPointer) {
        InputCapabilities(touchscreen = hasTouchscreen, mouse = isUsingPointer)
    }
    // Not remembered: a new config is built on each recomposition from the latest input, controls
    // and controller-connection values.
    val buttonPromptConfig = ButtonPromptConfig(
        swapABXY = input.swapABXY,
        useShapePrompts = controls.useShapeButtonPrompts,
        controllerConnected = controllerConnected,
    )

    koinInject<AppBuildInfo>()

    val clForegroundState = koinInject<ClForegroundState>()
    val clVisible by clForegroundState.clVisible.collectAsState()

    val externalMediaMonitor = koinInject<ExternalMediaMonitor>()
    val externalMediaPlaying by externalMediaMonitor.yieldFlow.collectAsState()

    // isLaunchingApp is passed as a lambda, so it is read each time it is invoked rather than
    // captured once here.
    provideUiAmbients(entitlements, true, { state.isLaunchingApp }) {
        // The navigator, the app-wide collectors and the screens are set up by HomeScreenContent,
        // below the running-games, feedback, input and focus-ring locals.
        ProvideRunningGames {
            // LocalAnimatedArtPaused is the inverse of clVisible, so animated art pauses whenever
            // ClForegroundState reports the launcher as not visible.
            CompositionLocalProvider(
                LocalReleaseFeatures provides koinInject<ReleaseFeatures>(),
                LocalExternalMediaPlaying provides externalMediaPlaying,
                LocalAnimatedArtPaused provides !clVisible,
                *feedbackProviders(),
                LocalButtonPromptConfig provides buttonPromptConfig,
                LocalInputCapabilities provides inputCapabilities,
                LocalClFocusSkin provides rememberFocusSkin(),
                LocalClFocusLapEnabled provides { animateFocusRing },
                LocalClCursorChoice provides focusChoice,
            ) {
                FocusPlayerHost {
                    // Rebuilt only when one of these keys changes. The other arguments are
                    // captured from the first build under the current keys.
                    val homeScreenContent = remember(state, homeShortcutsRepository, activeDisplayTracker, context, content) {
                        HomeScreenContent(
                            mainReady, homeShortcutsRepository, state, activeDisplayTracker,
                            gameStartAnimator, context, settingsRepository, upgradeSheetVisible,
                            // A composable () -> Unit is a (Composer, Int) -> Unit once compiled.
                            content as Any as Function2<*, *, *>,
                        )
                    }
                    // The remembered function is called inline within this composition, with its
                    // current composer and a zero second argument.
                    homeScreenContent.invoke(currentComposer, 0)
                }
            }
        }
    }
}
