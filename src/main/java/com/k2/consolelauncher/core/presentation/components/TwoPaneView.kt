/*
 * Stacks a backdrop and a front layer in one full-size box, with the front layer inside an
 * elevated surface. When enabled, a downward drag on the front layer calls the backdrop callback
 * once per gesture. TwoPaneView substitutes a no-op callback when none is given and passes its
 * drag flag straight through to FrontPane.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/**
 * Elevated front pane; remembers its measured height and forwards downward drags
 * to [onBackdropClick] when [enabledDragGesture] is set.
 */
@Composable
fun FrontPane(
    onBackdropClick: () -> Unit,
    enabledDragGesture: Boolean,
    frontView: @Composable () -> Unit
) {
    // Held in dp and rewritten on every size change, converted with the current density. It starts
    // at zero before the first measurement.
    val frontHeight = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current

    Surface(
        modifier = Modifier,
        tonalElevation = 4.dp,
        shadowElevation = 4.dp
    ) {
        Box(
            modifier = Modifier
                .onSizeChanged { size -> frontHeight.value = with(density) { size.height.toDp() } }
                .pointerInput(enabledDragGesture) {
                    // pointerInput is keyed on the flag, so toggling it restarts this block. When
                    // the flag is false the block returns at once and no drag detector runs.
                    if (enabledDragGesture) {
                        var fired = false
                        // fired is reset at each drag start, so a drag with deltas 3, 5, 4 calls
                        // onBackdropClick once, on the 3. Upward or zero deltas never trigger it.
                        detectVerticalDragGestures(onDragStart = { fired = false }) { _, dragAmount ->
                            if (dragAmount > 0 && !fired) {
                                fired = true
                                onBackdropClick()
                            }
                        }
                    }
                }
        ) {
            frontView()
        }
    }
}

/**
 * Full-size two-pane surface: [content] behind, [frontView] in a [FrontPane] on top.
 */
@Composable
fun TwoPaneView(
    frontView: @Composable () -> Unit,
    content: @Composable () -> Unit,
    onBackdropClick: (() -> Unit)? = null,
    enabledDragGesture: Boolean = true
) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        shape = RectangleShape,
        color = MaterialTheme.colorScheme.surface
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // Composed first so that the front pane, added after it in the same box, is drawn on
            // top of it.
            content()
            FrontPane(
                onBackdropClick = onBackdropClick ?: {},
                enabledDragGesture = enabledDragGesture,
                frontView = frontView
            )
        }
    }
}
