/*
 * Chooses how a browse pane animates when focus moves between tiles, and builds the matching enter
 * transition. browsePaneMove turns two shortcut ids into grid cells by dividing their indexes by
 * the column count and taking the remainder. It asks transitionBetween for a transition and falls
 * back to Fade. paneSlideSpec turns a transition into a fade plus a vertical or horizontal slide,
 * using the offsets from resolveTransition.
 */
package com.k2.consolelauncher.feature.home.presentation.browse

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.domain.GridCell
import com.k2.consolelauncher.feature.home.domain.TopTransition
import com.k2.consolelauncher.feature.home.domain.resolveTransition
import com.k2.consolelauncher.feature.home.domain.transitionBetween
import com.k2.consolelauncher.ui.theme.ClMotion
import com.k2.consolelauncher.ui.theme.ClMotionSpeed

/**
 * Has the same shape as browsePaneMove's result, but ignores both ids and always fades.
 */
val FadeOnly: (ShortcutId?, ShortcutId?) -> TopTransition = { _, _ -> TopTransition.Fade }

/** Picks the transition between two tiles from their positions in a grid of [columns] columns. */
fun browsePaneMove(
    indexOf: (ShortcutId) -> Int?,
    columns: Int?,
    reduced: Boolean,
): (ShortcutId?, ShortcutId?) -> TopTransition = { from, to ->
    val fromIndex = from?.let(indexOf)
    val toIndex = to?.let(indexOf)
    if (reduced || columns == null) TopTransition.Fade else {
        // With 4 columns, index 5 becomes GridCell(0, 1, 1) and index 9 becomes GridCell(0, 2, 1).
        val transition = when {
            // A missing id, or a zero or negative column count that would break the division,
            // gives Zoom, which still goes through the ordinal check below.
            fromIndex == null || toIndex == null || columns <= 0 -> TopTransition.Zoom
            // Negative indexes such as -1 also give Zoom instead of building cells.
            fromIndex < 0 || toIndex < 0 -> TopTransition.Zoom
            else -> transitionBetween(
                GridCell(0, fromIndex / columns, fromIndex % columns),
                GridCell(0, toIndex / columns, toIndex % columns),
            )
        }
        // Only entries 4 to 7 pass through; every other transition fades.
        if (transition.ordinal in 4..7) transition else TopTransition.Fade
    }
}

/** Enter transition for [transition]: a fade plus a slide along its axis, if any. */
fun paneSlideSpec(transition: TopTransition, motion: ClMotion, speed: ClMotionSpeed): EnterTransition {
    val position = resolveTransition(transition, motion.reduced)
    val moving =
        when {
            // dy is checked before dx, so a position with both offsets slides only vertically;
            // with dy 1 on an 800 px pane, the content starts 800 px below.
            position.dy != 0 -> slideInVertically(motion.spatialSpec(speed)) { fullHeight ->
                fullHeight * position.dy
            }
            position.dx != 0 -> slideInHorizontally(motion.spatialSpec(speed)) { fullWidth ->
                fullWidth * position.dx
            }
            else -> EnterTransition.None
        }
    // The fade always plays; when there is no offset, moving is None and only the fade remains.
    return fadeIn(motion.effectsSpec(speed)) + moving
}
