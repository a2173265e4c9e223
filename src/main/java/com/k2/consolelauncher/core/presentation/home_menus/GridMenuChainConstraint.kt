/*
 * Produces a (ConstrainScope) -> Unit block that links two horizontal and two vertical anchorables
 * of the scope to members of the three references and of the scope's own c reference.
 */
package com.k2.consolelauncher.core.presentation.home_menus

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

internal class GridMenuChainConstraint(
    private val firstReference: ConstrainedLayoutReference,
    private val secondReference: ConstrainedLayoutReference,
    private val thirdReference: ConstrainedLayoutReference,
    private val margin: Float
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        HorizontalAnchorable.a(scope.f, firstReference.h, 0.0f, 6)
        HorizontalAnchorable.a(scope.i, secondReference.e, 0.0f, 6)
        VerticalAnchorable.a(scope.d, scope.c.c, 0.0f, 6)
        // Only this last link uses the margin; the three links above pass 0.0f, so changing the
        // margin moves the element against the third reference alone.
        VerticalAnchorable.a(scope.g, thirdReference.c, margin, 4)
    }
}
