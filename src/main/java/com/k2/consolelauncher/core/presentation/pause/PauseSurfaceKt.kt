/*
 * Builds the animated, focus-reactive styling for pause-hub surfaces. pauseSurface records focus
 * through onFocusChanged and combines it with whether the surface can open. That result drives two
 * animations: a background color, and a 0..1 progress that morphShape turns into a blended shape
 * on every recomposition. The blended shape is passed to both the focus indicator and the surface
 * container, so the outline and the fill use the same shape. pauseOpenMotion returns a flag that
 * turns true after the first composition, and PauseOpenProgress carries a Float through semantics.
 */
package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.util.lerp
import com.k2.consolelauncher.core.presentation.components.clSurfaceContainer
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.ClSurface
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import com.k2.consolelauncher.ui.theme.focusScaleModifier
import com.k2.consolelauncher.ui.theme.rememberClMotion

/** Semantics key for the pause surface's open progress. */
val PauseOpenProgress = SemanticsPropertyKey<Float>("PauseOpenProgress")

/**
 * Delegating to the key lets a semantics block assign pauseOpenProgress = value directly, storing
 * a Float under PauseOpenProgress.
 */
var SemanticsPropertyReceiver.pauseOpenProgress by PauseOpenProgress

/**
 * Interpolates two [CornerBasedShape]s of the same class corner by corner. Other shapes can't be
 * blended that way and simply swap at the midpoint.
 */
fun morphShape(
    start: Shape,
    end: Shape,
    progress: Float,
): Shape = when {
    // Equal classes are required because copy is called on start; two RoundedCornerShapes blend,
    // but a rounded and a cut shape fall through to the midpoint swap below.
    start is CornerBasedShape && end is CornerBasedShape && start.javaClass == end.javaClass -> {
        // Each blended corner is resolved at draw time, so percent-based corners are first
        // measured against the real shape size and then interpolated using the progress captured
        // from this call.
        fun corner(from: CornerSize, to: CornerSize): CornerSize = object : CornerSize {
            override fun toPx(shapeSize: Size, density: Density): Float {
                val value = lerp(
                    from.toPx(shapeSize, density),
                    to.toPx(shapeSize, density),
                    progress,
                )
                // lerp extrapolates outside 0..1, so going from 8px to 0px at progress 1.2 gives
                // -1.6px, which is clamped to 0.
                return if (value < 0f) 0f else value
            }
        }
        start.copy(
            topStart = corner(start.topStart, end.topStart),
            topEnd = corner(start.topEnd, end.topEnd),
            bottomEnd = corner(start.bottomEnd, end.bottomEnd),
            bottomStart = corner(start.bottomStart, end.bottomStart),
        )
    }
    // Shapes that can't be blended switch exactly at 0.5, so at 0.49 the start shape is still
    // drawn.
    progress >= 0.5f -> end
    else -> start
}

/** Returns `false` on the first composition and `true` once the launched effect has run. */
@Composable
fun pauseOpenMotion(): Boolean {
    var opened by remember { mutableStateOf(false) }
    // The effect runs after the first composition, so callers get a false-to-true change to
    // animate against instead of starting already open.
    LaunchedEffect(Unit) { opened = true }
    return opened
}

/**
 * The focus-reactive surface for the pause hub. While focused, and [enabled] with [onSelect],
 * [focusable] or [highlightOnFocus] set, it animates from [color] and [shape] to [openColor] and
 * [openShape] and shows the focus indicator; unless [flat], it also scales up on focus in landscape.
 *
 * - [onSelect] non-null: focusable and clickable (with [testTag] as the click label); the select
 *   keys fire [onSelect] on key up.
 * - [onSelect] null, [focusable] true: focusable only.
 */
@Suppress("ComposableModifierFactory")
@Composable
fun Modifier.pauseSurface(
    color: Color,
    openColor: Color,
    shape: Shape = LocalThemeTokens.current.shapes.surface,
    openShape: Shape = LocalThemeTokens.current.shapes.surfaceOpen,
    onSelect: (() -> Unit)? = null,
    enabled: Boolean = true,
    focusable: Boolean = true,
    highlightOnFocus: Boolean = false,
    surface: ClSurface? = null,
    testTag: String? = null,
    flat: Boolean = false,
): Modifier {
    val motion = rememberClMotion()
    val portrait = LocalPauseLayout.current == PauseLayout.Portrait
    // A plain MutableState is used so the onFocusChanged lambda writes the same instance that
    // composition reads, and each write triggers recomposition.
    val isFocused = remember { mutableStateOf(false) }
    // The same source is given to focusable and clickable, so presses from either feed
    // collectIsPressedAsState.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    // A disabled surface never opens. With onSelect null and focusable false, highlightOnFocus can
    // open it only if focus reaches it through modifiers applied elsewhere.
    val isOpenable = enabled && (onSelect != null || focusable || highlightOnFocus)
    val targetColor = if (isFocused.value && isOpenable) openColor else color
    val animatedBackgroundColor by animateColorAsState(
        targetValue = targetColor,
        animationSpec = motion.spatialSpec(ClMotionSpeed.Default),
        label = "pauseSurfaceColor",
    )
    // At 0 the resting shape is drawn and at 1 the open shape; this uses the effects spec, while
    // the color uses the spatial spec.
    val shapeProgress by animateFloatAsState(
        targetValue = if (isFocused.value && isOpenable) 1f else 0f,
        animationSpec = motion.effectsSpec(ClMotionSpeed.Default),
        label = "pauseSurfaceCorner",
    )
    // A new Shape object is created on each recomposition while shapeProgress animates.
    val animatedShape = morphShape(shape, openShape, shapeProgress)
    val interactive = if (onSelect != null) {
        Modifier
            .onKeyEvent { keyEvent ->
                val matches = enabled && (
                    keyEvent.key == Key.ButtonA ||
                        keyEvent.key == Key.DirectionCenter ||
                        keyEvent.key == Key.Enter ||
                        keyEvent.key == Key.NumPadEnter
                    )
                // onSelect fires only on key up, so holding a select key does not repeat the
                // action.
                if (matches && keyEvent.type == KeyEventType.KeyUp) {
                    onSelect()
                }
                // Returning matches consumes both the down and up events of the select keys; other
                // keys, and every key while disabled, pass through unhandled.
                matches
            }
            .focusable(enabled, interactionSource)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClickLabel = testTag,
                role = Role.Button,
                onClick = onSelect,
            )
    } else if (focusable) {
        // This branch ignores enabled, so the surface stays focusable even when disabled.
        Modifier.focusable(interactionSource = interactionSource)
    } else {
        Modifier
    }
    val motionModifier = if (flat) {
        Modifier
    } else {
        // In portrait the scale is 1f, so focus does not enlarge the surface; in landscape it
        // grows to 1.05.
        Modifier.focusScaleModifier(
            focused = isFocused.value && isOpenable,
            pressed = pressed,
            scale = if (portrait) 1f else 1.05f,
        )
    }
    // When no card colors are provided, the indicator falls back to the theme's primary color.
    val colors = LocalPauseCardColors.current
    // onFocusChanged comes before interactive so it observes the focus target created there;
    // clSurfaceContainer gets the same animatedShape as the indicator.
    return this
        .then(motionModifier)
        .clFocusIndicator(
            shape = animatedShape,
            isFocused = isFocused.value && isOpenable,
            color = colors?.background ?: MaterialTheme.colorScheme.primary,
        )
        .onFocusChanged { isFocused.value = it.isFocused }
        .clSurfaceContainer(surface, animatedShape, animatedBackgroundColor)
        .then(interactive)
}
