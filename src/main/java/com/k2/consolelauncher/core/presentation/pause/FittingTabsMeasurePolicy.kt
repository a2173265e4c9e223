package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

/**
 * The pause-menu tab row: a contiguous window of tabs clipped to what fits in the maximum width,
 * always containing [selectedIndex]. Tabs are placed left to right, separated by a fixed gap.
 */
internal class FittingTabsMeasurePolicy(
    private val minTabWidthDp: Dp,
    private val selectedIndex: Int,
) : MeasurePolicy {
    /**
     * Measures every tab but places only the window first..last. Tabs outside it stay unplaced, so
     * they are not drawn.
     */
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Spacing between neighbouring tabs.
        val gap = minTabWidthDp.roundToPx()
        // Tabs measure without a width limit, so the window is computed from their real widths.
        val tabs = measurables.map { it.measure(constraints.copy(minWidth = 0, maxWidth = Constraints.Infinity)) }
        val widths = tabs.map { it.width }
        val maxW = constraints.maxWidth

        val (first, last, rowWidth) =
            if (widths.isEmpty()) {
                // With no tabs, last = -1 makes the placement loop 0..-1 empty and the row zero
                // wide.
                TabWindow(0, -1, 0)
            } else {
                // Clamping keeps an index of -1 (page not in the list) or one past the end from
                // selecting outside the row.
                val selected = selectedIndex.coerceIn(0, widths.lastIndex)
                // Longest run from the first tab that fits; -1 when not even the first tab fits.
                var end = widths.indices
                    .takeWhile { i -> sumWidths(gap, widths, 0, i) <= maxW }
                    .lastOrNull() ?: -1
                // Worked example: widths 30,30,30, gap 4, maxW 70, selected 2. The initial fit
                // gives end=1 (30+4+30=64). One slide gives start=1, end=2.
                var start = 0
                // Slide the window right until it reaches the selected tab, refilling it after each step.
                while (selected > end && start < selected) {
                    start++
                    end = maxOf(end, start)
                    // Grows the window rightwards while the next tab still fits. The loop stops at
                    // the first tab that overflows, even if a later, narrower one would fit.
                    while (end + 1 < widths.size && sumWidths(gap, widths, start, end + 1) <= maxW) end++
                }
                // Not even the selected tab fits: show it alone; the reported width is clamped to the constraints.
                if (end < start) end = start
                // A lone tab wider than maxW is reported at maxW, so the placeable may still draw
                // past the row's reported width.
                TabWindow(start, end, sumWidths(gap, widths, start, end).coerceIn(0, maxW.coerceAtLeast(0)))
            }
        // The row height is the tallest measured tab, including tabs outside the window.
        val height = tabs.maxOfOrNull { it.height } ?: 0
        return layout(rowWidth, height) {
            var x = 0
            for (i in first..last) {
                tabs[i].placeRelative(x, 0)
                // Advances by the tab's unconstrained width plus the gap, matching how sumWidths
                // counts the window.
                x += widths[i] + gap
            }
        }
    }
}
