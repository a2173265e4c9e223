/*
 * Builds the launcher's top info screen in Compose. InfoScreenHost gets the view model, settings,
 * display, activity and lifecycle state from Koin and flows, starts the model's observers,
 * prefetches art for the focused shortcut and drives the shared video player. It then passes
 * derived flags to InfoScreenContent. InfoScreenContent turns settings into transitions, tracks
 * when focused art counts as shown and reports that through a callback, and combines an entry fade
 * with rememberIdleDim into one alpha. InfoScreenLayers stacks the overlay, backdrop, status
 * strip, centre stage and dock or key hints inside a constraints box, using its width for sizing.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LongState
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import com.k2.consolelauncher.feature.home.domain.TopGameInfo
import com.k2.consolelauncher.feature.home.presentation.m3.computeMetrics
import com.k2.consolelauncher.feature.home.presentation.m3.dockBar
import com.k2.consolelauncher.ui.theme.ClLayout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.ActiveDisplayTracker
import com.k2.consolelauncher.core.domain.DisplayActivityState
import com.k2.consolelauncher.core.domain.ModalWindows
import com.k2.consolelauncher.core.domain.UserActivity
import com.k2.consolelauncher.core.model.AmbientMotionChoice
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.model.TopIdleDim
import com.k2.consolelauncher.core.model.MediaSlots
import com.k2.consolelauncher.core.model.ShortcutViewType
import com.k2.consolelauncher.core.model.TopBackgroundTransition
import com.k2.consolelauncher.core.model.TopContentTransition
import com.k2.consolelauncher.core.model.TopScreenSettings
import com.k2.consolelauncher.core.model.pickType
import com.k2.consolelauncher.core.presentation.LocalButtonPromptConfig
import com.k2.consolelauncher.core.presentation.components.ButtonType
import com.k2.consolelauncher.core.presentation.components.fromKeyCode
import com.k2.consolelauncher.core.presentation.components.rememberSharedVideoPlayer
import com.k2.consolelauncher.core.presentation.slots.SettingsCompanionSlot
import com.k2.consolelauncher.feature.home.domain.TopArtReadiness
import com.k2.consolelauncher.feature.home.domain.TopSlotPicks
import com.k2.consolelauncher.feature.home.domain.TopTransition
import com.k2.consolelauncher.feature.home.domain.TopVideoController
import com.k2.consolelauncher.feature.home.domain.resolveTopTransition
import com.k2.consolelauncher.shortcuts.domain.GameFileArt
import com.k2.consolelauncher.shortcuts.domain.RetroScrapeService
import com.k2.consolelauncher.shortcuts.presentation.rememberVideoPreviewPath
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.LocalAmbientMotionPlan
import com.k2.consolelauncher.ui.theme.LocalClLayout
import com.k2.consolelauncher.ui.theme.rememberClMotion
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import java.time.ZoneId
import kotlinx.coroutines.delay

/**
 * A static local: changing the provided value recomposes the whole provided subtree, not only the
 * readers; without a provider it yields null.
 */
val focusedArtState = staticCompositionLocalOf<TopScreenSettings?> { null }

// Stands in for the companion slot's active flow when there is no slot.
val artVisibleFlow = MutableStateFlow(false)

val InfoScreenSideMargin = 32.dp
/**
 * Vertical inset of the centre stage; while ambient it is added on top of the dock band height.
 */
val InfoScreenVerticalMargin = 8.dp

/**
 * The preview passes enabled, so the host goes through TopScreenScaleFrame; inspection mode makes
 * the file-art and companion lookups null.
 */
@Preview
@Composable
fun InfoScreenPreview() {
    InfoScreenHost(enabled = true)
}

/**
 * Derives the inputs for the info screen and passes them to InfoScreenLayers: ambient frames,
 * transitions, art readiness, the focused-art flag and the combined alpha. onTopShowsFocusedArt is
 * told true or false as that flag changes, and false when this leaves composition.
 */
@Composable
internal fun InfoScreenContent(
    state: InfoScreenState,
    settings: TopScreenSettings,
    ambient: Boolean,
    dockExpanded: Boolean,
    alwaysShowPrompts: Boolean,
    secondaryEnabled: Boolean,
    primaryButton: ButtonType,
    secondaryButton: ButtonType,
    topViewState: TopViewState,
    dockState: DockState,
    modifier: Modifier = Modifier,
    now: Long = System.currentTimeMillis(),
    zone: ZoneId = ZoneId.systemDefault(),
    ambientMotion: Boolean = true,
    lastInteractionAt: () -> Long = { 0L },
    suppressIdleDim: Boolean = false,
    topOverlay: @Composable BoxScope.() -> Unit = {},
    bottomOverlay: @Composable BoxScope.() -> Unit = {},
    onTopShowsFocusedArt: (Boolean) -> Unit = {},
) {
    val layout = LocalClLayout.current
    // Prompts show when the caller forces them or when a controller is reported connected.
    val showButtonPrompts = alwaysShowPrompts || LocalButtonPromptConfig.current.controllerConnected
    val motion = rememberClMotion()
    val reducedMotion = motion.reduced
    // Example: ambient motion on, not ambient and motion not reduced gives true; if any one of the
    // three fails it gives false.
    val animateAmbient = ambientMotion && !ambient && !reducedMotion
    val ambientPlan = LocalAmbientMotionPlan.current
    // A zero or negative interval, or an unfocused window, turns the frame clock off.
    val ambientFrames = LocalWindowInfo.current.isWindowFocused && ambientPlan.frameIntervalMs > 0
    // Otherwise a remembered state fixed at 0 is passed, so the layers always get a LongState.
    val frameClock = if (ambientMotion && !ambient && !reducedMotion && ambientFrames) {
        rememberFrameClock(ambientPlan.frameIntervalMs)
    } else {
        remember { mutableLongStateOf(0L) }
    }

    // The first setting keeps the transition chosen by the view model.
    val contentTransition = resolveTopTransition(
        when (settings.contentTransitionKind) {
            TopContentTransition.Fade -> TopTransition.Fade
            TopContentTransition.Zoom -> TopTransition.Zoom
            TopContentTransition.None -> TopTransition.None
            else -> state.transition
        },
        reducedMotion,
    )
    val backgroundTransition = resolveTopTransition(
        when (settings.backgroundTransitionKind) {
            TopBackgroundTransition.Fade -> TopTransition.Fade
            // A background zoom maps to ZoomFill, unlike the content zoom, which maps to Zoom.
            TopBackgroundTransition.Zoom -> TopTransition.ZoomFill
            TopBackgroundTransition.None -> TopTransition.None
        },
        reducedMotion,
    )

    // contentReadiness is passed to the content layer and backgroundReadiness to the background
    // layer. Only the background readiness decides whether focused art counts as shown.
    val contentReadiness = remember { TopArtReadiness() }
    val backgroundReadiness = remember { TopArtReadiness() }
    // Both sets are collected as state, so showsFocusedArt below is recomputed whenever backdrop
    // readiness reports a change.
    val loadedIds by backgroundReadiness.settledIds.collectAsState()
    val failedIds by backgroundReadiness.ready.collectAsState()
    val picks = TopSlotPicksLocal.current
    // requireNotNull throws if the backdrop slot id is not registered in MediaSlots.
    val hasBackdrop = pickType(
        requireNotNull(MediaSlots.findById("top.default.backdrop")),
        picks.backdrop,
        ShortcutViewType.Tile,
    ) != null
    val focusedId = state.focusedShortcut?.entity?.id

    // Focused art counts as shown once it has loaded, or while earlier art is
    // still on screen and the focused one has not failed.
    val focusedKey = focusedId?.let { ShortcutId.of(it) }
    // && binds tighter than ||. Example with a backdrop and focused A: loadedIds {B} and failedIds
    // {} gives true; with A in failedIds it gives false; with loadedIds empty it stays false until
    // A itself appears.
    val showsFocusedArt = hasBackdrop && focusedKey != null &&
        (focusedKey in loadedIds || focusedKey !in failedIds && loadedIds.isNotEmpty())

    // The effects below call through this State, so a new callback is used without restarting
    // them.
    val currentOnTopShowsFocusedArt = rememberUpdatedState(onTopShowsFocusedArt)
    // Restarts only when the flag flips, so the callback hears each change once rather than on
    // every recomposition.
    LaunchedEffect(showsFocusedArt) {
        InfoScreenContentVisibleEffect(showsFocusedArt, currentOnTopShowsFocusedArt).run()
    }
    // Keyed on Unit, so it runs once; on leaving composition it reports false so no stale true is
    // left behind.
    DisposableEffect(Unit) {
        InfoScreenContentDisposer(currentOnTopShowsFocusedArt)
    }

    // Each is remembered for the life of this composition, so the recorded states survive
    // recompositions.
    val recentBackdrops = remember { RecentByShortcut<InfoScreenState>() }
    val recentCentrepieces = remember { RecentByShortcut<InfoScreenState>() }
    // SideEffect runs after every successful composition, so both records follow the latest state;
    // nothing is recorded while no shortcut is focused.
    SideEffect {
        if (focusedId != null) {
            recentBackdrops.put(state, focusedId)
            recentCentrepieces.put(state, focusedId)
        }
    }

    // Starts hidden at 0; the effect below decides when it becomes visible.
    val contentAlpha = remember { Animatable(0f) }
    // Restarts when ambient toggles or a new transition serial arrives, and each restart snaps the
    // alpha back to 0 first.
    LaunchedEffect(ambient, state.transitionSerial) {
        InfoScreenContentAlphaEffect(contentAlpha, ambient, motion).run()
    }

    // lastInteractionAt is passed as a lambda because rememberIdleDim reads it both at composition
    // and while waiting.
    val idleDim = rememberIdleDim(
        settings.idleDim,
        suppressIdleDim,
        lastInteractionAt,
        state.transitionSerial,
        motion.reduced,
    )
    // The lambda reads both states when called, so graphicsLayer picks up new values in its layer
    // pass without recomposing this body. Example: contentAlpha 1 and dim 0.5 give 0.5; a dim of 0
    // leaves 1.
    val alpha = remember(contentAlpha, idleDim) {
        { contentAlpha.value * (1f - idleDim.value) }
    }

    // BoxWithConstraints supplies maxWidth, which InfoScreenLayers uses for the metrics and the
    // centre width.
    BoxWithConstraints(modifier = modifier.fillMaxSize()) {
        InfoScreenLayers(
            layout = layout,
            topOverlay = topOverlay,
            picks = picks,
            settings = settings,
            ambient = ambient,
            alpha = alpha,
            state = state,
            backgroundTransition = backgroundTransition,
            backgroundReadiness = backgroundReadiness,
            bottomOverlay = bottomOverlay,
            dockExpanded = dockExpanded,
            topViewState = topViewState,
            showButtonPrompts = showButtonPrompts,
            contentTransition = contentTransition,
            contentReadiness = contentReadiness,
            primaryButton = primaryButton,
            secondaryButton = secondaryButton,
            secondaryEnabled = secondaryEnabled,
            recentCentrepieces = recentCentrepieces,
            recentBackdrops = recentBackdrops,
            animateAmbient = animateAmbient,
            frameClock = frameClock,
            dockState = dockState,
        )
    }
}

/**
 * The info screen's layers inside [InfoScreenContent]'s box, in the order of their compiled body
 * (another build's, lowered in unnamed/TopScreenContent.java, whose 23 captures are these
 * parameters in this order): the top overlay; the backdrop stage under [alpha], with the bottom
 * overlay (the video) while the backdrop slot plays video; the status strip; the centre stage
 * unless [dockExpanded]; then the dock while [ambient], or else the key hints. The compiled body's
 * vignette draw, idle effects, dock header and the centre stage's content lambda (which took
 * [recentCentrepieces], [recentBackdrops] and [frameClock]) are not in the tree.
 */
@Composable
internal fun BoxWithConstraintsScope.InfoScreenLayers(
    layout: ClLayout,
    topOverlay: @Composable BoxScope.() -> Unit,
    picks: TopSlotPicks,
    settings: TopScreenSettings,
    ambient: Boolean,
    alpha: () -> Float,
    state: InfoScreenState,
    backgroundTransition: TopTransition,
    backgroundReadiness: TopArtReadiness,
    bottomOverlay: @Composable BoxScope.() -> Unit,
    dockExpanded: Boolean,
    topViewState: TopViewState,
    showButtonPrompts: Boolean,
    contentTransition: TopTransition,
    contentReadiness: TopArtReadiness,
    primaryButton: ButtonType,
    secondaryButton: ButtonType,
    secondaryEnabled: Boolean,
    recentCentrepieces: RecentByShortcut<InfoScreenState>,
    recentBackdrops: RecentByShortcut<InfoScreenState>,
    animateAmbient: Boolean,
    frameClock: LongState,
    dockState: DockState,
) {
    // Width-based metrics for dockBar; the two extra sizes are zero here.
    val metrics = computeMetrics(layout, maxWidth, 0.dp, 0.dp)
    // The dock band: the bar, the gap and the label beneath it.
    val dockHeight = layout.dockHeight + layout.dockLabelGap + layout.dockLabelHeight
    // In a Box later children draw on top, so the top overlay sits beneath every other layer.
    topOverlay()
    // A backdrop slot that picks no type shows no backdrop layer at all.
    val backdropType = pickType(
        requireNotNull(MediaSlots.findById("top.default.backdrop")),
        picks.backdrop,
        ShortcutViewType.Tile,
    )
    if (backdropType != null) {
        // The alpha lambda is read inside graphicsLayer, so fades and the idle dim change this
        // layer without recomposition, and the video overlay below shares the same alpha.
        Box(Modifier.fillMaxSize().testTag("top-dim").graphicsLayer { this.alpha = alpha() }) {
            // The backdrop waits on its art only while the centre stage is shown.
            TopTransitionStage(
                state.focusedShortcut,
                state.transitionSerial,
                backgroundTransition,
                if (!dockExpanded) backgroundReadiness else null,
                1500L,
            ) { data, visible ->
                TopBackdropLayer(data, settings, readiness = backgroundReadiness, visible = visible)
            }
            // The video overlay is drawn only for a video backdrop, and inside this box, so it
            // sits above the backdrop art.
            if (backdropType == ImageType.VideoPreview) {
                bottomOverlay()
            }
        }
    }
    // The logo size setting is clamped to 40..100 percent of the width.
    val centreWidth = maxWidth.value * settings.logoSizePercent.coerceIn(40, 100) / 100f
    // System bar and keyboard insets apply to these layers but not to the backdrop, which stays
    // full size.
    Box(Modifier.fillMaxSize().navigationBarsPadding().imePadding()) {
        InfoStatusStrip(topViewState, Modifier.align(Alignment.TopCenter))
        // While docked the centre is also inset by the dock band.
        val infoPadding = if (ambient) dockHeight + InfoScreenVerticalMargin else InfoScreenVerticalMargin
        // When dockExpanded, the centre stage leaves composition entirely, so its remembered
        // transition state starts over when it returns.
        if (!dockExpanded) {
            TopTransitionStage(
                state.focusedShortcut,
                state.transitionSerial,
                contentTransition,
                contentReadiness,
                0L,
                Modifier.fillMaxSize().padding(vertical = infoPadding),
            ) { data, visible ->
                TopCentreLayer(
                    data = data,
                    state = state.iconViewState,
                    settings = settings,
                    styledLogo = animateAmbient,
                    onDismiss = {},
                    onSkip = {},
                    readiness = contentReadiness,
                    readinessBackdrop = backgroundReadiness,
                    visible = visible,
                    // No facts loaded yet: an empty info.
                    info = state.gameInfo ?: TopGameInfo(null, null, null, neverPlayed = false),
                    scale = centreWidth,
                )
            }
        }
        // Ambient shows the dock; otherwise hints appear only when prompts are enabled, raised by
        // the hint bar height.
        if (ambient) {
            dockBar(
                dockState,
                metrics,
                Modifier.align(Alignment.BottomCenter).fillMaxWidth().height(dockHeight),
            )
        } else if (showButtonPrompts) {
            InfoKeyHints(
                primaryButton,
                secondaryButton,
                secondaryEnabled,
                layout,
                Modifier.align(Alignment.BottomCenter).padding(bottom = layout.hintBarHeight),
            )
        }
    }
}

/**
 * Wires the info screen to its dependencies and flows, then renders InfoScreenContent with slot
 * picks provided through TopSlotPicksLocal. The model's observers run as long as this is composed,
 * and a prefetch effect follows the focused shortcut. A TopVideoController built on the shared
 * player is retargeted after every composition and reset on disposal.
 */
@Composable
internal fun InfoScreenHost(
    model: InfoViewModel = koinViewModel(),
    enabled: Boolean = false,
) {
    val mainScreenViewModel: MainScreenViewModel = koinViewModel()
    val displayTracker: ActiveDisplayTracker = koinInject()
    val settings: SettingsRepository = koinInject()
    val scrape: RetroScrapeService = koinInject()
    // In previews, or before Koin has started, the lookup is skipped and file art is null, which
    // the prefetch effect tolerates.
    val gameArtRefresher: GameFileArt? =
        if (LocalInspectionMode.current || GlobalContext.getOrNull() == null) {
            null
        } else {
            koinInject()
        }
    val activity: UserActivity = koinInject()
    // The companion slot is only looked up when enabled; its presence also forces button prompts
    // on.
    val companionSlot: SettingsCompanionSlot? = if (enabled) {
        if (LocalInspectionMode.current || GlobalContext.getOrNull() == null) {
            null
        } else {
            koinInject()
        }
    } else {
        null
    }
    // remember keyed on the slot keeps the same flow across recompositions; with no slot the
    // shared artVisibleFlow is followed.
    val companionActive = remember(companionSlot) {
        companionSlot?.active ?: artVisibleFlow
    }.collectAsState()
    rememberClMotion()

    // Both collectors are launched in this effect's scope, so they are cancelled when the host
    // leaves or the model changes.
    LaunchedEffect(model) {
        InfoScreenHostModelEffect(model).run(this)
    }

    val view = model.state
    val displayState = displayTracker.mainDisplayStateFlow.collectAsState()
    val input = settings.inputFlow.collectAsState()
    val appearance = settings.appearanceFlow.collectAsState()
    val activityCount = activity.activityCountFlow.collectAsState()
    // The time of the last counted input.
    val lastInputAt = remember(activityCount.value) { System.currentTimeMillis() }
    val modalOpen = ModalWindows.visibility.collectAsState()
    val lifecycleState = LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()
    val topScreenSettings = appearance.value.topScreen
    val artwork = settings.artworkFlow.collectAsState()

    // Both picks are resolved only when the artwork settings change; requireNotNull throws if
    // either slot id is unknown.
    val topScreenSlotPicks = remember(artwork.value) {
        val backdrop = artwork.value.resolvePick(
            requireNotNull(MediaSlots.findById("top.default.backdrop"))
        )
        val centrepiece = artwork.value.resolvePick(
            requireNotNull(MediaSlots.findById("top.default.centrepiece"))
        )
        TopSlotPicks(backdrop = backdrop, centrepiece = centrepiece)
    }

    val focusedShortcut = view.focusedShortcut
    // Keyed on the shortcut id rather than the object, so a new object with the same id does not
    // re-run the prefetch; the effect keeps the settings it was launched with.
    LaunchedEffect(focusedShortcut?.entity?.id, topScreenSlotPicks, topScreenSettings.centrepieceMode) {
        InfoScreenHostShortcutEffect(
            focusedShortcut,
            gameArtRefresher,
            topScreenSettings,
            topScreenSlotPicks,
            scrape,
        ).run()
    }

    val backdropIsVideo = pickType(
        requireNotNull(MediaSlots.findById("top.default.backdrop")),
        topScreenSlotPicks.backdrop,
        ShortcutViewType.Tile,
    ) == ImageType.VideoPreview
    // Lifecycle states are ordered, so this is true in both STARTED and RESUMED.
    val started = lifecycleState.value >= Lifecycle.State.STARTED
    val paused = displayState.value == DisplayActivityState.Paused
    val videoSource = rememberVideoPreviewPath(focusedShortcut?.entity, backdropIsVideo)
    val player = rememberSharedVideoPlayer()
    val scope = rememberCoroutineScope()
    // Rebuilt only if the shared player changes; it runs on this composition's scope.
    val controller = remember(player) { TopVideoController(scope, 600L, player) }
    // Reset on disposal, or when a new controller replaces this one.
    DisposableEffect(controller) {
        InfoScreenHostDisposer(controller)
    }
    SideEffect {
        // Runs after each composition, so the controller always gets the latest source and play
        // flag. Example: a video backdrop, RESUMED, a display that is not paused and no companion
        // give true; a Paused display gives false.
        controller.updateTarget(videoSource, backdropIsVideo && started && !paused && !companionActive.value)
    }

    // Restarts the idle timer whenever focus moves to another shortcut.
    val focusedSince = remember(focusedShortcut?.entity?.id) { System.currentTimeMillis() }

    // A lambda, so the same content can be shown with or without the scale frame.
    val screen: @Composable () -> Unit = {
        CompositionLocalProvider(TopSlotPicksLocal provides topScreenSlotPicks) {
            // A paused display is shown as ambient, an active companion expands the dock, and
            // secondaryEnabled follows the started lifecycle. The idle clock uses the later of
            // focus time and last input; for example, 10s and 12s give 12s.
            InfoScreenContent(
                state = view,
                settings = topScreenSettings,
                ambient = paused,
                dockExpanded = companionActive.value,
                alwaysShowPrompts = companionSlot != null,
                secondaryEnabled = started,
                primaryButton = fromKeyCode(input.value.keyCodeLaunchApp).button,
                secondaryButton = fromKeyCode(input.value.keyCodeOpenAppInfo).button,
                topViewState = topViewState(mainScreenViewModel),
                dockState = rememberDockState(mainScreenViewModel.gateway.getOrder()),
                ambientMotion = appearance.value.ambientMotion != AmbientMotionChoice.Off,
                lastInteractionAt = { maxOf(focusedSince, lastInputAt) },
                suppressIdleDim = modalOpen.value,
                onTopShowsFocusedArt = model::onTopShowsFocusedArt,
            )
        }
    }
    // Only the enabled host is wrapped in the scale frame; otherwise the content draws directly.
    if (enabled) {
        TopScreenScaleFrame(content = { screen() })
    } else {
        screen()
    }
}

/**
 * Stacks content and a fading overlay in one box. With animated false the overlay is never shown.
 * With animated and showOverlay both true, the content leaves composition at once while the
 * overlay is still fading in. With showOverlay false, the content returns under the fading-out
 * overlay.
 */
@Composable
internal fun InfoScreenCrossfade(
    showOverlay: Boolean,
    animated: Boolean,
    overlay: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    val motion = rememberClMotion()
    Box(modifier = Modifier.fillMaxSize()) {
        // The base content is dropped once the overlay has fully taken over.
        if (!(animated && showOverlay)) {
            content()
        }
        if (animated) {
            val speed = ClMotionSpeed.Default
            AnimatedVisibility(
                visible = showOverlay,
                enter = fadeIn(motion.effectsSpec(speed)),
                exit = fadeOut(motion.effectsSpec(speed)),
            ) {
                overlay()
            }
        }
    }
}

/**
 * Written from its caller: the screen at its full size (the compiled scale frame is not in the
 * tree).
 */
@Composable
internal fun TopScreenScaleFrame(content: @Composable () -> Unit) {
    // Fills the parent and composes the content with no transform.
    Box(Modifier.fillMaxSize()) { content() }
}

/**
 * Written from its caller: how far the idle dim has dimmed the screen, 0 while in use. Once
 * [idleDim]'s time has passed since [lastInteractionAt] (and the dim is not [suppressed]) it rises
 * to half; a new transition ([serial]) or any key change restarts it from 0.
 */
@Composable
internal fun rememberIdleDim(
    idleDim: TopIdleDim,
    suppressed: Boolean,
    lastInteractionAt: () -> Long,
    serial: Int,
    reducedMotion: Boolean,
): State<Float> {
    // One Animatable survives restarts, so each restart continues from its current value until the
    // snap below.
    val dim = remember { Animatable(0f) }
    // lastInteractionAt() is read at composition, so a newer interaction seen at recomposition
    // restarts the wait.
    LaunchedEffect(idleDim, suppressed, serial, reducedMotion, lastInteractionAt()) {
        // Any restart clears the dim at once, so input or a new transition brightens the screen
        // without a fade.
        dim.snapTo(0f)
        // Off or suppressed leaves the dim at 0 until a key changes.
        if (idleDim == TopIdleDim.Off || suppressed) return@LaunchedEffect
        // Input pushes the deadline on, so wait until the idle time has passed since the last one.
        while (true) {
            // Example: last input 100000, duration 60000 and now 130000 give 30000 to wait; after
            // that, the loop checks again in case input moved the deadline.
            val left = lastInteractionAt() + idleDim.durationMillis - System.currentTimeMillis()
            if (left <= 0L) break
            delay(left)
        }
        // Reduced motion jumps straight to half instead of animating.
        if (reducedMotion) dim.snapTo(0.5f) else dim.animateTo(0.5f)
    }
    return dim.asState()
}
