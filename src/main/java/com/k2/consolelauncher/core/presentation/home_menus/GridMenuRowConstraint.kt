/*
 * Produces a constraint block that links four scope anchorables to four references and then sets
 * two dimensions on the scope.
 */
package com.k2.consolelauncher.core.presentation.home_menus

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * The constructor order puts the margin second, between the first and second references, so
 * positional callers must follow that order.
 */
internal class GridMenuRowConstraint(
    private val firstReference: ConstrainedLayoutReference,
    private val margin: Float,
    private val secondReference: ConstrainedLayoutReference,
    private val thirdReference: ConstrainedLayoutReference,
    private val fourthReference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Both horizontal links use the margin, while both vertical links below pass 0.0f.
        HorizontalAnchorable.a(scope.f, firstReference.h, margin, 4)
        HorizontalAnchorable.a(scope.i, secondReference.e, margin, 4)
        VerticalAnchorable.a(scope.d, thirdReference.f, 0.0f, 6)
        VerticalAnchorable.a(scope.g, fourthReference.c, 0.0f, 6)
        // Both dimension setters receive a value from Dimension.a().
        scope.b(Dimension.a())
        scope.a(Dimension.a())
    }
}
