/*
 * Supplies a constrain block that links the element's d anchor to the scope reference c's c anchor
 * and its f anchor to c's e anchor. It then sets dimension b to a fixed DimensionDescription built
 * from size.
 */
package com.k2.consolelauncher.core.presentation

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.DimensionDescription
import androidx.constraintlayout.compose.VerticalAnchorable

internal class FixedWidthConstraints(
    private val size: Float,
) : (ConstrainScope) -> Unit {
    override fun invoke(
        p1: ConstrainScope,
    ): Unit = Unit
    .run {
        val verticalAnchor: VerticalAnchorable = p1.d
        val parentReference: ConstrainedLayoutReference = p1.c
        verticalAnchor.linkTo(parentReference.c)
        p1.f.linkTo(parentReference.e)
        // Only dimension b is set here, and dimension a is left as the scope already has it.
        p1.b(DimensionDescription(size, null))
    }
}
