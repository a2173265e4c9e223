package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntRect
import kotlin.math.roundToInt

/**
 * [MeasurePolicy] that measures the pane content and places it at the anchored position.
 *
 * Measures the child without minimum size, then uses [calculatePlacement] to position it near
 * [bounds], shifted into the pane's own coordinates by [positionState].
 *
 * @param bounds Anchor bounds in pixels.
 * @param gap Pixel distance between the anchor edge and the popup.
 * @param positionState Position of the pane; [bounds] are translated by its negation.
 */
private class AnchoredPaneMeasurePolicy(
    private val bounds: Rect, private val gap: Int, private val positionState: MutableState<Offset>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>, constraints: Constraints
    ): MeasureResult {
        // The pane fills the incoming max constraints, which stand in for the window size. An
        // unbounded max would make this and the layout size invalid.
        val windowSize =
            (constraints.maxWidth.toLong() shl 32) or (constraints.maxHeight.toLong() and 0xFFFFFFFFL)
        // Minimums are dropped so the content takes its natural size instead of being stretched to
        // fill the pane.
        val placeable = measurables.first().measure(
            constraints.copy(
                minWidth = 0,
                minHeight = 0,
            )
        )
        val popupSize =
            (placeable.width.toLong() shl 32) or (placeable.height.toLong() and 0xFFFFFFFFL)
        // bounds are in outer coordinates; subtracting the pane's position expresses them relative
        // to the pane's top-left.
        val anchorBounds = bounds.translate(-positionState.value)
        val placement = calculatePlacement(
            bounds = IntRect(
                anchorBounds.left.roundToInt(),
                anchorBounds.top.roundToInt(),
                anchorBounds.right.roundToInt(),
                anchorBounds.bottom.roundToInt()
            ),
            popupSize = popupSize,
            windowSize = windowSize,
            gap = gap,
            shiftRight = true
        )
        return layout(
            width = (windowSize shr 32).toInt(),
            height = (windowSize and 0xFFFFFFFFL).toInt(),
        ) {
            placeable.place(placement.offset)
        }
    }
}
