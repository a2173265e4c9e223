package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Wraps [content] so that an enclosing [FitColumn] may drop it when it does not fit.
 */
@Composable
fun fitDroppable(content: @Composable () -> Unit) {
    // The Box carries the droppable marker, so the content itself needs no parent data of its own.
    Box(modifier = Modifier.droppable()) { content() }
}

/** Tags the child's parent data with [DroppableData]. */
private fun Modifier.droppable(): Modifier =
    then(
        object : ParentDataModifier {
            // Every droppable child gets the same singleton, which the column matches by identity.
            override fun Density.modifyParentData(parentData: Any?): Any = DroppableData.DEFAULT
        },
    )

/**
 * A vertical fit column: lays children out top to bottom with [spacing] between them.
 * - a [fitDroppable] child is left out when it would overflow a bounded height, and so is
 *   every droppable child after it;
 * - any other child is always placed.
 * Children are measured without minimum sizes and with unbounded height; the column is as
 * wide as its widest placed child, clamped to the constraints.
 */
@Composable
fun FitColumn(spacing: Dp, modifier: Modifier, content: @Composable () -> Unit) {
    val measurePolicy = remember(spacing) {
        MeasurePolicy { measurables, constraints ->
            val spacingPx = spacing.roundToPx()
            val childConstraints = constraints.copy(minWidth = 0, minHeight = 0)
            val placed = mutableListOf<Pair<Placeable, Int>>() // placeable to its y offset
            var y = 0
            var markerDone = false

            measurables.forEach { measurable ->
                val placeable = measurable.measure(childConstraints.copy(maxHeight = Constraints.Infinity))
                // Spacing goes only between placed children, so a dropped child leaves no gap.
                val top = if (placed.isEmpty()) 0 else y + spacingPx
                // Once one droppable child is dropped, every later droppable child is dropped too,
                // even if it would fit.
                if (measurable.parentData === DroppableData.DEFAULT &&
                    (markerDone || constraints.hasBoundedHeight && top + placeable.height > constraints.maxHeight)
                ) {
                    markerDone = true
                    return@forEach
                }
                placed.add(placeable to top)
                y = top + placeable.height
            }

            val width =
                (placed.maxOfOrNull { it.first.width } ?: 0)
                    .coerceIn(constraints.minWidth, constraints.maxWidth)
            // With unbounded height the upper clamp is Int.MAX_VALUE, so the column takes the
            // placed children's total.
            val height = y.coerceIn(
                constraints.minHeight,
                constraints.maxHeight.takeIf { constraints.hasBoundedHeight } ?: Int.MAX_VALUE,
            )
            layout(width, height) {
                placed.forEach { (placeable, top) -> placeable.place(0, top) }
            }
        }
    }
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}
