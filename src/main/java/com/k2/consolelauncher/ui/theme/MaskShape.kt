package com.k2.consolelauncher.ui.theme

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** Adapts a unit-square mask [Path] to compose' [Shape] */
internal class MaskShape(val key: String, val unit: Path) : Shape {

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val path = Path()

        // The mask is added in unit coordinates, 0..1 on each axis.
        path.addPath(unit)

        // The mask is drawn in unit space; scale it to the outline's size.
        val mtx = Matrix()
        mtx.scale(size.width, size.height)

        // Scaling by width and height independently stretches the mask to the size, without
        // keeping its aspect ratio.
        path.transform(mtx)

        return Outline.Generic(path)
    }

    /**
     * Identity is the key alone, so two shapes with the same key but different units compare
     * equal.
     */
    override fun equals(other: Any?): Boolean = other is MaskShape && other.key == key
    override fun hashCode(): Int = key.hashCode()
    override fun toString(): String = "MaskShape($key)"
}
