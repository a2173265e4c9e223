/*
 * Decodes a nine-patch PNG, reads its 1px marker border and packs the result into the binary chunk
 * that NinePatchDrawable takes. The top row and left column give the stretch runs, and the bottom
 * row and right column give the padding. The image inside the border can be resized, and the runs
 * and padding are then scaled by the same factor. The returned record holds the image without its
 * border, the chunk and the padding. The decoded source is recycled unless it is the bitmap
 * returned.
 */
package com.k2.consolelauncher.core.presentation.components

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.roundToInt

/** A marker pixel in the 1px border: fully opaque black. */
fun isMarkerPixel(pixel: Int): Boolean =
    Color.alpha(pixel) == 255 && Color.red(pixel) == 0 && Color.green(pixel) == 0 && Color.blue(pixel) == 0

/**
 * Decodes a `.9.png` image and builds the chunk a [android.graphics.drawable.NinePatchDrawable] needs.
 * When [targetH] (or else [targetW]) is given, it is multiplied by [scale] and the content area is
 * resized to it. Returns null if the image can't be decoded or is smaller than 3x3.
 */
fun parseNinePatch(
    stream: FileInputStream,
    densityDpi: Int,
    targetH: Int? = null,
    targetW: Int? = null,
    scale: Float = 1f,
): ParsedNinePatch? {
    val options = BitmapFactory.Options()
    // Turning off density scaling keeps the marker border exactly one pixel wide, so the edge rows
    // and columns read below are the real markers.
    options.inScaled = false
    val source = BitmapFactory.decodeStream(stream, null, options) ?: return null
    source.density = densityDpi
    val width = source.width
    val height = source.height
    // An image smaller than 3x3 has no pixel inside its border, so it yields null.
    val parsed = if (width >= 3 && height >= 3) {
        val topRow = IntArray(width)
        source.getPixels(topRow, 0, width, 0, 0, width, 1)
        val bottomRow = IntArray(width)
        source.getPixels(bottomRow, 0, width, 0, height - 1, width, 1)
        val leftColumn = IntArray(height)
        // With a stride of 1 and a width of 1, each row's edge pixel lands in the next array slot,
        // giving a column.
        source.getPixels(leftColumn, 0, 1, 0, 0, 1, height)
        val rightColumn = IntArray(height)
        source.getPixels(rightColumn, 0, 1, width - 1, 0, 1, height)

        // Stretch regions: start and end offsets of each marked run, in content coordinates.
        val xDivList = ArrayList<Int>()
        var inRunX = false
        // Corner pixels are skipped, and x - 1 turns image columns into content columns. For
        // example, marks at x = 3..5 add 2 at x = 3 and 5 at x = 6, so xDivs = [2, 5] covers
        // content columns 2 to 4.
        for (x in 1 until width - 1) {
            val marked = isMarkerPixel(topRow[x])
            if (marked && !inRunX) {
                xDivList.add(x - 1)
                inRunX = true
            } else if (!marked && inRunX) {
                xDivList.add(x - 1)
                inRunX = false
            }
        }
        // A run still open at the last content pixel is closed at width - 2, which equals the
        // content width.
        if (inRunX) {
            xDivList.add(width - 2)
        }
        var xDivs = xDivList.toIntArray()

        val yDivList = ArrayList<Int>()
        var inRunY = false
        for (y in 1 until height - 1) {
            val marked = isMarkerPixel(leftColumn[y])
            if (marked && !inRunY) {
                yDivList.add(y - 1)
                inRunY = true
            } else if (!marked && inRunY) {
                yDivList.add(y - 1)
                inRunY = false
            }
        }
        if (inRunY) {
            yDivList.add(height - 2)
        }
        var yDivs = yDivList.toIntArray()

        // Padding: the first and last marked pixels of the bottom row and of the right column.
        var firstX = -1
        var lastX = -1
        for (x in 1 until width - 1) {
            if (isMarkerPixel(bottomRow[x])) {
                if (firstX < 0) firstX = x
                lastX = x
            }
        }
        // For width 10 with bottom marks at x = 2..7, padLeft = 1 and padRight = 10 - 2 - 7 = 1.
        // With no marks, the padding is zero.
        var (padLeft, padRight) = if (firstX < 0) 0 to 0 else (firstX - 1) to (width - 2 - lastX)

        var firstY = -1
        var lastY = -1
        for (y in 1 until height - 1) {
            if (isMarkerPixel(rightColumn[y])) {
                if (firstY < 0) firstY = y
                lastY = y
            }
        }
        var (padTop, padBottom) = if (firstY < 0) 0 to 0 else (firstY - 1) to (height - 2 - lastY)

        val contentWidth = width - 2
        val contentHeight = height - 2
        var content = Bitmap.createBitmap(source, 1, 1, contentWidth, contentHeight)
        val scaledH = targetH?.let { (it * scale).toInt() }
        val scaledW = targetW?.let { (it * scale).toInt() }
        // targetH takes precedence over targetW. For example, contentHeight 20, targetH 40 and
        // scale 1.5 give scaledH 60 and a factor of 3.
        val factor = when {
            scaledH != null && contentHeight > 0 -> scaledH.toFloat() / contentHeight
            scaledW != null && contentWidth > 0 -> scaledW.toFloat() / contentWidth
            else -> 1f
        }
        if (factor != 1f) {
            val scaled = Bitmap.createScaledBitmap(
                content,
                (contentWidth * factor).roundToInt().coerceAtLeast(1),
                (contentHeight * factor).roundToInt().coerceAtLeast(1),
                true
            )
            // createScaledBitmap can return its input, so the old content is recycled only when a
            // new bitmap came back.
            if (scaled !== content) {
                content.recycle()
            }
            // Each boundary and padding side is rounded on its own after being scaled by the
            // factor.
            xDivs = xDivs.map { (it * factor).roundToInt() }.toIntArray()
            yDivs = yDivs.map { (it * factor).roundToInt() }.toIntArray()
            padLeft = (padLeft * factor).roundToInt()
            padRight = (padRight * factor).roundToInt()
            padTop = (padTop * factor).roundToInt()
            padBottom = (padBottom * factor).roundToInt()
            content = scaled
        }

        // Res_png_9patch layout: 32-byte header, x divs, y divs, then one color per region.
        val colorCount = (xDivs.size + 1) * (yDivs.size + 1)
        // Every div and region color takes 4 bytes, and the header takes 32 more.
        val buffer = ByteBuffer.allocate((xDivs.size + yDivs.size + colorCount) * 4 + 32)
            .order(ByteOrder.LITTLE_ENDIAN)
        buffer.put(0.toByte())
        // The counts are stored as single bytes, so only their low 8 bits are kept.
        buffer.put((xDivs.size and 0xff).toByte())
        buffer.put((yDivs.size and 0xff).toByte())
        buffer.put((colorCount and 0xff).toByte())
        // These are the byte offsets of the x divs, the y divs and, after the padding, the colors.
        buffer.putInt(32)
        buffer.putInt(xDivs.size * 4 + 32)
        buffer.putInt(padLeft)
        buffer.putInt(padRight)
        buffer.putInt(padTop)
        buffer.putInt(padBottom)
        buffer.putInt((xDivs.size + yDivs.size) * 4 + 32)
        for (div in xDivs) {
            buffer.putInt(div)
        }
        for (div in yDivs) {
            buffer.putInt(div)
        }
        // 1 = no color hint for the region
        repeat(colorCount) {
            buffer.putInt(1)
        }
        // The Rect's left, top, right and bottom hold the four padding widths, not coordinates.
        ParsedNinePatch(content, buffer.array(), Rect(padLeft, padTop, padRight, padBottom))
    } else {
        null
    }
    // The source is also recycled when parsing yields null.
    if (parsed == null || parsed.bitmap !== source) {
        source.recycle()
    }
    return parsed
}
