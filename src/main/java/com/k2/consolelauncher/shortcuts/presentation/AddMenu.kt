/*
 * Shows a popup list of AddMenuItem entries that grows out of an anchor rectangle, or out of the
 * bottom-end corner when there is none. One state holds the item whose submenu is open, and back
 * (dialog back or the B button) clears it before dismissing. A custom Layout measures the list and
 * a small clickable square, asks calculatePlacement where the list goes, and places both with
 * layers whose alpha, scale and rotation follow two Animatables started on first composition.
 * Focus is requested frame by frame after each submenu change so controller input lands in the
 * list. Outside an existing ClDialog the content is wrapped in one.
 */
package com.k2.consolelauncher.shortcuts.presentation

import android.view.KeyEvent
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialog
import com.k2.consolelauncher.core.presentation.components.dialogs.ClDialogDefaultProperties
import com.k2.consolelauncher.core.presentation.components.dialogs.LocalInClDialog
import com.k2.consolelauncher.core.presentation.components.dialogs.calculatePlacement
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.ClRingRoom
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import com.k2.consolelauncher.ui.theme.rememberClMotion
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Passed to calculatePlacement as anchorSize, derived from the same 56 dp used for marginPx.
 */
val AddMenuSize: Float = ClRingRoom.ringRoomExtent(56.0f)

@Composable
fun AddMenu(
    list: List<AddMenuItem>,
    onDismiss: () -> Unit,
    anchor: Rect?,
) {
    val items = list
    // Only one level is tracked: choosing a nested submenu replaces the value, so back from it
    // returns to the top list, not to its parent.
    val submenuPath = remember { mutableStateOf<AddMenuItem?>(null) }
    // Stored items always have a non-empty submenu, because only such items are ever assigned to
    // submenuPath.
    val currentItems = submenuPath.value?.submenu ?: items
    // Back leaves an open submenu first, then closes the menu.
    val onBack: () -> Unit = remember(onDismiss) {
        {
            if (submenuPath.value != null) {
                submenuPath.value = null
            } else {
                onDismiss()
            }
        }
    }
    // The key handler reads back through this state, so it calls the latest onBack even after
    // onDismiss changes.
    val currentOnBack = rememberUpdatedState(onBack)
    // Keyed on the open submenu, so opening or leaving one gives a new requester and a fresh focus
    // flag, and the effect below restarts for the new list.
    val focusRequester = remember(submenuPath.value) { FocusRequester() }
    val menuFocused = remember(submenuPath.value) { mutableStateOf(false) }
    LaunchedEffect(submenuPath.value) {
        // Keep asking for focus until the menu takes it, for at most 60 frames.
        for (attempt in 0 until 60) {
            if (menuFocused.value) break
            try {
                focusRequester.requestFocus()
            } catch (e: Throwable) {
                // The menu may not be attached yet; the next frame tries again.
            }
            // Waits one frame between attempts; with the break above, at most 60 requests are made
            // per submenu change.
            withFrameNanos { }
        }
    }
    val motion = rememberClMotion()
    // Drives the list's scale (0.85 at 0, 1.0 at 1) and the square's rotation (0 to 45 degrees);
    // starting at 1 under reduced motion leaves both already at rest.
    val menuAlpha = remember { Animatable(if (motion.reduced) 1.0f else 0.0f) }
    // Layer alpha of the list; it always fades in from 0, whether motion is reduced or not.
    val contentAlpha = remember { Animatable(0.0f) }
    val spatialSpec = MaterialTheme.motionScheme.defaultSpatialSpec<Float>()
    // Gates the Layout's alpha modifier: while false the whole Layout is drawn transparent, and
    // the effect sets it true on its first run.
    val reducedState = remember { mutableStateOf(motion.reduced) }
    LaunchedEffect(Unit) {
        reducedState.value = true
        // Launched so both fades run together; the effect itself then suspends on menuAlpha.
        launch { contentAlpha.animateTo(1.0f, spatialSpec) }
        menuAlpha.animateTo(1.0f, motion.spatialSpec(ClMotionSpeed.Default))
    }
    val windowOffset = remember { mutableStateOf(Offset.Zero) }
    val density = LocalDensity.current
    // Converted to whole pixels each composition; at density 2, 56 dp gives 112 px for marginPx
    // and 16 dp gives 32 px for edgePadding.
    val anchorSize = with(density) { AddMenuSize.dp.roundToPx() }
    val marginPx = with(density) { 56.0f.dp.roundToPx() }
    val edgePadding = with(density) { 16.0f.dp.roundToPx() }
    val content: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .onGloballyPositioned { windowOffset.value = it.positionInWindow() }
                .onKeyEvent { event ->
                    val keyEvent = event.nativeKeyEvent
                    val back = currentOnBack.value
                    // The B button acts as back once it is released.
                    if (keyEvent.keyCode != KeyEvent.KEYCODE_BUTTON_B) {
                        // Other keys stay unconsumed and pass on to the rest of the tree.
                        false
                    } else {
                        if (keyEvent.action == KeyEvent.ACTION_UP) {
                            back()
                        }
                        // Both the down and up of B are consumed, so the down event does not reach
                        // other handlers.
                        true
                    }
                },
        ) {
            Layout(
                content = {
                    Column(
                        modifier = Modifier
                            .focusRequester(focusRequester)
                            .onFocusChanged { if (it.hasFocus) menuFocused.value = true },
                    ) {
                        // An item with a non-empty submenu opens it in place; any other, including
                        // one with an empty submenu list, runs its action and then closes the
                        // whole menu.
                        currentItems.forEach { item ->
                            AddMenuItemView(
                                item = item,
                                onClick = {
                                    if (item.submenu != null && item.submenu.isNotEmpty()) {
                                        submenuPath.value = item
                                    } else {
                                        item.onClick()
                                        onDismiss()
                                    }
                                },
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                    }
                    Box(modifier = Modifier.clickable(onClick = onDismiss))
                },
                modifier = Modifier.alpha(if (reducedState.value) 1.0f else 0.0f),
                measurePolicy = MeasurePolicy { measurables, constraints ->
                    val containerSize = IntSize(constraints.maxWidth, constraints.maxHeight)
                    // The anchor in local coordinates; without one, the bottom-end corner.
                    val anchorRect = if (anchor != null) {
                        val localAnchor = anchor.translate(-windowOffset.value)
                        IntRect(
                            localAnchor.left.roundToInt(),
                            localAnchor.top.roundToInt(),
                            localAnchor.right.roundToInt(),
                            localAnchor.bottom.roundToInt(),
                        )
                    } else {
                        // Example: a 1080x1920 container with 32 px padding and a 112 px margin
                        // gives a square from (936, 1776) to (1048, 1888).
                        val right = containerSize.width - edgePadding
                        val bottom = containerSize.height - edgePadding
                        IntRect(right - marginPx, bottom - marginPx, right, bottom)
                    }
                    // The list may shrink to its content but never exceeds the container.
                    val menu = measurables[0].measure(constraints.copy(minWidth = 0, minHeight = 0))
                    val anchorGhost = measurables[1].measure(Constraints.fixed(marginPx, marginPx))
                    // Placement uses a marginPx square centred on the anchor rather than the
                    // anchor itself; in the example above the centre is (992, 1832) and half is
                    // 56.
                    val half = marginPx / 2
                    // Sizes go in packed, width in the high 32 bits and height in the low 32.
                    val placement = calculatePlacement(
                        IntRect(
                            anchorRect.center.x - half,
                            anchorRect.center.y - half,
                            anchorRect.center.x + half,
                            anchorRect.center.y + half,
                        ),
                        (menu.width.toLong() shl 32) or menu.height.toLong(),
                        (containerSize.width.toLong() shl 32) or containerSize.height.toLong(),
                        anchorSize,
                        false,
                    )
                    // The menu grows out of the anchor's centre.
                    val origin = TransformOrigin(
                        ((anchorRect.center.x - placement.offset.x).toFloat() / menu.width.coerceAtLeast(1))
                            .coerceIn(0.0f, 1.0f),
                        ((anchorRect.center.y - placement.offset.y).toFloat() / menu.height.coerceAtLeast(1))
                            .coerceIn(0.0f, 1.0f),
                    )
                    layout(containerSize.width, containerSize.height) {
                        // Alpha, scale and origin are read inside the layer block, so animation
                        // frames redraw the layer without measuring again.
                        menu.placeWithLayer(placement.offset) {
                            alpha = contentAlpha.value
                            val scale = if (motion.reduced) 1.0f else 0.85f + 0.15f * menuAlpha.value
                            scaleX = scale
                            scaleY = scale
                            transformOrigin = origin
                        }
                        // The square sits on the spot the placement was computed from and turns to
                        // 45 degrees as menuAlpha reaches 1.
                        anchorGhost.placeWithLayer(anchorRect.center.x - half, anchorRect.center.y - half) {
                            rotationZ = 45.0f * menuAlpha.value
                        }
                    }
                },
            )
        }
    }
    // Inside an existing ClDialog the content is placed directly; otherwise a new ClDialog gets
    // onBack, so its back action follows the same submenu-first rule.
    if (LocalInClDialog.current) {
        content()
    } else {
        ClDialog(onBack, ClDialogDefaultProperties) {
            content()
        }
    }
}

@Composable
fun AddMenuItemView(
    item: AddMenuItem,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // Each row takes its shape and fill from the theme's Row surface; the icon has no content
    // description, so the text is its only label.
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = LocalThemeTokens.current.shapes.small,
        color = LocalThemeTokens.current.surfaces.surfaceFor(SurfaceKind.Row).fill,
        contentColor = MaterialTheme.colorScheme.onSurface,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = item.icon,
                contentDescription = null,
                tint = LocalThemeTokens.current.colors.text,
                modifier = Modifier.width(24.0f.dp)
                    .height(24.0f.dp),
            )
            Text(item.text)
        }
    }
}
