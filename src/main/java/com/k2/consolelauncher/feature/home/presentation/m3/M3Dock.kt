/*
 * Draws a home-screen dock as a pill of items, with a label chip below it that sits under the
 * focused item. dockBar owns two pieces of state, the focused dock id and that item's horizontal
 * center, and passes both to DockRow. When an item gains focus, DockRow records its id and calls
 * trackDockCenter, which computes the center from the layout coordinates the item last reported.
 * dockLabel then offsets its chip by that center minus half the chip's measured width. Each
 * dockItem animates its tint and fill from its focused flag, and on activation records a launch
 * source from its window bounds before calling the state's click handler.
 */
package com.k2.consolelauncher.feature.home.presentation.m3

import android.graphics.Rect
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.LaunchSource
import com.k2.consolelauncher.core.model.DockId
import com.k2.consolelauncher.core.presentation.components.clActivateOnA
import com.k2.consolelauncher.core.presentation.components.clSurfaceContainer
import com.k2.consolelauncher.core.presentation.components.drawsSurfaceContainer
import com.k2.consolelauncher.core.presentation.slots.previewPart
import com.k2.consolelauncher.feature.home.presentation.DockButtonOverlay
import com.k2.consolelauncher.feature.home.presentation.DockColorMode
import com.k2.consolelauncher.feature.home.presentation.DockIcon
import com.k2.consolelauncher.feature.home.presentation.DockRemovalDialog
import com.k2.consolelauncher.feature.home.presentation.DockState
import com.k2.consolelauncher.feature.home.presentation.dockReturnFocus
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.LocalReducedMotion
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import com.k2.consolelauncher.ui.theme.focusScaleModifier
import com.k2.consolelauncher.ui.theme.rememberClMotion
import kotlin.math.roundToInt

/** Shows [label] in a chip placed from [labelWidth]; shows nothing while either is missing. */
@Composable
fun dockLabel(label: String?, labelWidth: Float, metrics: M3HomeMetrics, style: TextStyle) {
    // Starts at 0, so the first placement puts the chip's left edge at the center; once
    // onSizeChanged reports the real width, the offset lambda reads it again. For example, a
    // center of 130 and a chip width of 80 give an x offset of 90.
    val chipWidth = remember { mutableFloatStateOf(0f) }
    Box(
        Modifier
            .fillMaxWidth()
            .padding(top = metrics.layout.dockLabelGap)
            .height(metrics.layout.dockLabelHeight),
    ) {
        // A NaN width means no item has reported a center yet, which is the initial value from
        // dockBar. A null label means nothing is focused, so the chip disappears even though the
        // last center is kept.
        if (label != null && !labelWidth.isNaN()) {
            M3Chrome(
                modifier = Modifier
                    .offset { IntOffset((labelWidth - chipWidth.floatValue / 2f).roundToInt(), 0) }
                    .onSizeChanged { chipWidth.floatValue = it.width.toFloat() },
                horizontalPadding = 10.dp,
            ) {
                Text(label, style = style)
            }
        }
    }
}

/** The M3 pill dock: a column holding the pill with the dock items and, below it, the focused item's label. */
@Composable
fun dockBar(state: DockState, metrics: M3HomeMetrics, modifier: Modifier = Modifier) {
    val layout = metrics.layout
    val type = M3HomeType(layout)
    // Both states are written only by DockRow's focus handlers; centerX stays NaN until the first
    // focused item is attached.
    val focusedId = remember { mutableStateOf<DockId?>(null) }
    val centerX = remember { mutableFloatStateOf(Float.NaN) }
    val focused = focusedId.value
    // A blank custom label falls back to the dock id's name.
    val label = focused?.let { id -> state.buttonNamesState.value[id]?.takeIf { it.isNotBlank() } ?: id.name }
    val iconMode = state.colorModeState.value == DockColorMode.IconOnly
    val anyIcon = state.themedIconsState.value.values.any { it != null }
    // opaque is false only in IconOnly mode with at least one non-null themed icon; the pill then
    // has a transparent background and no border.
    val opaque = !(iconMode && anyIcon)
    val background = if (opaque) LocalThemeTokens.current.colors.paneBackground else Color.Transparent
    val pillHeight = layout.dockHeight
    val surface = ClTheme.tokens.surfaces.dock
    val shape = ClTheme.tokens.shapes.capsule
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // When the dock surface token draws its own container, that container replaces the
        // background and border branch, and the row supplies the pill height itself.
        if (drawsSurfaceContainer(surface)) {
            Box(Modifier.testTag("m3-dock-pill").previewPart().clSurfaceContainer(surface)) {
                DockRow(state, metrics, pillHeight, focusedId, centerX)
            }
        } else {
            val border = if (opaque) Modifier.border(1.dp, LocalThemeTokens.current.colors.border, shape) else Modifier
            Box(
                Modifier
                    .testTag("m3-dock-pill")
                    .height(pillHeight)
                    .previewPart()
                    .then(border)
                    .background(background, shape),
            ) {
                DockRow(state, metrics, pillHeight, focusedId, centerX)
            }
        }
        // The chip reads the same centerX that focus changes write, so it follows focus without
        // any other wiring.
        dockLabel(label, centerX.floatValue, metrics, type.titleStyle)
    }
    // The removal dialog is emitted after the column, as its sibling rather than a child of it.
    DockRemovalDialog(state)
}

/** The dock items of the pill; the focused one is tracked in [focusedId] and its center in [centerX]. */
@Composable
private fun DockRow(
    state: DockState,
    metrics: M3HomeMetrics,
    pillHeight: Dp,
    focusedId: MutableState<DockId?>,
    centerX: MutableFloatState,
) {
    Row(
        Modifier.height(pillHeight).padding(horizontal = metrics.layout.dockPad),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // key(id) ties each item's remembered coordinates to its dock id, so reordering the
        // buttons does not hand one item another's position.
        state.orderedButtons().forEach { id ->
            key(id) {
                // Refreshed on every global positioning, then read only at the moment focus
                // arrives.
                val coordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }
                dockItem(
                    state,
                    id,
                    focusedId.value == id,
                    metrics,
                    Modifier
                        .onGloballyPositioned { coordinates.value = it }
                        .onFocusChanged {
                            // Gaining focus always claims the slot. Losing it clears the slot only
                            // if this item still holds it, so when focus moves from A to B, A's
                            // loss cannot erase B even if it arrives after B's gain.
                            if (it.isFocused) {
                                focusedId.value = id
                                // The center is computed only on focus gain, so if a focused item
                                // moves, the chip keeps the old center until focus arrives again.
                                trackDockCenter(coordinates, centerX)
                            } else if (focusedId.value == id) {
                                focusedId.value = null
                            }
                        },
                )
            }
        }
    }
}

/** Stores the horizontal center of the coordinates held in [traceId] into [block], if they are attached. */
fun trackDockCenter(traceId: MutableState<LayoutCoordinates?>, block: MutableFloatState) {
    // A missing or detached coordinate leaves block unchanged, keeping the previous center or the
    // initial NaN.
    val coordinates = traceId.value?.takeIf { it.isAttached } ?: return
    // For example, left 100 and width 60 give a center of 130.
    val left = coordinates.localToRoot(androidx.compose.ui.geometry.Offset.Zero).x
    block.floatValue = coordinates.size.width / 2.0f + left
}

/**
 * One dock button. isTimerDisplaying receives whether this item is the focused one, and it drives
 * the tint, fill, focus scale and focus ring. The button stores its own bounds so an activation
 * can describe where the launch came from.
 */
@Composable
fun dockItem(
    state: DockState,
    id: DockId,
    isTimerDisplaying: Boolean,
    metrics: M3HomeMetrics,
    modifier: Modifier,
) {
    val colors = LocalThemeTokens.current.colors
    val popupName = state.buttonNamesState.value[id]
    // Unlike the chip label in dockBar, a blank custom name is used here as it stands rather than
    // replaced by the id name.
    val glanceTitle = stringResource(R.string.dock_button_label, popupName ?: id.name)
    // These dock ids use the accent tint.
    val baseTint = when (id) {
        DockId.SETTINGS, DockId.ANDROID_SETTINGS, DockId.BLUETOOTH_SETTINGS, DockId.ROTATE_SCREEN -> colors.accent
        else -> colors.iconTint
    }
    val motion = rememberClMotion()
    // A focused item switches to the on-highlight color, whatever its base tint.
    val targetTint = if (isTimerDisplaying) colors.onHighlight else baseTint
    val speed = ClMotionSpeed.Default
    val tint = animateColorAsState(targetTint, motion.effectsSpec(speed), label = "dockTint")
    // The fill fades the highlight between alpha 0 and 1 with the same spec as the tint, so color
    // and fill change together.
    val fill = animateColorAsState(
        colors.highlight.copy(alpha = if (isTimerDisplaying) 1.0f else 0.0f),
        motion.effectsSpec(speed),
        label = "dockFill",
    )
    val view = LocalView.current
    val reducedMotion = LocalReducedMotion.current
    // A plain one-slot array instead of state, so the per-layout writes never trigger
    // recomposition; onActivate reads the slot only when it runs.
    val coordinates = remember { arrayOfNulls<LayoutCoordinates>(1) }
    // The lambda is rebuilt only when one of these keys changes; the coordinates are read through
    // the stable array.
    val onActivate: () -> Unit = remember(state, id, coordinates, view, reducedMotion) {
        {
            // The launch starts from the button's bounds in its window, on the view's display.
            state.launchSource = coordinates[0]?.takeIf { it.isAttached }?.boundsInWindow()?.let { bounds ->
                LaunchSource(
                    view,
                    Rect(bounds.left.roundToInt(), bounds.top.roundToInt(), bounds.right.roundToInt(), bounds.bottom.roundToInt()),
                    view.display?.displayId ?: 0,
                    reducedMotion,
                )
            }
            // launchSource is set before the click handler runs, so the handler sees the current
            // bounds, or null if the button was detached. A view without a display falls back to
            // display id 0.
            state.onButtonClick(id)
        }
    }
    val shape = ClTheme.tokens.shapes.capsule
    // The width is one dock pitch and the height fills the row. A-button activation and a plain
    // click share onActivate, and the click shows no indication because focus feedback comes from
    // the fill and the ring.
    Box(
        modifier
            .width(metrics.layout.dockPitch)
            .fillMaxHeight()
            .onGloballyPositioned { coordinates[0] = it }
            .dockReturnFocus(id)
            .clActivateOnA(onActivate)
            .clickable(interactionSource = null, indication = null, onClick = onActivate),
        contentAlignment = Alignment.Center,
    ) {
        // The visible circle is sized by dockCircle inside the wider pitch, and the scale, fill
        // and focus ring all follow the focused flag.
        Box(
            Modifier
                .size(metrics.layout.dockCircle)
                .focusScaleModifier(isTimerDisplaying)
                .background(fill.value, shape)
                .clFocusIndicator(shape, isTimerDisplaying, ringColor = colors.paneBackground, glowColor = tint.value, thickness = 2.dp),
            contentAlignment = Alignment.Center,
        ) {
            // The overlay is composed after the icon, so the Box stacks it on top.
            DockIcon(state.iconSpec(id), id, tint.value, glanceTitle)
            DockButtonOverlay(state, id)
        }
    }
}
