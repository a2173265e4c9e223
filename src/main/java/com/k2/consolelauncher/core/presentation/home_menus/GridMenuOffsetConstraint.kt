/*
 * Produces a constraint block that ties one vertical and one horizontal anchorable of the scope to
 * members of the scope's c reference, both shifted by the same offset.
 */
package com.k2.consolelauncher.core.presentation.home_menus

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

internal class GridMenuOffsetConstraint(
    private val offset: Float
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val pagerReference = scope.c
        // The same offset value is used on both axes, so a single change moves the element equally
        // in each.
        VerticalAnchorable.a(scope.g, pagerReference.f, offset, 4)
        HorizontalAnchorable.a(scope.i, pagerReference.h, offset, 4)
    }
}
