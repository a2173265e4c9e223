package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/**
 * Stacks the cards vertically: cards without a weight are measured first,
 * weighted cards share the height that is left.
 */
internal class PauseCardMeasurePolicy(
    private val specs: List<PauseCardSpec>,
    private val spacing: Int,
    private val maxHeight: Int,
    private val minHeight: Int,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val width = constraints.maxWidth
        // Every card has a matching measurable, indexed by position in specs; a shorter specs list
        // would throw.
        val totalWeight = specs.sumOf { it.weight.toDouble() }.toFloat()
        val spacingTotal = ((specs.size - 1).coerceAtLeast(0)) * spacing
        val hasTotalHeight = maxHeight != Int.MAX_VALUE
        val placeables = arrayOfNulls<Placeable>(measurables.size)
        var fixedHeight = 0
        measurables.forEachIndexed { index, measurable ->
            val spec = specs[index]
            // Cards with a non-positive weight (or NaN) are measured at their own height before any
            // weighted card.
            if (!(spec.weight > 0f)) {
                var cardMaxHeight: Int
                if (spec.highlighted && hasTotalHeight) {
                    // Leave at least 96dp for every card after this one.
                    val minimumOtherHeight = 96.dp.roundToPx()
                    // For example, with max 1000, spacing total 20, 100 already fixed, and two
                    // later cards at 96dp each, this gives 1000−20−100−192 = 688.
                    cardMaxHeight = maxHeight - spacingTotal - fixedHeight - (specs.size - 1 - index) * minimumOtherHeight
                    val minFillHeight = spec.minHeight.roundToPx()
                    // The spec's minHeight in dp acts as a floor that overrides the reserve
                    // for later cards; the height never goes below 1 pixel.
                    if (cardMaxHeight < minFillHeight) {
                        cardMaxHeight = minFillHeight
                    }
                    if (cardMaxHeight < 1) {
                        cardMaxHeight = 1
                    }
                } else {
                    cardMaxHeight = 20000
                    // A lone unweighted card is capped by the bounded height, clamped to the range
                    // 1..20000.
                    if (specs.size == 1 && maxHeight != Int.MAX_VALUE) {
                        cardMaxHeight = maxHeight.coerceIn(1, 20000)
                    }
                }
                val placeable = measurable.measure(Constraints(width, width, 0, cardMaxHeight))
                fixedHeight += placeable.height
                placeables[index] = placeable
            }
        }
        // With unbounded height, weighted cards share 0 minus the measured height, which is
        // negative and clamped below.
        val availableHeight = if (!hasTotalHeight) 0 else maxHeight
        var measuredHeight = 0
        for (index in 0 until measurables.size) {
            val placeable = placeables[index]
            measuredHeight += if (placeable != null) placeable.height else 0
        }
        val availableWeightHeight = availableHeight - measuredHeight - spacingTotal
        val hasHighlightedCard = specs.any { it.highlighted }
        val heights = specs.mapIndexed { index, spec ->
            val weight = spec.weight
            if (weight > 0f) {
                // Each weighted card gets its share of what remains, for example a weight of 1 out
                // of 3 with 600 pixels left gives 200.
                var height = (weight / totalWeight * availableWeightHeight).toInt()
                // With a highlighted card and bounded height, weighted cards may shrink to 0.
                // Otherwise each is at least minHeight, even if that overflows.
                if (hasHighlightedCard && hasTotalHeight) {
                    if (height < 0) {
                        height = 0
                    }
                } else {
                    height = maxOf(minHeight, height)
                }
                height
            } else {
                placeables[index]!!.height
            }
        }
        val cardPlaceables = measurables.mapIndexed { index, measurable ->
            var placeable = placeables[index]
            if (placeable == null) {
                val height = heights[index]
                if (!((width >= 0) and (height >= 0))) {
                    throw IllegalArgumentException("width and height must be >= 0")
                }
                placeable = measurable.measure(Constraints.fixed(width, height))
            }
            placeable
        }
        val contentHeight = heights.sum() + spacingTotal
        // The layout never reports less than a bounded max height, even when the cards are
        // shorter.
        val layoutHeight = if (maxHeight != Int.MAX_VALUE) maxOf(contentHeight, maxHeight) else contentHeight
        return layout(width, layoutHeight) {
            // The cards are placed top to bottom, [spacing] apart.
            var y = 0
            for (placeable in cardPlaceables) {
                placeable.place(0, y)
                y += placeable.height + spacing
            }
        }
    }
}
