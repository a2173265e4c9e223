/*
 * Lays items out in one row, left to right, and shrinks them step by step until the row fits the
 * available width. Each composition collects the items again through the scope. SubcomposeLayout
 * measures every item at level 0. While the widths plus the gaps exceed the width, it remeasures
 * the lowest-priority item that still has a further level. Each item gets its level as a
 * parameter, a composition local and a semantics property.
 */
package com.k2.consolelauncher.core.presentation.components.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.Dp

/**
 * The default of 0 applies to content composed outside a FitLayout item.
 */
private val LocalFitLevel = staticCompositionLocalOf { 0 }

/** Level index at which a fit item is shown. */
var SemanticsPropertyReceiver.fitLevel by SemanticsPropertyKey<Int>("FitLevel")

@Composable
fun FitLayout(
    modifier: Modifier,
    spacing: Dp,
    content: FitLayoutScope.() -> Unit,
) {
    val scope = FitLayoutScope()
    scope.content()

    val items = scope.items.toList()

    BoxWithConstraints(modifier = modifier) {
        // The width limit comes from the outer BoxWithConstraints; the height limits come from the
        // SubcomposeLayout's own constraints.
        val availableWidth = constraints.maxWidth

        SubcomposeLayout { layoutConstraints ->
            val spacingPx = spacing.roundToPx()
            // Children get a minimum of zero and unbounded width, so each reports its natural
            // width at its current level.
            val childConstraints = Constraints(maxHeight = layoutConstraints.maxHeight)

            fun measure(index: Int, level: Int): Placeable =
                subcompose(index to level) {
                    Box(
                        modifier = Modifier.semantics { fitLevel = level },
                        contentAlignment = Alignment.CenterStart,
                    ) {
                        CompositionLocalProvider(LocalFitLevel provides level) {
                            items[index].content(level)
                        }
                    }
                }.first().measure(childConstraints)

            // Every item starts at level 0 and steps up, lowest priority first,
            // until the row fits the available width.
            val levels = IntArray(items.size) { 0 }
            val placeables = items.indices.map { index -> measure(index, levels[index]) }.toMutableList()

            fun totalWidth(): Int =
                placeables.sumOf { it.width } + spacingPx * (placeables.size - 1).coerceAtLeast(0)

            // The sort is ascending and stable: the lowest priority value steps through all its
            // levels before the next item changes, and ties keep their declaration order.
            val shrinkOrder = items.indices.sortedBy { index -> items[index].spec.priority }
            // For example, widths 120, 100 and 90 with 8px spacing total 326; with 300 available,
            // the first item in shrinkOrder is remeasured at level 1.
            while (totalWidth() > availableWidth) {
                // When every item is at its last level the row may still overflow; the loop stops instead
                // of spinning.
                val index = shrinkOrder.firstOrNull { levels[it] < items[it].spec.levels.lastIndex } ?: break
                levels[index]++
                placeables[index] = measure(index, levels[index])
            }

            // An empty item list gives a width and height of 0.
            val height = placeables.maxOfOrNull { it.height } ?: 0
            layout(
                layoutConstraints.constrainWidth(totalWidth()),
                layoutConstraints.constrainHeight(height),
            ) {
                var x = 0

                placeables.forEach { placeable ->
                    placeable.placeRelative(x = x, y = 0)
                    // Items sit at y 0 and can run past the reported width when the row still
                    // overflows.
                    x += placeable.width + spacingPx
                }
            }
        }
    }
}
