/*
 * Supplies a constrain block that ties the element's f anchor to the scope reference c's e anchor,
 * its d anchor to the given reference's f anchor and its g anchor to c's f anchor. It sets
 * dimension a to a fixed DimensionDescription from size and dimension b to Dimension.a().
 */
package com.k2.consolelauncher.core.presentation

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.DimensionDescription
import androidx.constraintlayout.compose.HorizontalAnchorable

internal class ReferenceWidthConstraints(
    private val reference: ConstrainedLayoutReference,
    private val size: Float,
) : (ConstrainScope) -> Unit {
    override fun invoke(
        p1: ConstrainScope,
    ): Unit = Unit
    .run {
        val horizontalAnchor: HorizontalAnchorable = p1.f
        val parentReference: ConstrainedLayoutReference = p1.c
        horizontalAnchor.linkTo(parentReference.e)
        p1.d.linkTo(reference.f)
        p1.g.linkTo(parentReference.f)
        p1.a(DimensionDescription(size, null))
        p1.b(Dimension.a())
    }
}
