/*
 * Constraint block that keeps an element vertically between `anchor`'s bottom and `leftAnchor`'s
 * top, and horizontally between `rightAnchor`'s end plus `margin` and the parent's end.
 */
package com.k2.consolelauncher.core.presentation.home_menus

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class GridArrowConstraints(
    private val anchor: ConstrainedLayoutReference,
    private val leftAnchor: ConstrainedLayoutReference,
    private val rightAnchor: ConstrainedLayoutReference,
    private val margin: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(anchor.bottom)
            bottom.linkTo(leftAnchor.top)
            // The start is linked to `rightAnchor`, not `leftAnchor`, and only this side gets the
            // margin.
            start.linkTo(rightAnchor.end, margin = margin)
            end.linkTo(parent.end)
        }
    }
}
