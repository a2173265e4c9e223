/*
 * Maps each HomeEditorSurface to the title resource and icon that the editor chip and menu
 * display. Both mappings are exhaustive `when` expressions over the enum, so adding a surface
 * fails to compile until it gets a title and an icon here. Three icons come from Lucide and
 * TopScreen uses Material's Tv. Drawer's grid icon is drawn here as a vector and kept in a
 * file-private field after its first build.
 */
package com.k2.consolelauncher.settings.presentation.homeeditor

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Tv
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import com.composables.icons.lucide.Folder
import com.composables.icons.lucide.House
import com.composables.icons.lucide.Layers
import com.composables.icons.lucide.Lucide
import com.k2.consolelauncher.R
import com.k2.consolelauncher.settings.domain.HomeEditorSurface

/**
 * Returns a resource id rather than text. Callers resolve it with stringResource, so the title
 * comes from the current resources.
 */
internal fun surfaceTitle(surface: HomeEditorSurface): Int = when (surface) {
    HomeEditorSurface.Home -> R.string.surface_home
    HomeEditorSurface.Drawer -> R.string.surface_drawer
    HomeEditorSurface.Folders -> R.string.surface_folders
    // The Top Screen page's own title.
    HomeEditorSurface.TopScreen -> R.string.settings_page_top_screen_title
    HomeEditorSurface.Overlay -> R.string.surface_overlays
}

internal val HomeEditorSurface.icon: ImageVector
    get() = when (this) {
        HomeEditorSurface.Home -> Lucide.House
        // LayoutGrid is a getter, so every access goes through its cache check instead of
        // rebuilding the vector.
        HomeEditorSurface.Drawer -> LayoutGrid
        HomeEditorSurface.Folders -> Lucide.Folder
        // The Top Screen page's own icon.
        HomeEditorSurface.TopScreen -> Icons.Filled.Tv
        HomeEditorSurface.Overlay -> Lucide.Layers
    }

// Built on first access and cached afterwards.
private val LayoutGrid: ImageVector
    get() {
        layoutGridIcon?.let { return it }
        // On a 24x24 viewport, draws four 7-unit squares with 1-unit rounded corners in a 2x2
        // grid, 4 units apart, as 2-unit outlines.
        return ImageVector.Builder(
            name = "layout-grid",
            defaultWidth = 24.0.dp,
            defaultHeight = 24.0.dp,
            viewportWidth = 24.0f,
            viewportHeight = 24.0f,
        ).apply {
            // Each path has a stroke and no fill. The black stroke is recoloured by the tint that
            // Icon applies, so the grid takes on the chip and menu colours.
            path(
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1.0f,
            ) {
                // Top-left square: starts just past its top-left corner at (4,3), runs along each
                // edge and rounds every corner with a radius-1 clockwise arc before closing.
                moveTo(4.0f, 3.0f)
                horizontalLineTo(9.0f)
                arcTo(1.0f, 1.0f, 0.0f, false, true, 10.0f, 4.0f)
                verticalLineTo(9.0f)
                arcTo(1.0f, 1.0f, 0.0f, false, true, 9.0f, 10.0f)
                horizontalLineTo(4.0f)
                arcTo(1.0f, 1.0f, 0.0f, false, true, 3.0f, 9.0f)
                verticalLineTo(4.0f)
                arcTo(1.0f, 1.0f, 0.0f, false, true, 4.0f, 3.0f)
                close()
            }
            path(
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1.0f,
            ) {
                // Top-right square: the same outline shifted 11 units right, spanning x 14 to 21.
                moveTo(15.0f, 3.0f)
                horizontalLineTo(20.0f)
                arcTo(1.0f, 1.0f, 0.0f, false, true, 21.0f, 4.0f)
                verticalLineTo(9.0f)
                arcTo(1.0f, 1.0f, 0.0f, false, true, 20.0f, 10.0f)
                horizontalLineTo(15.0f)
                arcTo(1.0f, 1.0f, 0.0f, false, true, 14.0f, 9.0f)
                verticalLineTo(4.0f)
                arcTo(1.0f, 1.0f, 0.0f, false, true, 15.0f, 3.0f)
                close()
            }
            path(
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1.0f,
            ) {
                // Bottom-right square, spanning x 14 to 21 and y 14 to 21.
                moveTo(15.0f, 14.0f)
                horizontalLineTo(20.0f)
                arcTo(1.0f, 1.0f, 0.0f, false, true, 21.0f, 15.0f)
                verticalLineTo(20.0f)
                arcTo(1.0f, 1.0f, 0.0f, false, true, 20.0f, 21.0f)
                horizontalLineTo(15.0f)
                arcTo(1.0f, 1.0f, 0.0f, false, true, 14.0f, 20.0f)
                verticalLineTo(15.0f)
                arcTo(1.0f, 1.0f, 0.0f, false, true, 15.0f, 14.0f)
                close()
            }
            path(
                stroke = SolidColor(Color(0xFF000000)),
                strokeLineWidth = 2.0f,
                strokeLineCap = StrokeCap.Round,
                strokeLineJoin = StrokeJoin.Round,
                strokeLineMiter = 1.0f,
            ) {
                // Bottom-left square: the top-left outline shifted 11 units down.
                moveTo(4.0f, 14.0f)
                horizontalLineTo(9.0f)
                arcTo(1.0f, 1.0f, 0.0f, false, true, 10.0f, 15.0f)
                verticalLineTo(20.0f)
                arcTo(1.0f, 1.0f, 0.0f, false, true, 9.0f, 21.0f)
                horizontalLineTo(4.0f)
                arcTo(1.0f, 1.0f, 0.0f, false, true, 3.0f, 20.0f)
                verticalLineTo(15.0f)
                arcTo(1.0f, 1.0f, 0.0f, false, true, 4.0f, 14.0f)
                close()
            }
        }.build().also { layoutGridIcon = it }
    }

/**
 * Stays null until LayoutGrid is first read, and this file never clears it afterwards.
 */
private var layoutGridIcon: ImageVector? = null
