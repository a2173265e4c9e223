/*
 * Renders a QR matrix as a rounded-blob image on a Compose canvas, fading it in and fading between
 * codes. QrCodeReveal owns the animation: it keeps the matrix on screen and a progress value, and
 * gives DrawQrCode a lambda that reads that progress. DrawQrCode sizes the grid with QrLayout,
 * picks colours from the theme, and once per matrix builds one path from rounded dark modules plus
 * small fillets for inner corners. At draw time the path and optional logo take the progress as
 * alpha, while the three finder markers are drawn on top at full opacity.
 */
package com.k2.consolelauncher.core.presentation.components

import android.graphics.RectF
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.rememberClMotion
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import com.k2.consolelauncher.ui.theme.LocalThemeTokens

@Composable
fun QrCodeReveal(
    matrix: QrMatrix,
    modifier: Modifier = Modifier,
    size: Dp = 220.dp,
    logo: ImageVector? =
        null,
) {
    val m = rememberClMotion()
    // Under reduced motion it starts fully shown, so nothing animates in; otherwise it starts
    // hidden and fades in.
    val reveal = remember { Animatable(if (m.reduced) 1f else 0f) }
    // This is the matrix actually drawn, and it lags behind matrix while the old code fades out.
    // On first composition it equals matrix, so the effect below only fades in.
    val shown = remember { mutableStateOf(matrix) }
    // The effect restarts on each new matrix or reduced-motion change and cancels any running
    // animation, so a quick second change animates on from the current progress.
    LaunchedEffect(matrix, m.reduced) {
        if (m.reduced) {
            shown.value = matrix
            reveal.snapTo(1f)
            return@LaunchedEffect
        }
        // fade the previous code out before swapping in the new one
        if (shown.value !== matrix) {
            reveal.animateTo(
                0f,
                m.effectsSpec(ClMotionSpeed.Fast)
            )
            shown.value = matrix
        }
        reveal.animateTo(
            1f,
            m.effectsSpec(ClMotionSpeed.Default)
        )
    }
    val display = shown.value
    // A lambda is passed rather than the value, so the canvas reads progress while drawing and
    // animation frames redraw without recomposing this function.
    val reducedReveal = QrReveal(display) { reveal.value }
    DrawQrCode(
        matrix = display,
        modifier = modifier,
        size = size,
        logo = logo,
        reveal = { reducedReveal.progress() },
    )
}

@Composable
fun DrawQrCode(
    matrix: QrMatrix,
    modifier: Modifier,
    size: Dp,
    logo: ImageVector?,
    reveal: () -> Float,
) {
    val modules = matrix.modules
    val density = LocalDensity.current
    val fontScale = density.fontScale
    // The requested pixel size is split across the matrix plus a quiet zone of 4 modules per side,
    // floored to whole pixels and at least 1. For example, 440 px over 25 modules gives 440 / 33 =
    // 13 px, so the canvas is 429 px.
    val layout =
        remember(matrix, size, fontScale) {
            QrLayout(
                modules = modules,
                moduleSizePx =
                    (with(density) { size.roundToPx() } / (modules + 2 * 4))
                        .coerceAtLeast(
                            1
                        ),
                quietModules = 4,
            )
        }

    val colorTokens = LocalThemeTokens.current.colorTokens
    // A surface with luminance above 0.5 counts as light and uses the plain palette; otherwise the
    // inverse palette is taken.
    val colors =
        if (colorTokens.surface.luminance() > 0.5f) {
            QrColors(colorTokens.surfaceContainerLowest, colorTokens.onSurface, colorTokens.primary)
        } else {
            QrColors(colorTokens.inverseSurface, colorTokens.inverseOnSurface, colorTokens.inversePrimary)
        }
    val logoPainter = logo?.let { rememberVectorPainter(it) }
    // odd-sized square of modules kept free for the logo, at least 3 wide
    val logoModuleSize =
        if (logo == null) {
            0
        } else {
            (modules / 5).let { if (it % 2 == 0) it + 1 else it }.coerceAtLeast(3)
        }
    val imagePath =
        remember(matrix, layout, logoModuleSize) {
            val ms = layout.moduleSizePx.toFloat()
            // This centres the logo square; with no logo the size is 0, the range is empty, and no
            // module counts as logo.
            val logoStart = (modules - logoModuleSize) / 2
            val logoEndExclusive = logoStart + logoModuleSize
            fun isLogoModule(x: Int) = (x in logoStart until logoEndExclusive)

            fun isLogo(
                x: Int,
                y: Int,
            ) = (isLogoModule(x) && isLogoModule(y))

            // Cells outside the matrix or under the logo count as light, so neighbour checks at
            // the edges and around the logo need no bounds handling and round those corners.
            fun isDark(
                x: Int,
                y: Int,
            ) = (
                y in 0 until modules &&
                    x in 0 until modules &&
                    !isLogo(x, y) &&
                    matrix[x, y]
            )
            val blobModules = ArrayList<QrBlobModule>()
            val fillets = ArrayList<QrBlobFillet>()
            for (y in 0 until modules) {
                for (x in 0 until modules) {
                    // A light cell gets a fillet toward each diagonal where both side neighbours
                    // and the diagonal cell are dark, which smooths the inside corner of the L
                    // those three cells form.
                    if (!isDark(x, y)) {
                        for (dx in intArrayOf(-1, 1)) {
                            for (dy in intArrayOf(-1, 1)) {
                                if (isDark(x + dx, y) &&
                                    isDark(x, y + dy) &&
                                    isDark(x + dx, y + dy)
                                ) {
                                    fillets += QrBlobFillet(x, y, dx, dy)
                                }
                            }
                        }
                        continue
                    }

                    // A corner gets a radius of 0.35 of a module only when both cells beside that
                    // corner are light, and 0 otherwise. An isolated dark module is rounded on all
                    // four corners, while modules in a run join squarely.
                    val tl =
                        0.35f *
                            (if (isDark(x - 1, y) || isDark(x, y - 1)) 0f else 1f)
                    val tr =
                        0.35f *
                            (if (isDark(x + 1, y) || isDark(x, y - 1)) 0f else 1f)

                    val br =
                        0.35f *
                            (if (isDark(x + 1, y) || isDark(x, y + 1)) 0f else 1f)

                    val bl =
                        0.35f *
                            (if (isDark(x - 1, y) || isDark(x, y + 1)) 0f else 1f)
                    blobModules.add(QrBlobModule(x, y, tl, tr, br, bl))
                }
            }
            val shapes = QrBlobShapes(blobModules, fillets)
            // Each module outline is traced clockwise on screen. The arcs go through the
            // underlying Android path, so they extend the same contours as the Compose moveTo and
            // lineTo calls.
            Path().apply {
                val path = this
                val p = asAndroidPath()
                val rect = RectF()
                blobModules.forEach { module ->
                    val left = layout.toPixel(module.x).toFloat()
                    val top = layout.toPixel(module.y).toFloat()
                    val right = left + ms
                    val bottom = top + ms
                    val tl = module.tl
                    val tr = module.tr
                    val br = module.br
                    val bl = module.bl
                    with(path) {
                        moveTo(left + tl * ms, top)
                        // top edge + top-right
                        lineTo(right - tr * ms, top)
                        if (tr > 0f) {
                            rect.set(
                                right - 2f * tr * ms,
                                top,
                                right,
                                top + 2f * tr * ms
                            )
                            // Passing false continues the current contour instead of starting a
                            // new one, which keeps each module one closed shape.
                            p.arcTo(rect, -90f, 90f, false)
                        }
                        // right edge + bottom-right
                        lineTo(
                            right,
                            bottom - br * ms
                        )
                        if (br > 0f) {
                            rect.set(
                                right - 2f * br * ms,
                                bottom - 2f * br * ms,
                                right,
                                bottom
                            )
                            p.arcTo(rect, 0f, 90f, false)
                        }
                        // bottom edge + bottom-left
                        lineTo(left + bl * ms, bottom)
                        if (bl > 0f) {
                            rect.set(
                                left,
                                bottom - 2f * bl * ms,
                                left + 2f * bl * ms,
                                bottom
                            )
                            p.arcTo(rect, 90f, 90f, false)
                        }
                        // left edge + top-left (then close)
                        lineTo(left, top + tl * ms)
                        if (tl > 0f) {
                            rect.set(
                                left,
                                top,
                                left + 2f * tl * ms,
                                top + 2f * tl * ms
                            )
                            p.arcTo(rect, 180f, 90f, false)
                        }
                        close()
                    }
                }
                shapes.fillets.forEach { fillet ->
                    val dx = fillet.dx
                    val dy = fillet.dy
                    // The fillet radius is 0.21 of a module, smaller than the 0.35 used on outer
                    // corners.
                    val end = ms * 0.21000001f
                    // The anchor is the corner of the light cell that touches the dark diagonal;
                    // for dx = 1, dy = 1 it is the cell's bottom-right pixel corner.
                    val px = layout.toPixel(fillet.x) + (if (dx > 0) ms else 0f)
                    val py = layout.toPixel(fillet.y) + (if (dy > 0) ms else 0f)
                    val cx = px - end * dx
                    val cy = py - end * dy
                    with(path) {
                        moveTo(px, py)
                        lineTo(cx, py)
                        rect.set(
                            cx - end,
                            cy - end,
                            cx + end,
                            cy + end
                        )
                        // For dx = dy = 1 the arc starts at 90 degrees on (cx, py) and sweeps -90
                        // to (px, cy). The filled wedge is therefore the square between the anchor
                        // and the circle centre minus a quarter disc.
                        p.arcTo(
                            rect,
                            if (dy > 0) 90f else -90f,
                            if (dx * dy > 0) -90f else 90f,
                            false
                        )
                        close()
                    }
                }
            }
        }

    // The size comes from the layout, so it matches the floored module size rather than the
    // requested size.
    Canvas(
        modifier =
            modifier.size(
                with(density) { ((layout.modules + 2 * layout.quietModules) * layout.moduleSizePx).toDp() }
            ),
    ) {
        val ms = layout.moduleSizePx.toFloat()
        // Progress is read in the draw phase, so each animation frame only redraws.
        val progress = reveal()
        // This fills the whole canvas, quiet zone included, with the background colour.
        drawRect(colors.primaryColor)
        drawPath(imagePath, colors.secondaryColor, alpha = progress)
        val near = layout.toPixel(0).toFloat()
        // Finder markers are 7 modules wide and sit at the top-left, top-right and bottom-left of
        // the matrix.
        val far = layout.toPixel(matrix.modules - 7).toFloat()
        // Markers are drawn after the faded path and without alpha, so they stay fully visible
        // over the matrix's own finder modules during the reveal.
        drawFinderMarker(Offset(near, near), ms, colors)
        drawFinderMarker(Offset(far, near), ms, colors)
        drawFinderMarker(Offset(near, far), ms, colors)
        if (logoPainter != null && logoModuleSize > 0) {
            // This matches logoStart above, so the logo covers exactly the cleared square.
            val logoOffset = layout.toPixel((matrix.modules - logoModuleSize) / 2).toFloat()
            val logoSize = logoModuleSize * ms
            translate(logoOffset, logoOffset) {
                with(logoPainter) { draw(Size(logoSize, logoSize), alpha = progress) }
            }
        }
    }
}

/**
 * Draws one 7-by-7-module finder pattern with its top-left at corner: a ring one module thick and
 * a 3-by-3 centre, both in the secondary colour. The gap between them shows whatever was drawn
 * beneath.
 */
fun DrawScope.drawFinderMarker(
    corner: Offset,
    moduleSize: Float,
    colors: QrColors,
) {
    val finderSize = 7f * moduleSize
    val markerOuter =
        Path().apply {
            // Even-odd filling turns the inner rounded rectangle, inset by one module, into a hole
            // and leaves only the ring.
            fillType = PathFillType.EvenOdd
            addRoundRect(
                RoundRect(
                    corner.x,
                    corner.y,
                    corner.x + finderSize,
                    corner.y + finderSize,
                    CornerRadius(2f * moduleSize, 2f * moduleSize),
                )
            )
            addRoundRect(
                RoundRect(
                    corner.x + moduleSize,
                    corner.y + moduleSize,
                    corner.x + 6f * moduleSize,
                    corner.y + 6f * moduleSize,
                    CornerRadius(1.2f * moduleSize, 1.2f * moduleSize),
                )
            )
        }

    drawPath(markerOuter, colors.secondaryColor)
    drawRoundRect(
        colors.secondaryColor,
        corner + Offset(2f * moduleSize, 2f * moduleSize),
        Size(3f * moduleSize, 3f * moduleSize),
        CornerRadius(moduleSize, moduleSize),
    )
}
