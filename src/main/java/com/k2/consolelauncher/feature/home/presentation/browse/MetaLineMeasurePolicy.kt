package com.k2.consolelauncher.feature.home.presentation.browse

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp

/**
 * Places the "primary" text at the start and the "lastPlayed" text at the
 * end of the line. The last-played text is left out when both texts do not
 * fit next to each other; the primary text takes the remaining width.
 */
internal object MetaLineMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Gap in pixels kept between the two texts, also counted when deciding whether last-played
        // fits.
        val pad = 12.dp.roundToPx()
        val primary =
            measurables.firstOrNull { it.layoutId == "primary" }
        val lastPlayed =
            measurables.firstOrNull { it.layoutId == "lastPlayed" }
        val width = constraints.maxWidth
        // Zero minimums let each text be narrower than the line instead of being stretched to the
        // incoming minimum width.
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        // Natural single-line widths, used before measuring to decide whether both texts fit.
        val lastPlayedW = lastPlayed?.maxIntrinsicWidth(Constraints.Infinity) ?: 0
        val primaryW = primary?.maxIntrinsicWidth(Constraints.Infinity) ?: 0
        val lastPlayedPlaceable =
            if (lastPlayed == null || (primary != null && primaryW + pad + lastPlayedW > width)) {
                null
            } else {
                // Measured at its own natural width, so it never shrinks or ellipsizes; it is
                // either shown whole or not at all.
                lastPlayed.measure(loose.copy(maxWidth = lastPlayedW))
            }
        val layed =
            (width - (lastPlayedPlaceable?.let { it.width + pad } ?: 0)).coerceAtLeast(0)
        val primaryPlaceable = primary?.measure(
            loose.copy(maxWidth = layed),
        )
        val height = maxOf(primaryPlaceable?.height ?: 0, lastPlayedPlaceable?.height ?: 0)
        // The line always takes the full max width, so the last-played text is pinned to the right
        // edge.
        return layout(width, height) {
            // Both texts are centered vertically against the taller one.
            primaryPlaceable?.placeRelative(0, (height - primaryPlaceable.height) / 2)
            lastPlayedPlaceable?.placeRelative(
                width - lastPlayedPlaceable.width,
                (height - lastPlayedPlaceable.height) / 2,
            )
        }
    }
}
