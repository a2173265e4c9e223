/*
 * Precomputes and caches the geometry and brushes for a focus ring around a composable's content,
 * then paints it. update compares its inputs with those of the last call and returns early when
 * nothing changed. Otherwise it rebuilds the content outline, the gap and ring outlines (grown
 * outward, or inward when filled), the drawing bounds, a contrast-based sweep gradient, and the
 * optional corner clip, inner-shadow clip and label chip. draw must follow at least one update,
 * because it dereferences the cached outlines; it paints a faint fill, the gap band, inner shadow
 * layers, the ring and then the chip, so later parts sit on top. drawRing picks a runtime shader,
 * a plain stroke or the rotated sweep.
 */
package com.k2.consolelauncher.ui.theme

import android.os.Build
import kotlin.math.max
import kotlin.math.min
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.drawText
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

internal class FocusRingCache {
    /**
     * Inputs from the last update, compared one by one to decide whether the derived values below
     * must be rebuilt.
     */
    private var shape: Shape? = null
    private var size: Size = Size.Unspecified
    private var density = 0f
    private var isRtl = false
    private var color: Color = Color.Unspecified
    private var gapPx = -1f
    private var strokePx = -1f
    private var isFilled = false
    private var cornerRadiusPx = -1f
    private var pip: FocusPip? = null
    private var innerGlow = false
    private var prismatic = false

    /**
     * Derived values written by update and read by draw and drawRing. The nullable ones stay null
     * before the first rebuild or while their feature is off: gapOutline when filled, cornerClip
     * without innerGlow, innerShadowClip without prismatic, and the pip paths without a pip.
     */
    private var innerShadowClip: Path? = null
    private var shadowSpreads: FloatArray = FloatArray(0)
    private var outline: Outline? = null
    private var gapOutline: Outline? = null
    private var gapStroke: Stroke = Stroke(0f)
    private var gapOffset = 0f
    private var ringOutline: Outline? = null
    private var ringStroke: Stroke = Stroke(0f)
    private var ringOffset = 0f
    private var bounds: Rect = Rect.Zero
    private var center = Offset.Zero
    private var sweepTopLeft = Offset.Zero
    private var sweepSize = Size.Zero
    private var sweepBrush: Brush? = null
    /**
     * One Paint kept for every frame; its alpha is set just before each saveLayer.
     */
    private val layerPaint: Paint = Paint()
    private var cornerClip: Path? = null
    private var pipChip: Path? = null
    private var pipClip: Path? = null
    private var pipTextOffset = Offset.Zero

    fun update(
        drawScope: ContentDrawScope,
        shape: Shape,
        color: Color,
        gapPx: Float,
        strokePx: Float,
        isFilled: Boolean,
        cornerRadiusPx: Float,
        pip: FocusPip?,
        innerGlow: Boolean,
        prismatic: Boolean,
    ) {
        // The first call always rebuilds because the cached shape starts null. pip is compared by
        // identity, so an equal but new FocusPip instance still forces a rebuild.
        val sameShape = shape == this.shape
        val rtl = LayoutDirection.Rtl
        if (sameShape) {
            val scope = drawScope
            if (scope.size == this.size &&
                scope.density == this.density &&
                (drawScope.layoutDirection == rtl) == this.isRtl &&
                color == this.color &&
                gapPx == this.gapPx &&
                strokePx == this.strokePx &&
                isFilled == this.isFilled &&
                cornerRadiusPx == this.cornerRadiusPx &&
                pip === this.pip &&
                innerGlow == this.innerGlow &&
                prismatic == this.prismatic
            ) return
        }
        this.shape = shape
        val canvasScope = drawScope
        this.size = canvasScope.size
        this.density = canvasScope.density
        this.isRtl = drawScope.layoutDirection == rtl
        this.color = color
        this.gapPx = gapPx
        this.strokePx = strokePx
        this.isFilled = isFilled
        this.cornerRadiusPx = cornerRadiusPx
        this.pip = pip
        this.innerGlow = innerGlow
        this.prismatic = prismatic

        // Outline of the content at its own size, used only for the faint sweepColor fill in draw.
        outline = shape.createOutline(canvasScope.size, drawScope.layoutDirection, drawScope)

        // Outline that getOrCreateHaloPainter grows from; its corner radii also size the corner
        // clip below.
        val baseOutline = pipCornerOutline(drawScope, shape, canvasScope.size, cornerRadiusPx)
        // Filled: a negative offset shrinks the ring so its stroke lies inside the content; with
        // stroke 4, offset -2 gives an outline 4 smaller, and the +2 shift in draw places the
        // stroke over 0..4 px inside the edge.
        if (isFilled) {
            gapOutline = null
            ringOffset = -strokePx / 2f
        } else {
            // Outlined: the gap band covers 0..gapPx outside the content and the ring covers
            // gapPx..gapPx+strokePx; with gap 2 and stroke 3, gapOffset is 1, ringOffset is 3.5
            // and the ring spans 2..5 px outside.
            gapOffset = gapPx / 2f
            gapOutline = getOrCreateHaloPainter(baseOutline, drawScope, shape, cornerRadiusPx, gapOffset)
            gapStroke = Stroke(gapPx)
            ringOffset = strokePx / 2f + gapPx
        }
        ringOutline = getOrCreateHaloPainter(baseOutline, drawScope, shape, cornerRadiusPx, ringOffset)
        ringStroke = Stroke(strokePx)

        // bounds reach the ring's outer edge, which is gapPx + strokePx outside the content, or
        // the content itself when filled; they are the extent of every saveLayer and of the shader
        // resolution.
        val inset = if (isFilled) 0f else gapPx + strokePx
        val negativeInset = -inset
        val boundsRight = canvasScope.size.width + inset
        val boundsBottom = canvasScope.size.height + inset
        bounds = Rect(negativeInset, negativeInset, boundsRight, boundsBottom)
        center = Offset(canvasScope.size.width / 2f, canvasScope.size.height / 2f)
        // The sweep square's side is the diagonal of bounds, so it still covers them at any
        // rotation about the center; bounds of 100 by 60 give a square about 116.6 px wide.
        val diagonal = Math.hypot(
            (bounds.right - bounds.left).toDouble(),
            (bounds.bottom - bounds.top).toDouble(),
        ).toFloat()
        sweepSize = Size(diagonal, diagonal)
        val halfDiagonal = diagonal / 2f
        sweepTopLeft = Offset(center.x - halfDiagonal, center.y - halfDiagonal)

        // Head toward white or black, whichever contrasts more with the ring color,
        // and stop at the first step that reaches a contrast of 3.
        val luminance = color.luminance() + 0.05f
        // The two sides compare the contrast against white and against black; luminance 0.2 gives
        // 1.05/0.25 = 4.2 against 0.25/0.05 = 5, so black is chosen.
        var end = if (1.05f / luminance >= luminance / 0.05f) Color.White else Color.Black
        // Steps of 5% from the ring color; if no step reaches 3, end stays pure white or black.
        for (step in 1 until 21) {
            val candidate = lerp(color, end, step / 20f)
            if (contrastRatio(candidate, color) >= 3.0) {
                end = candidate
                break
            }
        }
        val middle = lerp(color, end, 0.5f)

        // The first and last stops share the ring color, so the sweep has no seam at 0 and 1; the
        // highlight rises through middle to end between 0.42 and 0.62, holds until 0.74 and falls
        // back by 0.94.
        val sweep = FocusRingSweep(
            listOf(
                color,
                color,
                middle,
                end,
                end,
                middle,
                color,
                color,
            ),
            listOf(0.0f, 0.42f, 0.54f, 0.62f, 0.74f, 0.82f, 0.94f, 1.0f),
        )
        // Pairs each stop with its color for the vararg sweepGradient; both lists hold eight
        // entries.
        val colorStops = sweep.stops.zip(sweep.colors).toTypedArray()
        sweepBrush = Brush.sweepGradient(*colorStops, center = center)

        // Clip to the four corner squares of the ring bounds.
        cornerClip = if (innerGlow) {
            // Only rounded outlines give a radius; the largest of the four corners is used.
            val rounded = baseOutline as? Outline.Rounded
            var cornerRadius: Float
            if (rounded != null) {
                val roundRect = rounded.roundRect
                cornerRadius = roundRect.topLeftCornerRadius.x
                val otherRadii = floatArrayOf(
                    roundRect.topRightCornerRadius.x,
                    roundRect.bottomLeftCornerRadius.x,
                    roundRect.bottomRightCornerRadius.x,
                )
                for (radius in otherRadii) {
                    cornerRadius = max(cornerRadius, radius)
                }
            } else {
                cornerRadius = 0f
            }
            val offset = ringOffset
            val stroke = this.strokePx
            val shorterSide = min(bounds.right - bounds.left, bounds.bottom - bounds.top)
            // The square side is 30% of the shorter side or enough to cover the rounded corner of
            // the ring, whichever is larger; with bounds 110 by 60, radius 8, stroke 3 and offset
            // 3.5 it is max(18, 16) = 18.
            var extent = max(0.3f * shorterSide, cornerRadius + (stroke / 2f + offset) + stroke)
            val halfSide = shorterSide / 2f
            // Capping at half the shorter side stops the four squares from overlapping.
            if (extent > halfSide) {
                extent = halfSide
            }
            val corners = Path()
            val left = bounds.left
            val bottom = bounds.bottom
            val right = bounds.right
            val top = bounds.top
            val topEdge = top + extent
            corners.addRect(Rect(left, top, left + extent, topEdge))
            val rightStart = right - extent
            corners.addRect(Rect(rightStart, top, right, topEdge))
            val bottomStart = bottom - extent
            corners.addRect(Rect(bounds.left, bottomStart, extent + bounds.left, bottom))
            corners.addRect(Rect(rightStart, bottomStart, right, bottom))
            corners
        } else null

        if (prismatic) {
            // shadowOffset is the outer edge of the ring stroke.
            val shadowOffset = strokePx / 2f + ringOffset
            val shadowPath = getOrCreateHaloPainter(baseOutline, drawScope, shape, cornerRadiusPx, shadowOffset).toPath()
            val negativeOffset = -shadowOffset
            // The shift lines the clip up with the content, so in draw it keeps only what lies
            // inside the ring's outer edge.
            shadowPath.translate(Offset(negativeOffset, negativeOffset))
            innerShadowClip = shadowPath

            val spread = with(drawScope) { 6f.dp.toPx() }
            val spreads = FloatArray(6)
            for (layer in 0 until 6) {
                // Six strokes that narrow from 2 × spread + stroke down to spread/3 + stroke; at
                // density 2 with stroke 4 they are 28, 24, 20, 16, 12 and 8 px.
                spreads[layer] = 2f * spread * (6 - layer) / 6f + strokePx
            }
            shadowSpreads = spreads
        } else {
            innerShadowClip = null
        }

        // Cleared on every rebuild so a pip that was removed leaves no chip behind.
        pipChip = null
        pipClip = null
        if (pip != null) {
            val layout = pip.layout
            val offset = ringOffset
            val textSize = layout.size
            val minHeight = with(drawScope) { 14f.dp.toPx() }
            // Text layout size is in whole pixels.
            val textHeight = textSize.height.toFloat()
            // With a 20 by 12 px text at density 2, the chip is max(28, 12) = 28 high and max(28,
            // 16 + 20) = 36 wide.
            val chipHeight = max(minHeight, textHeight)
            val chipWidth = max(chipHeight, 2f * with(drawScope) { 4f.dp.toPx() } + textSize.width)
            val scopeSize = canvasScope.size
            // The chip sits on the ring's stroke center line at the bottom-left corner, or at the
            // bottom-right in RTL.
            val chipBottom = scopeSize.height + offset
            val chipLeft = if (isRtl) scopeSize.width + offset - chipWidth else -offset
            val chipTop = chipBottom - chipHeight
            val cornerPx = with(drawScope) { 4f.dp.toPx() }
            val corner = CornerRadius(cornerPx, cornerPx)
            val chip = Path()
            // RoundRect takes radii in the order top-left, top-right, bottom-right, bottom-left,
            // so only the corner that meets the ring's corner stays square.
            chip.addRoundRect(
                RoundRect(
                    chipLeft,
                    chipTop,
                    chipLeft + chipWidth,
                    chipBottom,
                    corner,
                    corner,
                    if (isRtl) CornerRadius.Zero else corner,
                    if (isRtl) corner else CornerRadius.Zero,
                ),
            )
            pipChip = chip

            // The clip is the ring outline shifted into place, so the chip only shows inside the
            // ring's stroke center line; it needs ringOutline, so it is built after it.
            val clip = Path()
            when (val ring = ringOutline) {
                is Outline.Rectangle -> clip.addRect(ring.rect)
                is Outline.Rounded -> clip.addRoundRect(ring.roundRect)
                is Outline.Generic -> clip.addPath(ring.path)
                null -> {}
            }
            val negativeOffset = -offset
            clip.translate(Offset(negativeOffset, negativeOffset))
            pipClip = clip

            // Centers the text in the chip on both axes.
            val textX = (chipWidth - textSize.width.toFloat()) / 2f + chipLeft
            val textY = (chipHeight - textHeight) / 2f + chipTop
            pipTextOffset = Offset(textX, textY)
        }
    }

    /**
     * Grows outline by offsetPx on every side, or shrinks it when offsetPx is negative. When
     * expandedOutline gives no result, it rebuilds through pipCornerOutline at the content size
     * plus twice the offset, with the origin at 0,0; callers therefore shift by -offset while
     * drawing.
     */
    fun getOrCreateHaloPainter(
        outline: Outline,
        drawScope: DrawScope,
        shape: Shape,
        cornerRadiusPx: Float,
        offsetPx: Float,
    ): Outline {
        val grow = offsetPx * 2f
        return expandedOutline(outline, offsetPx) ?: pipCornerOutline(
            drawScope,
            shape,
            Size(drawScope.size.width + grow, drawScope.size.height + grow),
            cornerRadiusPx,
        )
    }

    /**
     * Requires an earlier update, since the cached outlines are dereferenced with !!. dt is used
     * as the alpha or as its factor for every part, and each translate and save is undone in
     * finally so a failing draw leaves the canvas as it was.
     */
    fun draw(
        drawScope: ContentDrawScope,
        dt: Float,
        staticColor: Color,
        lighting: Color,
        sweepColor: Color,
        cornerRadiusPx: Float,
        focusShaderDraw: FocusShaderDraw?,
    ) {
        if (sweepColor != Color.Unspecified) {
            // A faint fill of the content at a tenth of dt.
            drawScope.drawOutline(outline!!, sweepColor, dt * 0.1f)
        }
        if (lighting != Color.Unspecified) {
            // The gap band exists only when the ring is not filled.
            val gap = gapOutline
            if (gap != null) {
                val shift = -gapOffset
                val canvasScope = drawScope
                canvasScope.drawContext.transform.translate(shift, shift)
                try {
                    drawScope.drawOutline(gap, lighting, dt, gapStroke)
                } finally {
                    canvasScope.drawContext.transform.translate(-shift, -shift)
                }
            }
        }

        // Prismatic inner shadow: the wide strokes are clipped to the ring's outer edge, so only
        // their inner parts show.
        val shadowClip = innerShadowClip
        if (shadowClip != null) {
            val context = drawScope.drawContext
            val previousSize = context.size
            context.canvas.save()
            try {
                context.transform.clipPath(shadowClip, ClipOp.Intersect)
                val shift = -ringOffset
                drawScope.drawContext.transform.translate(shift, shift)
                try {
                    // Each layer is drawn at dt × 0.07, so overlapping strokes build up and the
                    // shade is densest next to the ring.
                    for (spread in shadowSpreads) {
                        drawScope.drawOutline(
                            ringOutline!!,
                            staticColor,
                            dt * 0.07f,
                            Stroke(spread),
                        )
                    }
                } finally {
                    drawScope.drawContext.transform.translate(-shift, -shift)
                }
            } finally {
                context.canvas.restore()
                context.size = previousSize
            }
        }

        // With innerGlow, Difference removes the four corner squares from the ring.
        val corners = cornerClip
        if (corners == null) {
            drawRing(drawScope, dt, staticColor, cornerRadiusPx, focusShaderDraw)
        } else {
            val context = drawScope.drawContext
            val previousSize = context.size
            context.canvas.save()
            try {
                context.transform.clipPath(corners, ClipOp.Difference)
                drawRing(drawScope, dt, staticColor, cornerRadiusPx, focusShaderDraw)
            } finally {
                context.canvas.restore()
                context.size = previousSize
            }
        }

        // The chip is drawn last so it sits on top of the ring; pipClip and pipChip are set
        // whenever pip is.
        val pip = this.pip
        if (pip != null) {
            val clip = pipClip!!
            val context = drawScope.drawContext
            val previousSize = context.size
            context.canvas.save()
            try {
                context.transform.clipPath(clip, ClipOp.Intersect)
                val chip = pipChip!!
                drawScope.drawPath(chip, pip.chipColor, dt)
                drawScope.drawText(pip.layout, pip.textColor, pipTextOffset, dt)
            } finally {
                context.canvas.restore()
                context.size = previousSize
            }
        }
    }

    /**
     * Chooses the fill from the inputs: the shader brush when a shader is given and the device is
     * on API 33 or later, a plain stroke when cornerRadiusPx is NaN, and otherwise the sweep
     * rotated by cornerRadiusPx degrees.
     */
    fun drawRing(
        drawScope: DrawScope,
        dt: Float,
        staticColor: Color,
        cornerRadiusPx: Float,
        focusShaderDraw: FocusShaderDraw?,
    ) {
        var brush: ShaderBrush? = null
        if (focusShaderDraw != null) {
            val resolution = bounds.size
            val fill = focusShaderDraw.fill
            val seconds = focusShaderDraw.seconds.value
            val colors = focusShaderDraw.colors
            val shader = fill.shader
            // RuntimeShader uniforms can only be set from API 33.
            if (shader != null && Build.VERSION.SDK_INT >= 33) {
                val time = floatArrayOf(seconds)
                // setFloatUniform throws for a uniform the shader does not declare; each one is
                // tried on its own so the others still get set.
                try {
                    shader.setFloatUniform("uTime", time)
                } catch (e: Throwable) {
                }
                // Resolution matches the rect the brush fills below, the size of bounds.
                val size = floatArrayOf(resolution.width, resolution.height)
                try {
                    shader.setFloatUniform("uResolution", size)
                } catch (e: Throwable) {
                }
                val focus = floatArrayOf(dt)
                try {
                    shader.setFloatUniform("uFocus", focus)
                } catch (e: Throwable) {
                }
                FocusShaderFill.setColor(shader, "uPrimary", colors.primary)
                FocusShaderFill.setColor(shader, "uSecondary", colors.secondary)
                FocusShaderFill.setColor(shader, "uTertiary", colors.tertiary)
                FocusShaderFill.setColor(shader, "uSurface", colors.surface)
                FocusShaderFill.setColor(shader, "uOnSurface", colors.onSurface)
                FocusShaderFill.setColor(shader, "uBackground", colors.background)
                brush = fill.brush
            }
        }

        val paint = layerPaint
        if (brush != null) {
            // The ring goes into a layer and the shader brush is blended onto it.
            paint.alpha = dt
            // The ring is drawn opaque inside the layer, and the layer's dt alpha is applied once
            // when it is restored.
            drawScope.drawContext.canvas.saveLayer(bounds, paint)
            val shift = -ringOffset
            drawScope.drawContext.transform.translate(shift, shift)
            try {
                drawScope.drawOutline(ringOutline!!, staticColor, style = ringStroke)
            } finally {
                drawScope.drawContext.transform.translate(-shift, -shift)
            }
            val left = bounds.left
            val top = bounds.top
            // Moving the origin to the bounds corner makes the shader coordinates run from 0 to
            // uResolution.
            drawScope.drawContext.transform.translate(left, top)
            try {
                // SrcIn keeps the brush only where the layer already holds ring pixels.
                drawScope.drawRect(brush, Offset.Zero, bounds.size, blendMode = BlendMode.SrcIn)
            } finally {
                drawScope.drawContext.transform.translate(-left, -top)
            }
            drawScope.drawContext.canvas.restore()
        } else if (cornerRadiusPx.isNaN()) {
            val shift = -ringOffset
            drawScope.drawContext.transform.translate(shift, shift)
            try {
                drawScope.drawOutline(ringOutline!!, staticColor, dt, ringStroke)
            } finally {
                drawScope.drawContext.transform.translate(-shift, -shift)
            }
        } else {
            // The ring goes into a layer and the rotated sweep is blended onto it.
            paint.alpha = dt
            drawScope.drawContext.canvas.saveLayer(bounds, paint)
            val shift = -ringOffset
            drawScope.drawContext.transform.translate(shift, shift)
            try {
                drawScope.drawOutline(ringOutline!!, staticColor, style = ringStroke)
            } finally {
                drawScope.drawContext.transform.translate(-shift, -shift)
            }
            val pivot = center
            val context = drawScope.drawContext
            val previousSize = context.size
            context.canvas.save()
            try {
                // cornerRadiusPx serves here as the rotation angle in degrees about the content
                // center.
                context.transform.rotate(cornerRadiusPx, pivot)
                drawScope.drawRect(sweepBrush!!, sweepTopLeft, sweepSize, blendMode = BlendMode.SrcIn)
            } catch (e: Throwable) {
                context.canvas.restore()
                context.size = previousSize
                throw e
            }
            context.canvas.restore()
            context.size = previousSize
            drawScope.drawContext.canvas.restore()
        }
    }
}
