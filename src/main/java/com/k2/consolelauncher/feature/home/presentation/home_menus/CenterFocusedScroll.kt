/*
 * Scrolls the ScrollState so the given grid cell's center lines up with the viewport's center. It
 * first waits for a laid-out viewport, and returns early when placement is null or the visible
 * flag is clear.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

import com.k2.consolelauncher.ui.theme.ClMotion
import com.k2.consolelauncher.ui.theme.ClMotionSpeed

import kotlin.math.roundToInt

import kotlinx.coroutines.flow.first

import unnamed.GridItemInfo

internal suspend fun centerFocusedCell(
    placement: GridItemInfo?,
    metrics: StreamCellMetrics,
    scrollState: ScrollState,
    motion: ClMotion,
    visible: State<Boolean>,
) {
    // A null placement means there is no cell to center, so nothing waits or scrolls.
    val cell = placement ?: return
    // Suspends until the scroll container reports a laid-out viewport.
    snapshotFlow { scrollState.viewportSize > 0 }.first { it.focusedValueIdentity() }
    // Skips the scroll when the visible flag is clear, checked after the viewport wait.
    if (!visible.value) return
    // The cell's start edge in pixels is the inset plus column times cell width, and its end edge
    // is span cell widths further on.
    val focusedItemStart = metrics.startInsetPx + (cell.column * metrics.cellWidthPx)
    val focusedItemEnd = focusedItemStart + (cell.columnSpan * metrics.cellWidthPx)
    // Example: inset 16, column 1, span 2 and width 100 give edges 116 and 316 with midpoint 216,
    // so a 300 px viewport yields 216 - 150 = 66.
    val targetIndex = (((focusedItemStart + focusedItemEnd) / 2f) - (scrollState.viewportSize / 2f)).roundToInt()
    // Clamping to 0..maxValue turns the negative targets of early columns into 0, and
    // coerceAtLeast keeps the upper bound from falling below 0.
    scrollState.animateScrollTo(
        targetIndex.coerceIn(0, scrollState.maxValue.coerceAtLeast(0)),
        motion.effectsSpec(ClMotionSpeed.Default),
    )
}
