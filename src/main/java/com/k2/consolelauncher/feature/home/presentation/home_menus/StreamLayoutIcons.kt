package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * Glyphs for the Stream layout choices (grid and single row), built as filled vector paths
 * of rounded rectangles on a 24-unit viewport.
 */
internal object StreamLayoutIcons {
    /**
     * Used both as the viewport and the default dp size, so one path unit draws as one dp.
     */
    private const val GRID = 24f

    /** 2×2 grid of rounded squares. */
    val gridIcon: ImageVector = buildIcon({ tile(2f, 2f); tile(13f, 2f); tile(2f, 13f); tile(13f, 13f) }, "StreamLayoutGrid")

    /** Single wide rounded bar. */
    val singleRowIcon: ImageVector = buildIcon({ tile(2f, 7f, width = 20f, height = 10f) }, "StreamLayoutSingleRow")

    /**
     * All paths are filled black, so tinting is applied by whatever draws the icon.
     */
    private fun buildIcon(pathData: PathBuilder.() -> Unit, name: String): ImageVector =
        ImageVector.Builder(
            name = name,
            defaultWidth = GRID.dp,
            defaultHeight = GRID.dp,
            viewportWidth = GRID,
            viewportHeight = GRID,
        ).addPath(
            pathData = PathBuilder().apply(pathData).nodes,
            fill = SolidColor(Color.Black),
        ).build()

    /** Adds a rectangle with quadratic rounded corners spanning the given rect. */
    private fun PathBuilder.tile(x: Float, y: Float, width: Float = 9f, height: Float = 9f) {
        // The corner inset must stay below half the smallest side, or opposite corners cross; with
        // the 9-unit default that limit is 4.5.
        val cut = 1.3f // inset of each rounded corner
        moveTo(x + cut, y)
        lineTo(x + width - cut, y)
        // Each corner is one quadratic curve with the rect corner as control point, so the curve
        // bulges toward that corner and stays inside the rect.
        quadTo(x + width, y, x + width, y + cut)
        lineTo(x + width, y + height - cut)
        quadTo(x + width, y + height, x + width - cut, y + height)
        lineTo(x + cut, y + height)
        quadTo(x, y + height, x, y + height - cut)
        lineTo(x, y + cut)
        quadTo(x, y, x + cut, y)
        close()
    }
}
