/*
 * Renders a list whose items can be reordered with a keyboard or gamepad, or dragged by a grip
 * handle, on top of the reorderable library's ReorderableColumn. ReorderableList keeps one focus
 * requester per position, reads the picked position from ReorderState.pickedIndex, and passes
 * pick-up, step, cancel and settle events on to its caller, adding click sounds and haptics. Each
 * item is wrapped in ReorderRow, which animates lift, shadow and a highlight band from its
 * selected and focused state. ReorderRow sends key events to reorderRowKey, which turns them into
 * those callbacks. Dragging by the grip handle goes through the library's own onMove and onSettle,
 * not through key events.
 */
package com.k2.consolelauncher.settings.presentation.components

import com.k2.consolelauncher.R
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.composables.icons.lucide.GripHorizontal
import com.composables.icons.lucide.Lucide
import com.k2.consolelauncher.core.presentation.LocalSoundEffects
import com.k2.consolelauncher.core.presentation.LocalVibrate
import com.k2.consolelauncher.settings.domain.ReorderState
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import com.k2.consolelauncher.ui.theme.rememberClMotion
import sh.calvin.reorderable.ReorderableColumn

/**
 * The shadow, the focus indicator and the background all use this shape, so all three follow the
 * same rounded outline.
 */
@JvmField
val RowShape: Shape = RoundedCornerShape(16.dp)

/**
 * The row's minimum height, applied after the caller's modifier and before the inner padding.
 */
val RowMinHeight = 48.dp

/**
 * The selected row's shadow animates up to this elevation and back down to 0 dp when the row is
 * deselected.
 */
val LiftShadowElevation = 8.dp

@Composable
fun ReorderRow(
    index: Int,
    selected: Boolean,
    enabled: Boolean,
    focusHandle: FocusRequester,
    onSelect: () -> Unit,
    onMove: (Int) -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier,
    handleModifier: Modifier,
    content: @Composable () -> Unit,
) {
    val motion = rememberClMotion()
    val colors = LocalThemeTokens.current.colors
    val focused = remember { mutableStateOf(false) }
    // A selected row scales to 1.03, so a 300 px-wide row draws at 309 px; the scaling is done in
    // graphicsLayer, so the layout size stays the same.
    val lift by animateFloatAsState(if (selected) 1.03f else 1.0f, motion.spatialSpec(ClMotionSpeed.Default), label = "reorderLift")
    val shadow by animateDpAsState(if (selected) LiftShadowElevation else 0.dp, motion.spatialSpec(ClMotionSpeed.Default), label = "reorderShadow")
    // The band uses the highlight colour while the row is selected or focused and fades to
    // transparent otherwise.
    val band by animateColorAsState(
        if (selected || focused.value) colors.highlight else Color.Transparent,
        motion.effectsSpec(ClMotionSpeed.Default),
        label = "reorderBand",
    )
    // rememberUpdatedState keeps one State object, so the key handler always reads the latest
    // enabled value without enabled being one of its remember keys.
    val enabledState = rememberUpdatedState(enabled)
    val keyHandler = remember(onSelect, enabledState, onMove, onCancel) {
        { event: KeyEvent -> reorderRowKey(event, enabledState.value, onSelect, onMove, onCancel) }
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("reorder-row-$index")
            .graphicsLayer {
                scaleX = lift
                scaleY = lift
            }
            .shadow(shadow, RowShape)
            .focusRequester(focusHandle)
            .onFocusChanged { focused.value = it.isFocused }
            .clFocusIndicator(RowShape, focused.value)
            .background(band, RowShape)
            .onKeyEvent(keyHandler)
            .focusable()
            .then(modifier)
            .heightIn(min = RowMinHeight)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Positions are shown 1-based, so index 0 displays "1".
        Text((index + 1).toString(), color = colors.muted, style = LocalThemeTokens.current.typography.label)
        // Content switches to onHighlight under the same condition that shows the band, so text
        // stays readable against it.
        CompositionLocalProvider(
            LocalContentColor provides if (!selected && !focused.value) colors.onSurface else colors.onHighlight,
        ) {
            content()
        }
        Icon(
            Lucide.GripHorizontal,
            stringResource(R.string.reorder_handle_description),
            Modifier.size(32.dp).padding(4.dp).then(handleModifier),
            tint = colors.muted,
        )
    }
}

@Composable
internal fun <T> ReorderableList(
    order: List<T>,
    state: ReorderState<T>,
    onPickUp: (Int) -> Unit,
    onMove: (Int) -> Unit,
    onDrop: () -> Unit,
    onCancel: () -> Unit,
    onSettle: (Int, Int) -> Unit,
    modifier: Modifier? = null,
    content: @Composable (T) -> Unit,
) {
    val effects = LocalSoundEffects.current
    val haptics = LocalVibrate.current
    val view = LocalView.current
    // Requesters are rebuilt only when the item count changes; they belong to positions, not to
    // items, so reordering a list of the same size keeps them.
    val focusHandles = remember(order.size) { List(order.size) { FocusRequester() } }
    // Runs again whenever the picked position or the list changes and moves focus to the picked
    // row, so focus follows the item as it steps; a null pickedIndex does nothing.
    LaunchedEffect(state.pickedIndex, order) {
        val index = state.pickedIndex ?: return@LaunchedEffect
        // Any exception from requestFocus, such as a requester not yet attached to a row, is
        // caught and ignored, and focus stays where it was.
        try {
            focusHandles.getOrNull(index)?.requestFocus()
        } catch (e: Throwable) {
        }
    }
    // A row counts as selected while it is dragged or key-picked, but only the key-picked row gets
    // enabled, so arrow steps act only on that row.
    ReorderableColumn(
        list = order,
        onSettle = { from, to ->
            effects.playClick()
            onSettle(from, to)
        },
        modifier = (modifier ?: Modifier).fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        onMove = { haptics.performViewFeedback(view) },
    ) { index, item, isDragging ->
        ReorderRow(
            index = index,
            selected = isDragging || state.pickedIndex == index,
            enabled = state.pickedIndex == index,
            focusHandle = focusHandles[index],
            onSelect = {
                effects.playClick()
                onPickUp(index)
            },
            onMove = { step ->
                haptics.tick()
                onMove(step)
            },
            onCancel = onCancel,
            modifier = Modifier,
            handleModifier = Modifier.draggableHandle(),
        ) {
            content(item)
        }
    }
}

/**
 * Returns true when the event is consumed. Confirm keys always select, whatever the value of
 * enabled. Arrows and B are consumed only while enabled; otherwise they pass on to other handlers.
 */
internal fun reorderRowKey(
    event: KeyEvent,
    enabled: Boolean,
    onSelect: () -> Unit,
    onStep: (Int) -> Unit,
    onCancel: () -> Unit,
): Boolean {
    val released = event.type == KeyEventType.KeyUp
    val key = event.key
    // Confirm keys act on release; their key down returns false and passes on unconsumed.
    if (key == Key.Enter || key == Key.NumPadEnter || key == Key.DirectionCenter || key == Key.ButtonA) {
        if (!released) return false
        onSelect()
        return true
    }
    if (key == Key.DirectionUp || key == Key.DirectionDown) {
        if (!enabled) return false
        // Steps are taken on key down so that holding the key repeats them. Up gives -1 and Down
        // gives +1, so onStep receives the signed offset from the current position.
        if (event.type == KeyEventType.KeyDown) {
            onStep(if (key == Key.DirectionUp) -1 else 1)
        }
        // The arrow's key up is also consumed while enabled, without taking a step.
        return true
    }
    // B is consumed on both down and up while enabled, but cancel fires only on release.
    if (key == Key.ButtonB && enabled) {
        if (released) onCancel()
        return true
    }
    // Every other key passes on unhandled.
    return false
}
