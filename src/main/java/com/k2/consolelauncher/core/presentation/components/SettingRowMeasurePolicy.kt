/*
 * Decides whether a setting row's end slot fits beside its head or must drop below it. The
 * decision uses the end slot's min intrinsic width, a 72dp minimum head width and the incoming max
 * width. Stacked rows fill the width with the end slot indented by spacing. Side-by-side rows
 * measure the end first and give the head whatever width remains.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal class SettingRowMeasurePolicy(
    private val stackWhenNarrow: Boolean,
    private val spacing: Dp,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // first throws if no child carries the tag, so SettingRowLayout must always supply both
        // ids.
        val head = measurables.first { it.layoutId == "head" }
        val end = measurables.first { it.layoutId == "end" }
        // Rows that may stack keep a 12dp gap between head and end, and rows that may not keep
        // 4dp.
        val horizontalGapPx = if (stackWhenNarrow) 12.dp.roundToPx() else 4.dp.roundToPx()
        val stackedGapPx = 4.dp.roundToPx()
        val spacingPx = spacing.roundToPx()
        // Unbounded width becomes Int.MAX_VALUE, which equals Constraints.Infinity, so the later
        // Infinity checks detect this case.
        val maxWidth = if (constraints.hasBoundedWidth) constraints.maxWidth else Int.MAX_VALUE
        val childConstraints = Constraints(maxHeight = constraints.maxHeight)
        val endIntrinsicWidth =
            end.minIntrinsicWidth(Constraints.Infinity)
        val minComfortableHeadWidth = 72.dp.roundToPx()
        // Example at density 1 with spacing 16: maxWidth 400, end 200 gives 400-12-200=188, which
        // is at least 72+16=88, so the row is comfortable.
        val comfortableLayout = maxWidth - horizontalGapPx - endIntrinsicWidth >= minComfortableHeadWidth + spacingPx

        // && binds tighter than ||, so a comfortable row still stacks when the end is wider than
        // 72dp and than half the width. Example: end 210 in width 400 stacks because 210 > 200.
        val shouldStack = maxWidth != Constraints.Infinity &&
            endIntrinsicWidth != 0 &&
            stackWhenNarrow &&
            (!comfortableLayout || endIntrinsicWidth > minComfortableHeadWidth && endIntrinsicWidth > maxWidth * 0.5f)

        if (shouldStack) {
            val headPlaceable = head.measure(childConstraints.copy(maxWidth = maxWidth))
            // The end slot is indented by spacingPx, so its width shrinks by the same amount and
            // is clamped at zero.
            val endPlaceable = end.measure(
                childConstraints.copy(maxWidth = (maxWidth - spacingPx).coerceAtLeast(0)),
            )
            val width = maxWidth
            val height = headPlaceable.height + stackedGapPx + endPlaceable.height
            return layout(width, height) {
                headPlaceable.place(0, 0)
                endPlaceable.place(spacingPx, headPlaceable.height + stackedGapPx)
            }
        }

        // The end is measured first and capped at its intrinsic width, so it cannot starve the
        // head.
        val endPlaceable = end.measure(
            childConstraints.copy(
                maxWidth = if (maxWidth == Constraints.Infinity) Constraints.Infinity
                else endIntrinsicWidth.coerceAtMost(maxWidth),
            )
        )
        // This is the width left for the head once the gap and end are reserved. It is clamped so
        // a too-wide end leaves zero rather than a negative width.
        val endX = (maxWidth - horizontalGapPx - endPlaceable.width).coerceAtLeast(0)
        val headPlaceable = head.measure(
            childConstraints.copy(
                maxWidth = if (maxWidth == Constraints.Infinity) Constraints.Infinity else endX,
            )
        )
        // Under unbounded width the row hugs its content, and otherwise it fills the available
        // width.
        val width = if (maxWidth == Constraints.Infinity) {
            headPlaceable.width + horizontalGapPx + endPlaceable.width
        } else {
            maxWidth
        }
        val height = maxOf(headPlaceable.height, endPlaceable.height)
        return layout(width, height) {
            // Both children are centred vertically in the taller one's height, and the end is
            // pinned to the right edge.
            headPlaceable.place(0, (height - headPlaceable.height) / 2)
            endPlaceable.place(width - endPlaceable.width, (height - endPlaceable.height) / 2)
        }
    }
}
