package com.k2.consolelauncher.ui.theme

import android.os.Build
import kotlin.math.max
import kotlin.math.min
import androidx.compose.ui.graphics.Color
import unnamed.ComposeDocumentationMarker
import unnamed.ContentDrawScope
import unnamed.DrawScope
import unnamed.InterpolationUtils
import unnamed.LayoutDirection
import unnamed.LayoutMath
import unnamed.ObjectUtils
import unnamed.OutlineDrawing
import unnamed.Paint
import unnamed.Path
import unnamed.PathFactory
import unnamed.PathOps
import unnamed.Rect
import unnamed.RectangleOutline
import unnamed.RoundRect
import unnamed.RoundedOutline
import unnamed.ShaderBrush
import androidx.compose.ui.graphics.Shape
import unnamed.SharedHelpers
import unnamed.ShortcutTileHost
import unnamed.StrokeStyle
import unnamed.SweepGradient
import unnamed.TextDrawing

// Sizes, offsets and corner radii are two floats packed into one long, the first in the high half.
private fun packFloats(first: Float, second: Float): Long =
    (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)

/**
 * Reads back the first float of a value made by packFloats.
 */
private fun highFloat(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

/**
 * Reads back the second float; the mask keeps sign bits of the high half out.
 */
private fun lowFloat(packed: Long): Float = Float.fromBits((packed and 0xffffffffL).toInt())

/**
 * Caches every outline, stroke, clip and brush for the focus ring so draw only replays them;
 * update rebuilds all of it when any input changes.
 */
private class FocusRingCache {
    private var shape: Shape? = null
    // Starts as the unspecified size, so the first update never matches the cached size and always
    // builds.
    private var size: Long = 9205357640488583168L // unspecified size, both halves NaN
    private var density = 0f
    private var isRtl = false
    private var color: Long = Color.UNSPECIFIED
    // Negative starting widths never equal a real input, which forces the first rebuild.
    private var gapPx = -1f
    private var strokePx = -1f
    private var isFilled = false
    private var cornerRadiusPx = -1f
    private var pip: FocusPip? = null
    private var innerGlow = false
    private var prismatic = false

    private var innerShadowClip: Path? = null
    private var shadowSpreads: FloatArray = FloatArray(0)
    private var outline: InterpolationUtils? = null
    private var gapOutline: InterpolationUtils? = null
    private var gapStroke: StrokeStyle = StrokeStyle(0f, 0f, 0, 0, null, 30)
    private var gapOffset = 0f
    private var ringOutline: InterpolationUtils? = null
    private var ringStroke: StrokeStyle = StrokeStyle(0f, 0f, 0, 0, null, 30)
    private var ringOffset = 0f
    private var bounds: Rect = Rect.ZERO
    private var center = 0L
    private var sweepTopLeft = 0L
    private var sweepSize = 0L
    private var sweepBrush: SweepGradient? = null
    private val layerPaint: Paint = ObjectUtils.createPaint()
    private var cornerClip: Path? = null
    private var pipChip: Path? = null
    private var pipClip: Path? = null
    private var pipTextOffset = 0L

    fun update(
        drawScope: ContentDrawScope,
        shape: Shape,
        color: Long,
        gapPx: Float,
        strokePx: Float,
        isFilled: Boolean,
        cornerRadiusPx: Float,
        pip: FocusPip?,
        innerGlow: Boolean,
        prismatic: Boolean,
    ) {
        // Shape is compared with equals but pip by identity, so a new pip with the same content
        // still rebuilds.
        val sameShape = shape == this.shape
        val rtl = LayoutDirection.Rtl
        if (sameShape) {
            val scope = drawScope.canvasDrawScope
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
        val canvasScope = drawScope.canvasDrawScope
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

        // This outline is at the raw content size and is used only for the sweep-colored fill.
        outline = shape.createOutline(canvasScope.size, drawScope.layoutDirection, drawScope)

        // Every halo outline is derived from this base, which honours cornerRadiusPx.
        val baseOutline = focusOutline(drawScope, shape, canvasScope.size, cornerRadiusPx)
        // A filled ring has no gap and sits half a stroke inside the edge; otherwise the gap comes
        // first and the ring's centre line lies gapPx plus half a stroke outside.
        if (isFilled) {
            gapOutline = null
            ringOffset = -strokePx / 2f
        } else {
            // The gap stroke is centred half its width outside the edge, so its inner side touches
            // the content.
            gapOffset = gapPx / 2f
            gapOutline = getOrCreateHaloPainter(baseOutline, drawScope, shape, cornerRadiusPx, gapOffset)
            gapStroke = StrokeStyle(gapPx, 0f, 0, 0, null, 30)
            ringOffset = strokePx / 2f + gapPx
        }
        ringOutline = getOrCreateHaloPainter(baseOutline, drawScope, shape, cornerRadiusPx, ringOffset)
        ringStroke = StrokeStyle(strokePx, 0f, 0, 0, null, 30)

        // Bounds cover the content plus the full gap and stroke on every side, e.g. a 100 by 40
        // tile with gap 2 and stroke 3 gives -5 to 105 by -5 to 45.
        val inset = if (isFilled) 0f else gapPx + strokePx
        val negativeInset = -inset
        val boundsRight = highFloat(canvasScope.size) + inset
        val boundsBottom = lowFloat(canvasScope.size) + inset
        bounds = Rect(negativeInset, negativeInset, boundsRight, boundsBottom)
        center = packFloats(highFloat(canvasScope.size) / 2f, lowFloat(canvasScope.size) / 2f)
        // The sweep square is as wide as the bounds' diagonal and centred on the content, so it
        // still covers the ring after any rotation.
        val diagonal = Math.hypot(
            (bounds.right - bounds.left).toDouble(),
            (bounds.bottom - bounds.top).toDouble(),
        ).toFloat()
        sweepSize = packFloats(diagonal, diagonal)
        val halfDiagonal = diagonal / 2f
        sweepTopLeft = packFloats(highFloat(center) - halfDiagonal, lowFloat(center) - halfDiagonal)

        // Head toward white or black, whichever contrasts more with the ring color,
        // and stop at the first step that reaches a contrast of 3.
        val luminance = ObjectUtils.luminance(color) + 0.05f
        // Compares the contrast ratio against white (1.05 over L plus 0.05) with that against
        // black, keeping the larger.
        var end = if (1.05f / luminance >= luminance / 0.05f) Color.WHITE else Color.BLACK
        // If no step reaches a ratio of 3, end stays pure white or black.
        for (step in 1 until 21) {
            val candidate = ObjectUtils.lerp(step / 20f, color, end)
            if (contrastRatio(candidate, color) >= 3.0) {
                end = candidate
                break
            }
        }
        val middle = ObjectUtils.lerp(0.5f, color, end)

        // The highlight sits around 0.68 of the sweep, fading through middle on both sides and
        // holding the ring color elsewhere.
        val sweep = FocusRingSweep(
            listOf(
                Color(color),
                Color(color),
                Color(middle),
                Color(end),
                Color(end),
                Color(middle),
                Color(color),
                Color(color),
            ),
            listOf(0.0f, 0.42f, 0.54f, 0.62f, 0.74f, 0.82f, 0.94f, 1.0f),
        )
        // Stops and colors are paired by index; the lists must stay the same length.
        val colorStops = sweep.stops.zip(sweep.colors).toTypedArray()
        sweepBrush = SweepGradient(
            center,
            colorStops.map { it.second },
            colorStops.map { it.first },
        )

        // Clip to the four corner squares of the ring bounds.
        cornerClip = if (innerGlow) {
            // Only a rounded outline gives radii; the largest of the four is used so every corner
            // square covers its arc.
            val rounded = baseOutline as? RoundedOutline
            var cornerRadius: Float
            if (rounded != null) {
                val roundRect = rounded.roundRect
                cornerRadius = highFloat(roundRect.topLeftCornerRadius)
                val otherRadii = floatArrayOf(
                    highFloat(roundRect.topRightCornerRadius),
                    highFloat(roundRect.bottomLeftCornerRadius),
                    highFloat(roundRect.bottomRightCornerRadius),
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
            // Each square is at least 30% of the shorter side and wide enough to reach past the
            // corner arc and the stroke, capped at half the side so squares never overlap.
            var extent = max(0.3f * shorterSide, cornerRadius + (stroke / 2f + offset) + stroke)
            val halfSide = shorterSide / 2f
            if (extent > halfSide) {
                extent = halfSide
            }
            val corners = PathFactory.create()
            val left = bounds.left
            val bottom = bounds.bottom
            val right = bounds.right
            val top = bounds.top
            val topEdge = top + extent
            PathOps.addRect(corners, Rect(left, top, left + extent, topEdge))
            val rightStart = right - extent
            PathOps.addRect(corners, Rect(rightStart, top, right, topEdge))
            val bottomStart = bottom - extent
            PathOps.addRect(corners, Rect(bounds.left, bottomStart, extent + bounds.left, bottom))
            PathOps.addRect(corners, Rect(rightStart, bottomStart, right, bottom))
            corners
        } else null

        if (prismatic) {
            // The shadow outline sits at the ring's outer edge.
            val shadowOffset = strokePx / 2f + ringOffset
            val shadowPath = innerShadowPath(
                getOrCreateHaloPainter(baseOutline, drawScope, shape, cornerRadiusPx, shadowOffset),
            )
            val negativeOffset = -shadowOffset
            // The halo path lies at the origin of its grown size; shifting back by the offset
            // lines it up with the content.
            shadowPath.translate(packFloats(negativeOffset, negativeOffset))
            innerShadowClip = shadowPath

            val spread = drawScope.toPx(6f)
            val spreads = FloatArray(6)
            for (layer in 0 until 6) {
                // Six strokes from 2 times 6dp plus the stroke width down to a sixth of that plus
                // the stroke, e.g. with 6dp as 18px and stroke 3: 39, 33, 27, 21, 15, 9.
                spreads[layer] = 2f * spread * (6 - layer) / 6f + strokePx
            }
            shadowSpreads = spreads
        } else {
            innerShadowClip = null
        }

        // Cleared first so a removed pip leaves no stale chip or clip behind.
        pipChip = null
        pipClip = null
        if (pip != null) {
            val layout = pip.layout
            val offset = ringOffset
            val textSize = layout.size
            val minHeight = drawScope.toPx(14f)
            // Text layout size is packed as two ints, width high and height low, not floats.
            val textHeight = (textSize and 0xffffffffL).toInt().toFloat()
            val chipHeight = max(minHeight, textHeight)
            // The chip is at least square and leaves 4dp of padding on each side of the text.
            val chipWidth = max(chipHeight, 2f * drawScope.toPx(4f) + (textSize shr 32).toInt())
            val scopeSize = canvasScope.size
            val chipBottom = lowFloat(scopeSize) + offset
            // The chip hangs off the bottom outer corner of the ring: bottom-start in LTR,
            // bottom-end in RTL.
            val chipLeft = if (isRtl) highFloat(scopeSize) + offset - chipWidth else -offset
            val chipTop = chipBottom - chipHeight
            val cornerPx = drawScope.toPx(4f)
            val corner = packFloats(cornerPx, cornerPx)
            val chip = PathFactory.create()
            PathOps.addRoundRect(
                chip,
                RoundRect(
                    chipLeft,
                    chipTop,
                    chipLeft + chipWidth,
                    chipBottom,
                    corner,
                    corner,
                    if (isRtl) 0L else corner,
                    if (isRtl) corner else 0L,
                ),
            )
            pipChip = chip

            val clip = PathFactory.create()
            // The clip is the ring's own outline so the chip never shows outside the ring's curve.
            when (val ring = ringOutline) {
                is RectangleOutline -> PathOps.addRect(clip, ring.rect)
                is RoundedOutline -> PathOps.addRoundRect(clip, ring.roundRect)
                is ShortcutTileHost -> PathOps.addPath(clip, ring.path)
                null -> {}
                else -> {
                    ComposeDocumentationMarker.noWhenBranchMatched()
                    return
                }
            }
            val negativeOffset = -offset
            clip.translate(packFloats(negativeOffset, negativeOffset))
            pipClip = clip

            val textX = LayoutMath.center(chipWidth, (textSize shr 32).toInt().toFloat(), 2f, chipLeft)
            val textY = LayoutMath.center(chipHeight, textHeight, 2f, chipTop)
            pipTextOffset = packFloats(textX, textY)
        }
    }

    fun getOrCreateHaloPainter(
        outline: InterpolationUtils,
        drawScope: DrawScope,
        shape: Shape,
        cornerRadiusPx: Float,
        offsetPx: Float,
    ): InterpolationUtils {
        // Grows both sides by twice the offset, so the outline reaches offsetPx past each edge.
        val grow = offsetPx * 2f
        // Falls back to rebuilding the shape at the grown size when the outline cannot be offset
        // directly.
        return offsetOutline(outline, offsetPx) ?: focusOutline(
            drawScope,
            shape,
            packFloats(highFloat(drawScope.size) + grow, lowFloat(drawScope.size) + grow),
            cornerRadiusPx,
        )
    }

    // dt is used as the alpha for every layer drawn here.
    fun draw(
        drawScope: ContentDrawScope,
        dt: Float,
        staticColor: Long,
        lighting: Long,
        sweepColor: Long,
        cornerRadiusPx: Float,
        focusShaderDraw: FocusShaderDraw?,
    ) {
        // 16L is the packed value of an unspecified color.
        if (sweepColor != 16L) {
            // The content fill draws at a tenth of the focus alpha.
            OutlineDrawing.drawOutline(drawScope, outline!!, sweepColor, dt * 0.1f, null, 56)
        }
        if (lighting != 16L) {
            val gap = gapOutline
            if (gap != null) {
                val shift = -gapOffset
                val canvasScope = drawScope.canvasDrawScope
                // Halo outlines start at their own origin, so the canvas moves out by the offset
                // and is moved back even if drawing throws.
                canvasScope.drawContext.transform.translate(shift, shift)
                try {
                    OutlineDrawing.drawOutline(drawScope, gap, lighting, dt, gapStroke, 48)
                } finally {
                    canvasScope.drawContext.transform.translate(-shift, -shift)
                }
            }
        }

        val shadowClip = innerShadowClip
        if (shadowClip != null) {
            val context = drawScope.canvasDrawScope.drawContext
            val previousSize = context.size
            context.canvas.save()
            try {
                // Clip mode 0 keeps the shadow strokes inside the ring edge.
                context.transform.clipPath(shadowClip, 0)
                val shift = -ringOffset
                drawScope.canvasDrawScope.drawContext.transform.translate(shift, shift)
                try {
                    // Wide strokes come first, layering up a soft shadow inward.
                    for (spread in shadowSpreads) {
                        OutlineDrawing.drawOutline(
                            drawScope,
                            ringOutline!!,
                            staticColor,
                            dt * 0.07f,
                            StrokeStyle(spread, 0f, 0, 0, null, 30),
                            48,
                        )
                    }
                } finally {
                    drawScope.canvasDrawScope.drawContext.transform.translate(-shift, -shift)
                }
            } finally {
                SharedHelpers.restoreCanvas(context, previousSize)
            }
        }

        val corners = cornerClip
        if (corners == null) {
            drawRing(drawScope, dt, staticColor, cornerRadiusPx, focusShaderDraw)
        } else {
            val context = drawScope.canvasDrawScope.drawContext
            val previousSize = context.size
            context.canvas.save()
            try {
                // Clip mode 1 is used with corner squares so the ring is drawn wherever those
                // squares are not.
                context.transform.clipPath(corners, 1)
                drawRing(drawScope, dt, staticColor, cornerRadiusPx, focusShaderDraw)
            } finally {
                SharedHelpers.restoreCanvas(context, previousSize)
            }
        }

        val pip = this.pip
        if (pip != null) {
            val clip = pipClip!!
            val context = drawScope.canvasDrawScope.drawContext
            val previousSize = context.size
            context.canvas.save()
            try {
                // Text and chip are clipped to the ring outline.
                context.transform.clipPath(clip, 1)
                val chip = pipChip!!
                DrawScope.drawPath(drawScope, chip, pip.chipColor, dt, null, 56)
                TextDrawing.drawText(drawScope, pip.layout, pip.textColor, pipTextOffset, dt, 240)
            } finally {
                SharedHelpers.restoreCanvas(context, previousSize)
            }
        }
    }

    // Draws the ring with a shader brush, a rotating sweep, or a flat color; a NaN cornerRadiusPx
    // chooses flat color, otherwise it is the sweep angle in degrees.
    fun drawRing(
        drawScope: DrawScope,
        dt: Float,
        staticColor: Long,
        cornerRadiusPx: Float,
        focusShaderDraw: FocusShaderDraw?,
    ) {
        var brush: ShaderBrush? = null
        if (focusShaderDraw != null) {
            val resolution = bounds.size
            val fill = focusShaderDraw.fill
            // Uniforms must be set before the brush draws; each failure is ignored so a shader
            // lacking one uniform still renders.
            val seconds = (focusShaderDraw.seconds.value as Number).toFloat()
            val colors = focusShaderDraw.colors
            val shader = fill.shader
            // RuntimeShader exists only from API 33, so older devices get the sweep or flat ring.
            if (shader != null && Build.VERSION.SDK_INT >= 33) {
                val time = floatArrayOf(seconds)
                try {
                    shader.setFloatUniform("uTime", time)
                } catch (e: Throwable) {
                }
                val size = floatArrayOf(highFloat(resolution), lowFloat(resolution))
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
            paint.setAlpha(dt)
            drawScope.drawContext.canvas.saveLayer(bounds, paint)
            val shift = -ringOffset
            drawScope.drawContext.transform.translate(shift, shift)
            try {
                // The ring is drawn opaque inside the layer; the layer paint applies dt.
                OutlineDrawing.drawOutline(drawScope, ringOutline!!, staticColor, 0f, ringStroke, 52)
            } finally {
                drawScope.drawContext.transform.translate(-shift, -shift)
            }
            val left = bounds.left
            val top = bounds.top
            drawScope.drawContext.transform.translate(left, top)
            try {
                // Blend mode 5 keeps the brush only where the ring was drawn.
                DrawScope.drawRect(drawScope, brush, 0L, bounds.size, 0f, null, null, 5, 56)
            } finally {
                drawScope.drawContext.transform.translate(-left, -top)
            }
            drawScope.drawContext.canvas.restore()
        } else if (cornerRadiusPx.isNaN()) {
            val shift = -ringOffset
            drawScope.drawContext.transform.translate(shift, shift)
            try {
                OutlineDrawing.drawOutline(drawScope, ringOutline!!, staticColor, dt, ringStroke, 48)
            } finally {
                drawScope.drawContext.transform.translate(-shift, -shift)
            }
        } else {
            // The ring goes into a layer and the rotated sweep is blended onto it.
            paint.setAlpha(dt)
            drawScope.drawContext.canvas.saveLayer(bounds, paint)
            val shift = -ringOffset
            drawScope.drawContext.transform.translate(shift, shift)
            try {
                OutlineDrawing.drawOutline(drawScope, ringOutline!!, staticColor, 0f, ringStroke, 52)
            } finally {
                drawScope.drawContext.transform.translate(-shift, -shift)
            }
            val pivot = center
            val context = drawScope.drawContext
            val previousSize = context.size
            context.canvas.save()
            try {
                context.transform.rotate(cornerRadiusPx, pivot)
                DrawScope.drawRect(drawScope, sweepBrush!!, sweepTopLeft, sweepSize, 0f, null, null, 5, 56)
            } catch (e: Throwable) {
                SharedHelpers.restoreCanvas(context, previousSize)
                throw e
            }
            context.canvas.restore()
            context.size = previousSize
            drawScope.drawContext.canvas.restore()
        }
    }
}
