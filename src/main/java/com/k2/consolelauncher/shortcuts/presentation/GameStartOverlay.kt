/*
 * Shows a full-screen launch overlay driven by GameStartAnimator's state flow. GameStartOverlay
 * collects that state and wires up back, stop and timeout handling. It then builds the game's
 * poster, wallpaper and logo and passes them with the state to GameStartContent. GameStartContent
 * maps the current phase and the reduced flag to seven animated floats, which it hands with the
 * art to GameStartLayers inside a box that swallows taps. Until the title has started, the
 * composed art is also copied back to the animator as image references.
 */
package com.k2.consolelauncher.shortcuts.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.k2.consolelauncher.core.domain.GameStartImageRef
import com.k2.consolelauncher.shortcuts.domain.GameStartAnimator
import com.k2.consolelauncher.shortcuts.domain.GameStartPhase
import com.k2.consolelauncher.shortcuts.domain.GameStartState
import com.k2.consolelauncher.ui.theme.ClMotion
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.LocalClLayout
import com.k2.consolelauncher.ui.theme.rememberClMotion
import kotlinx.coroutines.delay
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.domain.GameStartArtRef
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.path

/**
 * The full-screen game-start overlay. It mirrors [animator]'s state and
 * renders nothing when idle.
 */
@Composable
fun GameStartOverlay(animator: GameStartAnimator) {
    // A null state means idle, and the early return emits nothing, so the back, lifecycle and
    // timeout handlers below exist only while the overlay is shown.
    val state by animator.stateView.collectAsState()
    val current = state ?: return
    val game = current.game

    // Back presses are routed to the animator's cancel instead of the default back behaviour, and
    // the ON_STOP event resets the animator.
    BackHandler { animator.cancel() }
    LifecycleEventEffect(Lifecycle.Event.ON_STOP) { animator.reset() }
    // Keyed on started, so the effect restarts whenever it flips. Once it is true, the effect
    // waits 10 s and then writes null straight into stateView, which hides the overlay on the next
    // collection. If the overlay leaves composition first, the delay is cancelled and nothing is
    // written.
    LaunchedEffect(current.started) {
        // Backstop: once the title has started, clear the overlay after 10 s.
        if (current.started) {
            delay(10_000L)
            animator.stateView.value = null
        }
    }

    // Without a game, all three images are null, so the layers receive an empty art set.
    val backdrop = game?.let {
        GameStartArt(
            poster = rememberShortcutImageModel(it, "gamestart.default.growing"),
            wallpaper = rememberShortcutImageModel(it, "gamestart.default.fillBg"),
            logo = rememberShortcutImageModel(it, "gamestart.default.logo"),
        )
    } ?: GameStartArt(poster = null, wallpaper = null, logo = null)
    // SideEffect runs after every successful composition, so artRef is refreshed on each
    // recomposition before launch and left as it is once started is true.
    if (game != null && !current.started) {
        SideEffect { animator.retainArt(backdrop, current) }
    }

    GameStartContent(current, backdrop)
}

@Composable
fun GameStartContent(
    current: GameStartState,
    backdrop: GameStartArt,
    modifier: Modifier = Modifier,
) {
    val source = current.source
    val reduced = current.reduced
    val phase = current.phase

    val motion = rememberClMotion()
    val layout = LocalClLayout.current
    // Both Expanding and Filled count as expanding, so the dim and wallpaper stay visible after
    // the fill completes.
    val expanding = phase == GameStartPhase.Expanding ||
        phase == GameStartPhase.Filled
    val filled = phase == GameStartPhase.Filled

    // Under reduced motion expandProgress stays at 0 and runs on a 150 ms tween, so the fades
    // carry the change instead.
    val expandProgress = animateFloatAsState(
        targetValue = if (expanding && !reduced) 1f else 0f,
        animationSpec = if (reduced) tween(150) else motion.spatialSpec(ClMotionSpeed.Default),
        label = "expand",
    )
    // The press squeeze is skipped for reduced motion and centred launches.
    val popScale = animateFloatAsState(
        targetValue = if (phase == GameStartPhase.Pressed && !reduced && !source.centred) 0.95f else 1f,
        animationSpec = if (reduced) tween(150) else motion.spatialSpec(ClMotionSpeed.Fast),
        label = "pop",
    )
    val dimAlpha = animateFloatAsState(
        targetValue = if (expanding) 0.6f else 0f,
        animationSpec = motionSpec(reduced, motion, ClMotionSpeed.Default),
        label = "dim",
    )
    // This reads as (!reduced && !centred) || expanding. For example, a reduced launch at Pressed
    // gives 0, while a reduced launch at Filled gives 1.
    val cardAlpha = animateFloatAsState(
        targetValue = if (!reduced && !source.centred || expanding) 1f else 0f,
        animationSpec = motionSpec(reduced, motion, ClMotionSpeed.Default),
        label = "card",
    )
    val wallpaperAlpha = animateFloatAsState(
        targetValue = if (expanding) 1f else 0f,
        animationSpec = motionSpec(reduced, motion, ClMotionSpeed.Default),
        label = "wallpaper",
    )
    // Reduced motion shows the logo as soon as the fill starts; otherwise only once filled.
    val logoAlpha = animateFloatAsState(
        targetValue = if (if (reduced) expanding else filled) 1f else 0f,
        animationSpec = motionSpec(reduced, motion, ClMotionSpeed.Slow),
        label = "logo",
    )
    // riseProgress is 1 before the fill and drops to 0 once the phase is Filled. Reduced motion
    // pins it to 0.
    val riseProgress = animateFloatAsState(
        targetValue = if (!filled && !reduced) 1f else 0f,
        animationSpec = if (reduced) tween(150) else motion.spatialSpec(ClMotionSpeed.Default),
        label = "rise",
    )

    val overlayColor = LocalThemeTokens.current.colors.scrim
    // 28 dp is converted to pixels at the current density, for example 28 px at density 1 and 84
    // px at density 3.
    val radiusPx = with(LocalDensity.current) { 28.dp.toPx() }
    Box(
        modifier = modifier
            .fillMaxSize()
            .testTag("game-start-overlay")
            .blockTouches(),
    ) {
        GameStartLayers(
            reduced = reduced,
            state = current,
            dimAlpha = dimAlpha,
            overlayColor = overlayColor,
            expandProgress = expandProgress,
            cardAlpha = cardAlpha,
            popScale = popScale,
            art = backdrop,
            wallpaperAlpha = wallpaperAlpha,
            logoAlpha = logoAlpha,
            riseProgress = riseProgress,
            radiusPx = radiusPx,
            motion = motion,
            layout = layout,
        )
    }
}

/** Swallows taps so nothing underneath reacts while the overlay is shown. */
private fun Modifier.blockTouches(): Modifier =
    pointerInput(Unit) { detectTapGestures { } }

/**
 * Shared spec for the fade values: a 150 ms tween when reduced, otherwise the theme's effects spec
 * at the given speed. Movement values use spatialSpec instead.
 */
fun motionSpec(
    reduced: Boolean,
    motion: ClMotion,
    speed: ClMotionSpeed,
): AnimationSpec<Float> =
    if (reduced) tween(150) else motion.effectsSpec(speed)

/** Custom image, framework resource image, or null. */
fun ImageModel.toImageRef(): GameStartImageRef? = when (val imageData = data) {
    is PlatformFile -> GameStartImageRef(key, imageData.path)
    is Int -> GameStartImageRef(key, null, imageData)
    else -> null
}

/** Hands the composed art to [GameStartAnimator] as a reference, carried on with the launch. */
private fun GameStartAnimator.retainArt(art: GameStartArt, state: GameStartState) {
    // Null images stay null. Each call replaces artRef with the title and three fresh references.
    artRef = GameStartArtRef(state.title, art.poster?.toImageRef(), art.wallpaper?.toImageRef(), art.logo?.toImageRef())
}
