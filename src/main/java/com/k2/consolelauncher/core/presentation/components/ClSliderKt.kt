/*
 * Draws a horizontal slider and lets the user adjust it by tap, by horizontal drag, by direction
 * keys while locked, and by accessibility setProgress. ClSlider wraps the caller's modifier with
 * clSliderControl, which handles semantics, key events and focus, and then hands that modifier to
 * ClSliderTrack, which draws the track, fill, focus halo and thumb and handles pointer input. Both
 * read one ClSliderState: focus changes write state.pending, key presses and window or Back events
 * call state.update, and the track animates from state.current() and state.pending. The value is
 * never stored here; each change leaves through onValueChange and returns as value.
 */
@file:JvmName("ClSliderKt")

package com.k2.consolelauncher.core.presentation.components

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.setProgress
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.rememberClMotion
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * Semantics key that publishes whether the slider is locked; clSliderControl sets it from
 * state.current() on each semantics update.
 */
val ClSliderLocked = SemanticsPropertyKey<Boolean>("ClSliderLocked")

/**
 * Delegates to ClSliderLocked, so `clSliderLocked = x` inside a semantics block writes that key.
 */
var SemanticsPropertyReceiver.clSliderLocked by ClSliderLocked

// Keys that lock the slider for adjustment (and unlock it again while locked).
private val activationKeys = setOf(Key.ButtonA, Key.DirectionCenter, Key.Enter, Key.NumPadEnter)

// Keys that release a locked slider.
private val exitKeys = setOf(Key.ButtonB, Key.Back, Key.Escape)

/**
 * Default height of the whole slider box in ClSliderTrack.
 */
val defaultSliderHeight: Dp = 40.dp
val defaultTrackHeight: Dp = 6.dp
val defaultStrokeWidth: Dp = 6.dp
val defaultLabelSize: Dp = 16.dp
val defaultLabelWidth: Dp = 32.dp
/**
 * The track is inset by this radius at both ends, so the thumb's centre runs from one radius in to
 * one radius short of the right edge.
 */
val defaultThumbRadius: Dp = 14.dp
/**
 * Border width used by the clSliderLockHint modifier, drawn even when its colour is transparent.
 */
val borderWidth: Dp = 2.dp

/**
 * Applies clSliderControl to the caller's modifier and passes the result to ClSliderTrack, so both
 * share the same state, value, callback, spec and onClick.
 */
@Suppress("CyclomaticComplexMethod", "LongMethod", "LongParameterList")
@Composable
fun ClSlider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier,
    label: String,
    spec: ClSliderSpec,
    enabled: Boolean = true,
    state: ClSliderState = rememberClSliderState(),
    frame: (DrawScope.() -> Unit)? = null,
    trackHeight: Dp = defaultTrackHeight,
    onClick: () -> Unit = {},
) {
    // The control modifier sits before the track's own height, gesture and drawing modifiers, so
    // focus, keys and semantics cover the whole box.
    ClSliderTrack(
        state = state,
        value = value,
        onValueChange = onValueChange,
        modifier = clSliderControl(
            modifier = modifier,
            state = state,
            value = value,
            onValueChange = onValueChange,
            spec = spec,
            label = label,
            enabled = enabled,
            onClick = onClick,
        ),
        spec = spec,
        enabled = enabled,
        frame = frame,
        trackHeight = trackHeight,
        onClick = onClick,
    )
}

/**
 * Draws the slider from three animated fractions and turns taps and horizontal drags into
 * onValueChange calls; the thumb's x position drives both the drawing and the layout of the value
 * bubble.
 */
@Suppress("LongMethod", "LongParameterList")
@Composable
fun ClSliderTrack(
    state: ClSliderState,
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier,
    spec: ClSliderSpec,
    enabled: Boolean = true,
    frame: (DrawScope.() -> Unit)? = null,
    trackHeight: Dp = defaultTrackHeight,
    thumbRadius: Dp = defaultThumbRadius,
    height: Dp = defaultSliderHeight,
    onClick: () -> Unit = {},
) {
    val motion = rememberClMotion()
    val colorScheme = MaterialTheme.colorScheme
    // Goes to 1 while locked and enabled; it blends the fill and thumb toward primaryColor and
    // fades the value bubble in.
    val lockProgress by animateFloatAsState(
        targetValue = if (state.current() && enabled) 1f else 0f,
        animationSpec = motion.spatialSpec(ClMotionSpeed.Default),
        label = "clSliderLock",
    )
    // state.pending is written by clSliderControl's focus listener, so this fades the focus halo
    // in and out with focus.
    val focusProgress by animateFloatAsState(
        targetValue = if (state.pending.value && enabled) 1f else 0f,
        animationSpec = motion.spatialSpec(ClMotionSpeed.Default),
        label = "clSliderFocus",
    )
    // Animating the fraction makes the thumb glide after each key step instead of jumping; the
    // drawing and the bubble layout both read it.
    val valueProgress by animateFloatAsState(
        targetValue = ClSliderMath.fractionOf(value, spec.range),
        animationSpec = motion.spatialSpec(ClMotionSpeed.Default),
        label = "clSliderValue",
    )
    // The pointerInput(Unit) blocks below never restart, so they read these updated holders to see
    // the latest value, callback and spec.
    val currentValue by rememberUpdatedState(value)
    val currentOnValueChange by rememberUpdatedState(onValueChange)
    val currentOnClick by rememberUpdatedState(onClick)
    val currentSpec by rememberUpdatedState(spec)
    val secondaryColor = colorScheme.secondary
    val outlineColor = colorScheme.outlineVariant
    // Composites the theme focus colour, or primary when none is set, over onPrimaryContainer so a
    // translucent token draws as an opaque colour.
    val focusColor = (ClTheme.tokens.focus.color ?: colorScheme.primary).compositeOver(colorScheme.onPrimaryContainer)
    val primaryColor = colorScheme.primary
    val onPrimaryColor = colorScheme.onPrimary
    val onSurfaceColor = colorScheme.onSurface
    // Applied to every drawn colour, so a disabled slider draws at 38% opacity.
    val alpha = if (enabled) 1f else 0.38f

    // Maps a horizontal pointer position onto the slider range, leaving room for the thumb at both ends.
    fun syncValueFromPosition(positionX: Float, sliderWidth: Float, thumbRadiusPx: Float) {
        // Reads the spec at call time, since the gesture lambdas outlive recompositions.
        val sliderSpec = currentSpec
        // Example: width 200px and thumb radius 14px give a 172px track; x=14 maps to 0, x=100 to
        // 86/172 = 0.5, x=186 to 1. Points in the end insets give fractions below 0 or above 1.
        // The coerceAtLeast(1f) avoids dividing by zero or a negative width when the box is
        // narrower than the thumb.
        val trackWidth = sliderWidth - 2f * thumbRadiusPx
        val newValue = ClSliderMath.valueFromFraction(
            (positionX - thumbRadiusPx) / trackWidth.coerceAtLeast(1f),
            sliderSpec.range,
            sliderSpec.step,
            sliderSpec.snapToStep,
        )
        // Drag moves that land on the same value, such as within one snapped step, send no
        // callback.
        if (newValue == currentValue) return
        currentOnValueChange(newValue)
    }

    // When disabled no pointer handlers are installed, so taps and drags pass through untouched.
    val gestureModifier = if (enabled) {
        Modifier
            .pointerInput(Unit) {
                // A tap sets the value at the tap position, then reports onClick.
                detectTapGestures(
                    onTap = { offset ->
                        syncValueFromPosition(offset.x, size.width.toFloat(), thumbRadius.toPx())
                        currentOnClick()
                    },
                )
            }
            .pointerInput(Unit) {
                // onClick fires once when a drag ends or is cancelled, not on each move; consuming
                // each change keeps parents from also handling the drag.
                detectHorizontalDragGestures(
                    onDragEnd = { currentOnClick() },
                    onDragCancel = { currentOnClick() },
                    onHorizontalDrag = { change, _ ->
                        change.consume()
                        syncValueFromPosition(change.position.x, size.width.toFloat(), thumbRadius.toPx())
                    },
                )
            }
    } else {
        Modifier
    }

    Box(
        modifier = modifier
            .height(height)
            .then(gestureModifier)
            .drawBehind {
                val thumbRadiusPx = thumbRadius.toPx()
                val trackHeightPx = trackHeight.toPx()
                val centerY = size.height / 2f
                // Example: width 200px, radius 14px and valueProgress 0.25 place the thumb at 14 +
                // 172 × 0.25 = 57px.
                val trackStart = thumbRadiusPx
                val trackEnd = size.width - thumbRadiusPx
                val thumbX = trackStart + (trackEnd - trackStart) * valueProgress
                // The full track is drawn first in outlineColor, and the filled part from
                // trackStart to the thumb is drawn over it.
                drawLine(
                    color = outlineColor.copy(alpha = alpha),
                    start = Offset(trackStart, centerY),
                    end = Offset(trackEnd, centerY),
                    strokeWidth = trackHeightPx,
                    cap = StrokeCap.Round,
                )
                drawLine(
                    color = lerp(secondaryColor, primaryColor, lockProgress).copy(alpha = alpha),
                    start = Offset(trackStart, centerY),
                    end = Offset(thumbX, centerY),
                    strokeWidth = trackHeightPx,
                    cap = StrokeCap.Round,
                )
                // Caller drawing runs after the track lines and before the halo and thumb, so it
                // appears over the track but under the thumb.
                frame?.invoke(this)
                // Halo radius is thumb radius plus track height, 14dp + 6dp = 20dp by default.
                drawCircle(
                    color = focusColor.copy(alpha = focusProgress * alpha),
                    radius = thumbRadiusPx + trackHeightPx,
                    center = Offset(thumbX, centerY),
                )
                drawCircle(
                    color = lerp(onSurfaceColor, primaryColor, lockProgress).copy(alpha = alpha),
                    radius = thumbRadiusPx,
                    center = Offset(thumbX, centerY),
                )
            },
    ) {
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .layout { measurable, constraints ->
                    val thumbDiameterPx = (thumbRadius * 2).roundToPx()
                    // Example: maxWidth 200px, diameter 28px and progress 0.5 give 28 + 172 × 0.5
                    // = 114px, which is the thumb centre 100px plus its 14px radius, so the right
                    // edge meets the thumb's right edge.
                    val boxWidth = (thumbDiameterPx + (constraints.maxWidth - thumbDiameterPx) * valueProgress)
                        .roundToInt()
                        .coerceIn(0, constraints.maxWidth)
                    // Forcing an exact width lets the child aligned at CenterEnd sit at the box's
                    // right edge.
                    val placeable = measurable.measure(constraints.copy(minWidth = boxWidth, maxWidth = boxWidth))
                    layout(placeable.width, placeable.height) { placeable.place(0, 0) }
                },
        ) {
            // The value bubble sits at the end of a box that spans the thumb's travel to the
            // filled fraction plus one thumb diameter, which places it over the thumb.
            if (state.current()) {
                // Composed only while locked, so the fade via lockProgress shows on locking; on
                // unlock the bubble is removed at once.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .size(thumbRadius * 2)
                        .graphicsLayer { this.alpha = lockProgress }
                        .background(primaryColor, CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    // With snapping the value is rounded for display, for example 2.6 shows as
                    // "3"; otherwise the full Float text is shown.
                    Text(
                        text = if (spec.snapToStep) value.roundToInt().toString() else value.toString(),
                        color = onPrimaryColor,
                    )
                }
            }
        }
    }
}

/**
 * Animates between primaryContainer when enabled and the caller's disabledColor when not.
 */
@Composable
internal fun containerColor(enabled: Boolean, disabledColor: Color): Color {
    val base = if (enabled) MaterialTheme.colorScheme.primaryContainer else disabledColor
    val motion = rememberClMotion()
    return animateColorAsState(
        targetValue = base,
        animationSpec = motion.effectsSpec(ClMotionSpeed.Default),
        label = "clSliderContainer",
    ).value
}

/**
 * Builds the modifier chain in this order: semantics, preview key handling, focus listener, then
 * focusable. The lock is entered and left only through state.update, from keys, from the window
 * losing focus, or from Back.
 */
@Suppress("CyclomaticComplexMethod", "LongMethod")
@Composable
fun clSliderControl(
    modifier: Modifier,
    state: ClSliderState,
    value: Float,
    onValueChange: (Float) -> Unit,
    spec: ClSliderSpec,
    label: String,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
): Modifier {
    val currentValue by rememberUpdatedState(value)
    val currentOnValueChange by rememberUpdatedState(onValueChange)
    val currentOnClick by rememberUpdatedState(onClick)
    val semanticLabel = stringResource(R.string.slider_semanticLabel)
    val windowFocused = LocalWindowInfo.current.isWindowFocused
    // Keyed on window focus, so losing window focus unlocks the slider.
    LaunchedEffect(windowFocused) {
        if (!windowFocused) {
            state.update(false)
        }
    }
    // Enabled only while locked, so Back unlocks the slider first and otherwise reaches other
    // handlers.
    BackHandler(enabled = enabled && state.current()) {
        state.update(false)
    }
    val interactionSource = remember { MutableInteractionSource() }
    // Remembers the key whose press started the current lock/unlock gesture, so only its release counts.
    val pressedKey = remember { arrayOfNulls<Key>(1) }

    // Returns true to consume the event. Unlocked, only activation keys are consumed, so arrows
    // still move focus; locked, arrows adjust the value and vertical keys are swallowed.
    fun handle(event: KeyEvent): Boolean {
        if (!enabled) return false
        val key = event.key
        val isKeyDown = event.type == KeyEventType.KeyDown
        // Locking happens on the key-up that matches the remembered key-down, so a key-up whose
        // press began elsewhere, such as on the control that moved focus here, does not lock.
        if (!state.current()) {
            if (key !in activationKeys) return false
            if (isKeyDown) {
                pressedKey[0] = key
            } else if (event.type == KeyEventType.KeyUp) {
                if (pressedKey[0] == key) {
                    pressedKey[0] = null
                    state.update(true)
                }
            }
            return true
        }
        if (key == Key.DirectionLeft || key == Key.DirectionRight) {
            if (isKeyDown) {
                // Held keys speed up the adjustment.
                val repeatCount = event.nativeKeyEvent.repeatCount
                // Example: repeatCount 0–4 gives 1 step, 5–14 gives 2, 15 and above gives 4.
                val stepMultiplier = when {
                    repeatCount < 5 -> 1
                    repeatCount >= 15 -> 4
                    else -> 2
                }
                val steps = stepMultiplier * if (key == Key.DirectionRight) 1 else -1
                val current = currentValue
                // Example: step 0.5, range 0..10, value 9.8 and 2 steps to the right give 10.8,
                // clamped to 10.
                val newValue = if (!spec.snapToStep) {
                    (steps * spec.step + current).coerceIn(spec.range)
                } else {
                    // Example: range 0..10, step 2, value 5 gives index 2.5; moving right floors
                    // to 2 and targets index 3, moving left ceils to 3 and targets index 2. The
                    // 0.0001 margin treats an index like 3.99999 as 4, so float error does not
                    // cost a step.
                    val index = (current - spec.range.start) / spec.step
                    val baseIndex = if (steps > 0) floor(index + 0.0001f) else ceil(index - 0.0001f)
                    ClSliderMath.snapToStep(spec.step, baseIndex.toInt() + steps, spec.range)
                }
                if (newValue != currentValue) {
                    currentOnValueChange(newValue)
                }
            }
            // Arrows are consumed on key-up too while locked, so neither half of the press moves
            // focus.
            return true
        }
        // Swallowing vertical keys keeps focus on a locked slider.
        if (key == Key.DirectionUp || key == Key.DirectionDown) {
            return true
        }
        // Exit or activation keys unlock only on the key-up matching the remembered key-down, as
        // when locking.
        if (key in exitKeys || key in activationKeys) {
            if (isKeyDown) {
                pressedKey[0] = key
            } else if (event.type == KeyEventType.KeyUp) {
                if (pressedKey[0] == key) {
                    pressedKey[0] = null
                    state.update(false)
                }
            }
            return true
        }
        return false
    }

    return modifier
        .semantics(mergeDescendants = false) {
            contentDescription = label
            progressBarRangeInfo = ProgressBarRangeInfo(value, spec.range)
            clSliderLocked = state.current()
            if (enabled) {
                // Only when enabled: clamps the requested value to the range, sends it if it
                // differs, then reports onClick and always returns true.
                setProgress(label = semanticLabel) { target ->
                    val newValue = target.coerceIn(spec.range)
                    if (newValue != currentValue) {
                        currentOnValueChange(newValue)
                    }
                    currentOnClick()
                    true
                }
            }
        }
        .onPreviewKeyEvent(::handle)
        .onFocusChanged { focusState ->
            state.pending.value = focusState.isFocused
        }
        .focusable(
            enabled = enabled,
            interactionSource = interactionSource,
        )
}

/**
 * Border modifier that animates from transparent to primary while locked, using the fast effects
 * spec.
 */
@Composable
fun clSliderLockHint(
    modifier: Modifier,
    locked: Boolean,
    shape: Shape,
): Modifier {
    val borderColor = if (locked) {
        MaterialTheme.colorScheme.primary
    } else {
        Color.Transparent
    }
    val motion = rememberClMotion()
    val animatedBorderColor = animateColorAsState(
        targetValue = borderColor,
        animationSpec = motion.effectsSpec(ClMotionSpeed.Fast),
        label = "clSliderBorder",
    ).value
    return modifier.border(
        width = borderWidth,
        color = animatedBorderColor,
        shape = shape,
    )
}

@Composable
fun rememberClSliderState(): ClSliderState {
    // One state per call site, kept across recompositions; remember does not keep it across
    // configuration changes.
    return remember { ClSliderState() }
}

/**
 * Expands and fades in the two hint texts while locked; the exit fade uses the fast spec, so the
 * hint disappears faster than it appears.
 */
@Composable
internal fun clSliderLockHint(locked: Boolean, modifier: Modifier = Modifier) {
    val motion = rememberClMotion()
    val actionLabel = stringResource(R.string.slider_actionLabelAdjust)
    val customActionLabel = stringResource(R.string.slider_customActionLock)
    AnimatedVisibility(
        visible = locked,
        modifier = modifier.fillMaxWidth(),
        enter = expandVertically(animationSpec = motion.spatialSpec(ClMotionSpeed.Default)) +
            fadeIn(animationSpec = motion.effectsSpec(ClMotionSpeed.Default)),
        exit = shrinkVertically(animationSpec = motion.spatialSpec(ClMotionSpeed.Default)) +
            fadeOut(animationSpec = motion.effectsSpec(ClMotionSpeed.Fast)),
    ) {
        Column {
            Text(text = actionLabel)
            Text(text = customActionLabel)
        }
    }
}
