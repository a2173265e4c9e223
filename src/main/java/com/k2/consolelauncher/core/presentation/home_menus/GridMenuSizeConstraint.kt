/*
 * Produces a constraint block that links three scope anchorables to members of the scope's c
 * reference with zero margin, then passes the given size to the scope's a setter.
 */
package com.k2.consolelauncher.core.presentation.home_menus

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.DimensionDescription
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

internal class GridMenuSizeConstraint(
    private val size: Float
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val pagerReference = scope.c
        HorizontalAnchorable.a(scope.f, pagerReference.e, 0.0f, 6)
        VerticalAnchorable.a(scope.d, pagerReference.c, 0.0f, 6)
        VerticalAnchorable.a(scope.g, pagerReference.f, 0.0f, 6)
        // The size goes into a DimensionDescription with null as its second argument.
        scope.a(DimensionDescription(size, null))
    }
}
