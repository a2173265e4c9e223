package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalInspectionMode
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.ActiveDisplayTracker
import com.k2.consolelauncher.core.domain.DeviceDisplayTracker
import com.k2.consolelauncher.core.domain.DisplayActivityState
import com.k2.consolelauncher.core.domain.MainScreenLoadState
import com.k2.consolelauncher.core.domain.PackAssets
import com.k2.consolelauncher.core.domain.UserActivity
import com.k2.consolelauncher.core.domain.ambientMotionFlow
import com.k2.consolelauncher.core.domain.pauseoverlay.PauseKeys
import com.k2.consolelauncher.core.domain.resolveDisplayContent
import com.k2.consolelauncher.core.model.DisplayContent
import com.k2.consolelauncher.core.model.DisplayProfile
import com.k2.consolelauncher.core.model.PauseShortcuts
import com.k2.consolelauncher.core.model.StableDisplayId
import com.k2.consolelauncher.core.presentation.PauseMenuType
import com.k2.consolelauncher.core.presentation.ScreenState
import com.k2.consolelauncher.core.presentation.components.ThemeSlotRegistry
import com.k2.consolelauncher.core.presentation.focus.ThemeDevFocusTargets
import com.k2.consolelauncher.core.presentation.navigation.ProvideThemeDev
import com.k2.consolelauncher.core.presentation.navigation.ThemeDevBus
import com.k2.consolelauncher.core.presentation.slots.LauncherAppHost
import com.k2.consolelauncher.core.presentation.slots.SetupCompanionSlot
import com.k2.consolelauncher.feature.home.presentation.m3.LocalTopBarEnabled
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.compose.currentKoinScope
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext

@Composable
fun ScreenSelector(id: StableDisplayId) {
    val state = koinInject<MainScreenLoadState>()
    val host = koinInject<LauncherAppHost>()
    val tracker = koinInject<ActiveDisplayTracker>()
    val deviceTracker = koinInject<DeviceDisplayTracker>()
    val repository = koinInject<SettingsRepository>()
    val loadState = state.loadState.collectAsState()
    val activeSet = tracker.activeDisplayIdsFlow.collectAsState()
    val displaySettings = repository.displayFlow.collectAsState()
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
    val secondScreen = deviceTracker.secondScreenPresentFlow.collectAsState()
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
            val set = tracker.activeDisplayIds.value
            // The layout is recomputed only when updateDisplayProfile reports a change, and never
            // for an empty set.
            if (set.isNotEmpty() && tracker.displaySettings.updateDisplayProfile(set)) {
                tracker.updateScreenLayout()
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
    val activityFlow = remember(activity) { ambientMotionFlow(activity.activityCountFlow) }
    // Ambient motion counts as active until the flow emits, so the screen starts in the active
    // state.
    val activityActive = activityFlow.collectAsState(true)
    // The lambda reads the state on call, so callers see current activity without recomposing this
    // function.
    val isUserActive: () -> Boolean = remember(activityActive) { { activityActive.value } }
    val bus = koinInject<ThemeDevBus>()
    val targets = koinInject<ThemeDevFocusTargets>()
    val registry = koinInject<ThemeSlotRegistry>()
    val assets: PackAssets? = if (LocalInspectionMode.current || GlobalContext.getOrNull() == null) {
        null
    } else {
        val koinScope = currentKoinScope()
        remember(koinScope) { koinScope.getOrNull<PackAssets>() }
    }
    val targetNames = ThemeDevFocusTargets.targetNames
    ProvideThemeDev(bus, targets, registry, assets) {
        ScreenContentSlot(repository, isUserActive, secondScreen, screenState, contentModifier, content, host, slot, isPaused, setupActive, loadState, displaySettings)
    }
}

// Fallback for the setup companion state when no slot is bound.
val pauseMenuActive: MutableStateFlow<Boolean> = MutableStateFlow(false)

@Composable
fun ScreenContent(
    state: ScreenState,
    repository: SettingsRepository,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    val pauseMenu by state.state.collectAsState()
    val scope = rememberCoroutineScope()
    val keys = remember(repository, state, scope) {
        PauseKeys(
            { repository.inputFlow.value.keyCodePause },
            false,
            { delayMs: Long, action: () -> Unit ->
                val job = scope.launch {
                    delay(delayMs)
                    action()
                }
                // The returned reference cancels the delayed job, so a released hold stops the
                // action before delayMs elapses.
                job::cancel
            },
            { state.setPauseMenuType(PauseMenuType.Main) },
        )
    }
    val hasPause = pauseMenu != null

    // Keyed on whether a menu is shown; reopening resets the chord so keys held while opening do
    // not carry over into the menu.
    LaunchedEffect(hasPause) {
        if (pauseMenu != null) {
            keys.holdChord.reset()
        }
    }

    val pauseOverlay: @Composable () -> Unit = {
        PauseMenuOverlay(pauseMenu, state)
    }

    val paddedModifier = Modifier.fillMaxSize()
        .then(modifier)
        .onKeyEvent { event ->
            val nativeKey = event.nativeKeyEvent
            // KeyEvent action 0 is ACTION_DOWN and 1 is ACTION_UP; other actions such as
            // ACTION_MULTIPLE skip all handling and leave the event unhandled.
            val isDown = nativeKey.action == 0
            val isUp = nativeKey.action == 1
            var handled = false
            if (isDown || isUp) {
                val keyCode = nativeKey.keyCode
                val chord = keys.holdChord
                val action = chord.comboMachine.onKey(
                    isDown,
                    nativeKey.deviceId,
                    keyCode,
                    nativeKey.repeatCount,
                ).action
                // Ordinal 1 starts a hold: any pending timer is cancelled first, so two
                // overlapping holds never both fire onOpen; ordinal 2 cancels without starting a
                // new one.
                when (action.ordinal) {
                    0 -> Unit
                    1 -> {
                        chord.closeAction?.invoke()
                        chord.closeAction = chord.timer.startHold { chord.onOpen?.invoke() }
                    }
                    2 -> {
                        chord.closeAction?.invoke()
                        chord.closeAction = null
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                // The pause key opens the menu on release, not on press, and only for a
                // non-repeated event, so holding the key does not reopen it on each repeat.
                if (nativeKey.repeatCount <= 0 && !isDown &&
                    PauseShortcuts.isPauseKey(keyCode, keys.pauseButton.invoke().toInt(), keys.overApp)
                ) {
                    keys.open.invoke()
                    handled = true
                } else if (isUp) {
                    val openRandomizerCode = repository.inputFlow.value.keyCodeOpenGameRandomizer
                    if (nativeKey.keyCode == openRandomizerCode) {
                        state.setPauseMenuType(PauseMenuType.Random)
                        handled = true
                    }
                }
            }
            handled
        }

    Box(modifier = paddedModifier) {
        // The top bar flag follows the pause menu, so it is enabled only while a menu is open.
        CompositionLocalProvider(LocalTopBarEnabled provides (pauseMenu != null)) {
            content()
            // The overlay is drawn after the content so it sits on top inside the same Box.
            pauseOverlay()
        }
    }
}
