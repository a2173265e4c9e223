package com.k2.consolelauncher.feature.home.presentation

import android.widget.FrameLayout
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.viewinterop.AndroidView
import com.k2.consolelauncher.core.domain.Haptics
import com.k2.consolelauncher.core.presentation.LocalVibrate
import com.k2.consolelauncher.core.model.HomeWidget
import com.k2.consolelauncher.shortcuts.domain.WidgetEntity
import com.k2.consolelauncher.shortcuts.presentation.WidgetHostController

/**
 * Widget cell hosting the widget's view; a long press on the cell calls [onLongPress].
 */
@Composable
fun WidgetCell(
    entity: WidgetEntity,
    controller: WidgetHostController,
    modifier: Modifier = Modifier,
    onLongPress: (() -> Unit)?,
) {
    // Keeps the latest callback without restarting pointerInput(Unit), whose key never changes and
    // would otherwise capture the first lambda.
    val onLongPressState = rememberUpdatedState(onLongPress)
    val haptics: Haptics = LocalVibrate.current
    AndroidView(
        factory = { context -> FrameLayout(context) },
        modifier = modifier.fillMaxSize().widgetLongPress {
            // The callback fires before the haptic tick, both only after the long-press timeout.
            onLongPressState.value?.invoke()
            haptics.tick()
        },
        update = { container -> controller.attachHostView(container, HomeWidget(entity.appWidgetId, entity.provider, entity.label)) },
    )
}

/**
 * Manual long-press detection. Events are read in the initial pass: press down, wait up
 * to the platform long-press threshold; if the press is still held at timeout, fire
 * [onLongPress] and consume the rest of the gesture.
 */
private fun Modifier.widgetLongPress(onLongPress: () -> Unit): Modifier =
    pointerInput(Unit) {
        awaitEachGesture {
            // Reading in the Initial pass with requireUnconsumed false sees the press before the
            // hosted widget view can claim it.
            val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
            // Ends early on release, on losing the pointer or on moving past touch slop.
            val released = withTimeoutOrNull(viewConfiguration.longPressTimeoutMillis) {
                while (true) {
                    val change = awaitPointerEvent(PointerEventPass.Initial).changes
                        .firstOrNull { it.id == down.id }
                    if (change == null || change.changedToUpIgnoreConsumed() ||
                        (change.position - down.position).getDistance() > viewConfiguration.touchSlop
                    ) {
                        // Any of these ends the wait with a non-null result, which means no long
                        // press.
                        return@withTimeoutOrNull Unit
                    }
                }
            }
            // Only a timeout yields null; a release, lost pointer or slop move skips the long
            // press.
            if (released != null) return@awaitEachGesture
            // Timed out: still pressed → long press. Drain until release.
            onLongPress()
            while (true) {
                val change = awaitPointerEvent(PointerEventPass.Initial).changes
                    .firstOrNull { it.id == down.id } ?: break
                // Consuming every remaining event keeps the widget from also treating the held
                // press as a tap or drag.
                change.consume()
                if (change.changedToUpIgnoreConsumed()) break
            }
        }
    }
