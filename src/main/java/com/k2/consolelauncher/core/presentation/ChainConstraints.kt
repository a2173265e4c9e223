/*
 * Supplies a ConstraintLayout constrain block that ties one element to the first reference, to the
 * second reference and to the scope's reference c. It then gives both of its dimensions a
 * Dimension.a() value.
 */
package com.k2.consolelauncher.core.presentation

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.VerticalAnchorable

internal class ChainConstraints(
    private val first: ConstrainedLayoutReference,
    private val second: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(
        p1: ConstrainScope,
    ): Unit = Unit
    .run {
        p1.d.linkTo(first.f)
        val verticalAnchor: VerticalAnchorable = p1.g
        val parentReference: ConstrainedLayoutReference = p1.c
        // Reference c is read once into parentReference and reused for the i link below, so both
        // links go to the same reference.
        verticalAnchor.linkTo(parentReference.f)
        p1.f.linkTo(second.h)
        p1.i.linkTo(parentReference.h)
        p1.b(Dimension.a())
        p1.a(Dimension.a())
    }
}
