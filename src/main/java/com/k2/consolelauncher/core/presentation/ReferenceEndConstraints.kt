/*
 * Supplies a constrain block that ties the element's d anchor to the scope reference c's c anchor,
 * its f anchor to the given reference's h anchor and its i anchor to c's h anchor. It sets
 * dimension b to a fixed DimensionDescription from size and dimension a to Dimension.a().
 */
package com.k2.consolelauncher.core.presentation

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.DimensionDescription
import androidx.constraintlayout.compose.VerticalAnchorable

internal class ReferenceEndConstraints(
    private val reference: ConstrainedLayoutReference,
    private val size: Float,
) : (ConstrainScope) -> Unit {
    override fun invoke(
        p1: ConstrainScope,
    ): Unit = Unit
    .run {
        val verticalAnchor: VerticalAnchorable = p1.d
        val parentReference: ConstrainedLayoutReference = p1.c
        verticalAnchor.linkTo(parentReference.c)
        p1.f.linkTo(reference.h)
        p1.i.linkTo(parentReference.h)
        p1.b(DimensionDescription(size, null))
        p1.a(Dimension.a())
    }
}
