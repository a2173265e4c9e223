package com.k2.consolelauncher.ui.theme

import androidx.graphics.shapes.CornerRounding
import androidx.graphics.shapes.RoundedPolygon
import androidx.graphics.shapes.star

/** The polygons the tile shapes are cut from, each normalized to the unit square. */
object TilePolygons {
    /** A rounded eight-point rosette, the badge behind an empty state's icon. */
    fun badge(): RoundedPolygon =
        RoundedPolygon.star(numVerticesPerRadius = 8, innerRadius = 0.82f, rounding = CornerRounding(0.2f)).normalized()
}
