/*
 * Turns image sizes and user choices into a MixPlan that says where each image is drawn on a fixed
 * canvas. createPlan uses fitSize to size the logo, box and disc overlays. It checks the trim
 * carried in MixSources, then picks a stretch, crop or contain placement for the base image.
 * detectTrim measures blank edge bars through row and column tests that the caller supplies. The
 * functions keep no state between calls.
 */
package com.k2.consolelauncher.core.model

import kotlin.math.abs

object MixLayout {

    /**
     * Scales a source image to fit inside (width, height).
     *
     * - Preserves aspect ratio.
     * - Upscales at most 1.5x above native size.
     * - Returns null when any dimension is <= 0.
     */
    fun fitSize(source: MixSize, width: Float, height: Float): Pair<Float, Float>? {
        val sourceWidth = source.width
        val sourceHeight = source.height
        if (sourceWidth <= 0 || sourceHeight <= 0) return null

        // The smaller ratio keeps the whole image inside the box. For example, 100x50 into 400x300
        // gives min(4, 6) = 4, which is capped to 1.5, so the result is 150x75 rather than filling
        // the box.
        val trueScale = minOf(width / sourceWidth, height / sourceHeight)
        val softCap = 1.5f
        val scale = minOf(trueScale, softCap)
        return Pair(sourceWidth * scale, sourceHeight * scale)
    }

    /**
     * Builds the mixed still plan: a base layer filling the canvas plus optional
     * logo, box and disc layers.
     */
    fun createPlan(
        size: MixCanvasSize,
        sources: MixSources,
        options: MixOptions
    ): MixPlan {
        val width = size.width.toFloat()
        val height = size.height.toFloat()
        // Padding is 4% of the canvas width and serves as both the horizontal and the vertical
        // margin of the overlays.
        val padding = width * 0.04f

        // One shadow, offset in proportion to the canvas, is shared by the logo, box and disc
        // layers.
        val boxShadow = MixShadow(width * 0.006f, height * 0.008f, 0.45f)

        val displayLogo: MixSize? = if (options.includeLogo) sources.logo else null

        val defSharp = MixFilter.Sharp
        val defSmooth = MixFilter.Smooth

        var logoLayer: MixLayer? = null
        if (displayLogo != null) {
            val logoBounds = fitSize(displayLogo, width * 0.5f, height * 0.18f)
            if (logoBounds != null) {
                // The logo is centred horizontally and sits one padding below the top edge,
                // bounded by half the width and 18% of the height.
                val destRect = MixRect(
                    (width - logoBounds.first) / 2f,
                    padding,
                    logoBounds.first,
                    logoBounds.second
                )
                // Sources 480 pixels tall or shorter get the sharp filter and taller ones get
                // smooth; the box, disc and base use the same threshold.
                val filter = if (displayLogo.height <= 480) defSharp else defSmooth
                logoLayer = MixLayer(destRect, filter, boxShadow)
            }
        }

        val displayBox: MixSize? = if (options.includeBox) sources.box else null

        var boxLayer: MixLayer? = null
        if (displayBox != null) {
            // Each piece size maps to fractions of the canvas width and height that bound the box
            // before fitSize keeps its aspect.
            val pair = when (options.boxSize) {
                MixPieceSize.Small -> Pair(0.22f, 0.38f)
                MixPieceSize.Medium -> Pair(0.28f, 0.48f)
                MixPieceSize.Large -> Pair(0.34f, 0.58f)
            }
            val pieceBounds = fitSize(displayBox, pair.first * width, pair.second * height)
            if (pieceBounds != null) {
                // The box is anchored to the bottom-left corner, inset by the padding on both
                // sides.
                val destRect = MixRect(
                    padding,
                    height - padding - pieceBounds.second,
                    pieceBounds.first,
                    pieceBounds.second
                )
                val filter = if (displayBox.height <= 480) defSharp else defSmooth
                boxLayer = MixLayer(destRect, filter, boxShadow)
            }
        }

        val displayDisc: MixSize? = if (options.includeDisc) sources.disc else null

        var discLayer: MixLayer? = null
        if (displayDisc != null) {
            val discTarget = when(options.discSize) {
                MixPieceSize.Small -> Pair(0.16f, 0.24f)
                MixPieceSize.Medium -> Pair(0.20f, 0.3f)
                MixPieceSize.Large -> Pair(0.24f, 0.36f)
            }
            val discBounds = fitSize(displayDisc, discTarget.first * width, discTarget.second * height)
            if (discBounds != null) {
                // The disc is anchored to the bottom-right corner, inset by the padding.
                val destRect = MixRect(
                    width - padding - discBounds.first,
                    height - padding - discBounds.second,
                    discBounds.first,
                    discBounds.second
                )
                val filter = if (displayDisc.height <= 480) defSharp else defSmooth
                discLayer = MixLayer(destRect, filter, boxShadow)
            }
        }

        val baseSource = sources.base
        val detectedTrim = sources.trim

        // A trim is used only when bar trimming is on, every edge is non-negative and at least one
        // content row and column remain; otherwise MixTrim.ZERO keeps the full base image.
        val validTrim = if (options.trimBars &&
            detectedTrim.left >= 0 && detectedTrim.top >= 0 &&
            detectedTrim.right >= 0 && detectedTrim.bottom >= 0 &&
            (baseSource.width - detectedTrim.left - detectedTrim.right) > 0 &&
            (baseSource.height - detectedTrim.top - detectedTrim.bottom) > 0
        ) detectedTrim else null

        val trim = validTrim ?: MixTrim.ZERO

        // Apply trim to create content region
        val contentLeft = trim.left.toFloat()
        val contentTop = trim.top.toFloat()
        val contentWidth = (baseSource.width - trim.left - trim.right).toFloat()
        val contentHeight = (baseSource.height - trim.top - trim.bottom).toFloat()

        val contentAspect = contentWidth / contentHeight
        val targetAspect = 4f / 3f

        val baseFilter = if (contentHeight <= 480) defSharp else defSmooth

        // Stretch covers aspects within about 20% of 4:3, roughly 1.067 to 1.6. For example, 5:4
        // (1.25) gives 0.9375 and stretches, while 16:9 is off by a third and crops. Wide content
        // from 1.0 up to about 1.067 also crops. Portrait content crops only in Crop vertical mode
        // and is otherwise contained.
        val baseFit = if (abs(contentAspect / targetAspect - 1f) <= 0.2001f) {
            MixBaseFit.Stretch
        } else if (contentAspect >= 1.0f || options.vertical == MixVerticalMode.Crop) {
            MixBaseFit.Crop
        } else {
            MixBaseFit.Contain
        }

        val layout: MixBase = when (baseFit) {
            MixBaseFit.Stretch -> {
                MixBase(
                    source = MixRect(contentLeft, contentTop, contentWidth, contentHeight),
                    dest = MixRect(0f, 0f, width, height),
                    fit = MixBaseFit.Stretch,
                    filter = baseFilter
                )
            }
            MixBaseFit.Crop -> {
                // If the content is wider than 4:3, crop horizontally.
                // If the content is taller than 4:3, crop vertically.

                val srcRect = if (contentAspect > targetAspect) {
                    // Content is wider than target aspect (4:3) - crop left/right
                    // We want the crop width to be height * targetAspect
                    // And keep the height same, centered horizontally
                    val cropWidth = contentHeight * targetAspect
                    // For example, 1920x1080 content gives a crop width of 1440 that starts 240
                    // pixels right of the content's left edge.
                    val cropX = contentLeft + (contentWidth - cropWidth) / 2f
                    MixRect(cropX, contentTop, cropWidth, contentHeight)
                } else {
                    // Content is taller than target aspect (4:3) - crop top/bottom
                    // We want the crop height to be width / targetAspect
                    // And keep the width same, centered vertically
                    val cropHeight = contentWidth / targetAspect
                    // For example, 480x800 content in Crop mode gives a crop height of 360 that
                    // starts 220 rows below the content top.
                    val cropY = contentTop + (contentHeight - cropHeight) / 2f
                    MixRect(contentLeft, cropY, contentWidth, cropHeight)
                }

                MixBase(
                    source = srcRect,
                    dest = MixRect(0f, 0f, width, height),
                    fit = MixBaseFit.Crop,
                    filter = baseFilter
                )
            }
            MixBaseFit.Contain -> {
                // Scale to fit content inside target canvas
                val scale = minOf(width / contentWidth, height / contentHeight)
                val scaledP2Width = contentWidth * scale
                val scaledP2Height = contentHeight * scale
                val pillarboxDst = MixRect(
                    (width - scaledP2Width) / 2f,
                    (height - scaledP2Height) / 2f,
                    scaledP2Width,
                    scaledP2Height
                )
                MixBase(
                    source = MixRect(contentLeft, contentTop, contentWidth, contentHeight),
                    dest = pillarboxDst,
                    fit = MixBaseFit.Contain,
                    filter = baseFilter
                )
            }
        }

        // Overlays that were excluded or could not be sized stay null.
        return MixPlan(
            width = size.width,
            height = size.height,
            base = layout,
            logo = logoLayer,
            box = boxLayer,
            disc = discLayer
        )
    }

    /**
     * Counts empty rows and columns from each edge, up to a quarter of the
     * height or width, and returns them as the trim.
     */
    fun detectTrim(
        width: Int,
        height: Int,
        isRowEmpty: (Int) -> Boolean,
        isColumnEmpty: (Int) -> Boolean
    ): MixTrim {
        // Each scan stops at a quarter of its dimension, rounded down, so opposite bars together
        // never exceed half of it and a non-empty image keeps content for createPlan's check.
        val maxVerticalBarHeight = (height * 0.25f).toInt()
        val maxHorizontalBarWidth = (width * 0.25f).toInt()

        var top = 0
        while (top < maxVerticalBarHeight && isRowEmpty(top)) {
            top++
        }
        var bottom = 0
        // Bottom and right scans index inward from the far edge, so each side counts consecutive
        // empty lines. With a height of 100, at most 25 rows are counted on each side.
        while (bottom < maxVerticalBarHeight && isRowEmpty(height - 1 - bottom)) {
            bottom++
        }
        var left = 0
        while (left < maxHorizontalBarWidth && isColumnEmpty(left)) {
            left++
        }
        var right = 0
        while (right < maxHorizontalBarWidth && isColumnEmpty(width - 1 - right)) {
            right++
        }
        return MixTrim(left = left, top = top, right = right, bottom = bottom)
    }
}
