/*
 * Maps each IconShape value to a Compose clip shape, and tileShape applies that mapping to the
 * shape resolved from the current LocalShortcutStyle. Rounded and plain shapes come from Compose
 * foundation and the squircle library. The polygon shapes are Material's rounded polygons wrapped
 * in PolygonTileShape, which scales them to the tile's size.
 */
package com.k2.consolelauncher.ui.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialShapes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.model.IconShape
import sv.lib.squircleshape.SquircleShape

/** The clip shape of [shape]; the cookie, clover and sunny shapes are Material's polygons. */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
fun shapeFor(shape: IconShape): Shape = when (shape) {
    IconShape.Circle -> CircleShape
    IconShape.RoundedSquare -> RoundedCornerShape(ClTileCorners.Default.rest)
    IconShape.Square -> RectangleShape
    IconShape.Squircle -> SquircleShape()
    // The Int overload takes percentages in start-first order: top-start 50, top-end 50,
    // bottom-end 10, bottom-start 50. In right-to-left layouts the start and end corners swap
    // sides.
    IconShape.Teardrop -> RoundedCornerShape(50, 50, 10, 50)
    // Each call builds a new wrapper around the Material polygon.
    IconShape.Cookie4 -> PolygonTileShape(MaterialShapes.Cookie4Sided)
    IconShape.Cookie6 -> PolygonTileShape(MaterialShapes.Cookie6Sided)
    IconShape.Cookie9 -> PolygonTileShape(MaterialShapes.Cookie9Sided)
    IconShape.Clover4 -> PolygonTileShape(MaterialShapes.Clover4Leaf)
    IconShape.Clover8 -> PolygonTileShape(MaterialShapes.Clover8Leaf)
    IconShape.Sunny -> PolygonTileShape(MaterialShapes.Sunny)
}

/** The tile shape of the screen the tiles below sit on ([LocalShortcutStyle]). */
@Composable
@ReadOnlyComposable
fun tileShape(): Shape = shapeFor(LocalShortcutStyle.current.resolveShape())
