package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalInspectionMode
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.ActiveDisplayTracker
import com.k2.consolelauncher.core.domain.DeviceDisplayTracker
import com.k2.consolelauncher.core.domain.DisplayActivityState
import com.k2.consolelauncher.core.domain.MainScreenLoadState
import com.k2.consolelauncher.core.domain.UserActivity
import com.k2.consolelauncher.core.domain.ambientMotionAwake
import com.k2.consolelauncher.core.domain.resolveDisplayContent
import com.k2.consolelauncher.core.model.AmbientMotionChoice
import com.k2.consolelauncher.core.model.AmbientMotionPlan
import com.k2.consolelauncher.core.model.DisplayContent
import com.k2.consolelauncher.core.model.DisplayProfile
import com.k2.consolelauncher.core.model.DisplaySettings
import com.k2.consolelauncher.core.model.StableDisplayId
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import com.k2.consolelauncher.core.presentation.LocalScreenState
import com.k2.consolelauncher.core.presentation.ScreenState
import com.k2.consolelauncher.core.presentation.feedbackProviders
import com.k2.consolelauncher.core.presentation.components.AppBackground
import com.k2.consolelauncher.core.presentation.navigation.AppNavHost
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.core.presentation.navigation.di.rememberAppEntryProvider
import com.k2.consolelauncher.core.presentation.navigation.rememberAppNavigator
import com.k2.consolelauncher.core.presentation.slots.LauncherAppHost
import com.k2.consolelauncher.core.presentation.slots.SetupCompanionSlot
import com.k2.consolelauncher.shortcuts.presentation.LocalWidgetHostController
import com.k2.consolelauncher.ui.theme.LocalAmbientMotionPlan
import com.k2.consolelauncher.ui.theme.LocalClFocusShaderClock
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.koin.compose.currentKoinScope
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext

/**
 * The content of the display [id]: the content its role gives it (the main screen, the info screen, blank),
 * from the active displays, the rotation and the matching display profile.
 */
@Composable
fun ScreenSelector(id: StableDisplayId) {
    val state = koinInject<MainScreenLoadState>()
    val host = koinInject<LauncherAppHost>()
    val tracker = koinInject<ActiveDisplayTracker>()
    val deviceTracker = koinInject<DeviceDisplayTracker>()
    val repository = koinInject<SettingsRepository>()
    val loadState = state.loadState().collectAsState()
    val activeSet = tracker.activeDisplayIdsFlow.collectAsState()
    val displaySettings = repository.display.collectAsState()
    val screenLayout = tracker.screenLayoutFlow.collectAsState()
    // Optional dependencies are skipped in previews and while no Koin context is running.
    val slot: SetupCompanionSlot? = if (LocalInspectionMode.current || GlobalContext.getOrNull() == null) {
        null
    } else {
        val koinScope = currentKoinScope()
        remember(koinScope) { koinScope.getOrNull<SetupCompanionSlot>() }
    }
    // Without a bound slot, the shared pauseMenuActive flow stands in, which stays false unless
    // set elsewhere.
    val activeFlow: StateFlow<Boolean> = remember(slot) {
        slot?.active ?: pauseMenuActive
    }
    val setupActive = activeFlow.collectAsState()
    val secondScreen = deviceTracker.hasSecondScreen.collectAsState()
    val isPaused = screenLayout.value.mainScreenState == DisplayActivityState.Paused
    val activeIds = activeSet.value
    LaunchedEffect(activeIds) {
        // With no active displays known, the device tracker is refreshed once per change of the
        // active set.
        if (activeSet.value.isEmpty()) {
            deviceTracker.refresh()
        }
    }
    // Profile and layout updates wait until setup is inactive and are rerun when either the active
    // set or the setup flag changes.
    LaunchedEffect(activeIds, setupActive.value) {
        if (!setupActive.value) {
            val set = tracker.activeDisplayIdsFlow.value
            // The profile (and with it the layout) is refreshed for the set, never for an empty one.
            if (set.isNotEmpty()) {
                tracker.updateDisplayProfile(set)
            }
        }
    }
    val rotation = screenLayout.value.rotation
    val profile: DisplayProfile? = remember(activeIds, displaySettings.value) {
        // A profile matches only when its screen configuration equals the active set exactly; with
        // no match the profile is null.
        displaySettings.value.displayProfiles.firstOrNull { it.screenConfiguration == activeIds }
    }
    val content = remember(activeIds, rotation, profile) {
        resolveDisplayContent(id, activeIds, rotation, profile)
    }
    val screenState = remember { ScreenState() }
    // Any content other than the main screen shows as "loading" until loading completes; for
    // example Secondary before load and Main after load give distinct keys.
    val contentKey = if (content != DisplayContent.MainScreen && !loadState.value) "loading" else content.name
    // A new layer block is created whenever the display or the shown content changes.
    val layerBlock: GraphicsLayerScope.() -> Unit = remember(id, contentKey) { {} }
    val contentModifier = Modifier.graphicsLayer(layerBlock)
    val activity = koinInject<UserActivity>()
    val activityFlow = remember(activity) { activity.activityCountFlow.ambientMotionAwake() }
    // Ambient motion counts as active until the flow emits, so the screen starts in the active
    // state.
    val activityActive = activityFlow.collectAsState(true)
    // The lambda reads the state on call, so callers see current activity without recomposing this
    // function.
    val isUserActive: () -> Boolean = remember(activityActive) { { activityActive.value } }
    // Theme-dev is switched off in this build (its ProvideThemeDev is out): the content goes without it.
    ScreenContentSlot(repository, isUserActive, secondScreen, screenState, contentModifier, content, host, slot, isPaused, setupActive, loadState, displaySettings)
}

/**
 * The display's [content] with the ambient motion plan the appearance setting gives (Auto caps the
 * ambient frames while a second screen is present) and the focus shader's clock running while the
 * user is active, in the app theme with the display's own [screenState]. The main screen is the
 * launcher app; another display shows the setup companion while setup runs on a second screen,
 * else the startup picture until the main screen has loaded, else its content, dimmed while the
 * main screen is paused if the display settings dim secondary displays.
 */
@Composable
internal fun ScreenContentSlot(
    repository: SettingsRepository,
    isUserActive: () -> Boolean,
    secondScreen: State<Boolean>,
    screenState: ScreenState,
    modifier: Modifier,
    content: DisplayContent,
    host: LauncherAppHost,
    slot: SetupCompanionSlot?,
    isPaused: Boolean,
    setupActive: State<Boolean>,
    loadState: State<Boolean>,
    displaySettings: State<DisplaySettings>,
) {
    val appearanceFlow = repository.appearanceFlow
    val choice by remember(repository) { appearanceFlow.map { it.ambientMotion }.distinctUntilChanged() }
        .collectAsState(appearanceFlow.value.ambientMotion)
    val plan = remember(choice, secondScreen.value) {
        when (choice) {
            AmbientMotionChoice.Auto -> if (secondScreen.value) AmbientMotionPlan(33) else AmbientMotionPlan.DEFAULT
            AmbientMotionChoice.On -> AmbientMotionPlan.DEFAULT
            AmbientMotionChoice.Off -> AmbientMotionPlan(topLoops = false, ringRotates = false)
        }
    }
    CompositionLocalProvider(LocalClFocusShaderClock provides isUserActive, LocalAmbientMotionPlan provides plan) {
        ConsoleLauncherTheme(false, false) {
            CompositionLocalProvider(LocalScreenState provides screenState) {
                if (content == DisplayContent.MainScreen) {
                    // The main screen's pause overlay is MainScreen's own (its ScreenContent); the app draws
                    // the activity's widget picker over its screens.
                    host.render { LocalWidgetHostController.current?.let { WidgetPickerHost(it) } }
                } else {
                    // The launcher app provides the sound and vibration feedback on the main screen; another
                    // display's screens (the info screen's dock) play it too.
                    CompositionLocalProvider(*feedbackProviders()) { ScreenContent(screenState, repository, modifier) {
                        if (setupActive.value && secondScreen.value) {
                            slot?.render(Modifier.fillMaxSize())
                        } else if (!loadState.value) {
                            drawSecondaryStartupScreen()
                        } else {
                            DimmableSecondaryDisplay(displaySettings.value.dimSecondaryDisplaysOnLaunch, isPaused) {
                                if (content == DisplayContent.InfoScreen) {
                                    AppBackground()
                                    AppNavHost(rememberAppNavigator(SharedScreen.Info), rememberAppEntryProvider())
                                } else {
                                    Box(Modifier.fillMaxSize())
                                }
                            }
                        }
                    } }
                }
            }
        }
    }
}
