/*
 * Redraws a loaded image as a smaller copy with a soft drop shadow beneath it, on a canvas the
 * same size as the input. The art is scaled to 90% and centred. Its alpha is blurred into a mask
 * that is drawn in translucent black a little lower, and then the art is drawn on top. Blur and
 * drop scale with the shorter side. If any step fails, the original bitmap is returned unchanged.
 */
package com.k2.consolelauncher.shortcuts.presentation

import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import coil3.size.Size
import coil3.transform.Transformation

class ArtShadowTransformation() : Transformation() {
    /**
     * Part of Coil's cache key for the transformed image, so cached results made under this key
     * are reused.
     */
    override val cacheKey = "artshadow:1"

    override suspend fun transform(
        bitmap: Bitmap,
        size: Size,
    ): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        return try {
            val artScale = 0.9f
            // Both scale with the shorter side: a 200x200 bitmap gives a 6 px blur and a 3 px
            // drop.
            val blurRadius = minOf(width, height) * 0.03f
            val downOffset = minOf(width, height) * 0.015f
            val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)

            // Where the art itself will sit within the padded canvas (~1/20 margin each side).
            val content = RectF(
                width * (1f - artScale) / 2f,
                height * (1f - artScale) / 2f,
                width * (1f + artScale) / 2f,
                height * (1f + artScale) / 2f,
            )

            // For 200x200 the content rect runs from (10, 10) to (190, 190), so the art is
            // filtered down to 180x180; the floor of 1 keeps very small inputs at a valid size.
            val artSmall = Bitmap.createScaledBitmap(
                bitmap,
                content.width().toInt().coerceAtLeast(1),
                content.height().toInt().coerceAtLeast(1),
                true,
            )

            // Soft shadow: blur the art's own alpha, tint it a translucent black.
            val blurPaint = Paint().apply {
                maskFilter = BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL)
            }
            val offset = IntArray(2)
            // extractAlpha writes into offset where the blurred mask starts relative to the art,
            // usually negative because the blur spreads past its edges; adding it lines the mask
            // up with the art before the downward shift.
            val shadowMask = artSmall.extractAlpha(blurPaint, offset)
            val shadowPaint = Paint().apply { color = Color.argb(110, 0, 0, 0) }
            canvas.drawBitmap(
                shadowMask,
                content.left + offset[0],
                content.top + offset[1] + downOffset,
                shadowPaint,
            )

            // The art itself, centred in the padding.
            canvas.drawBitmap(artSmall, content.left, content.top, Paint(Paint.FILTER_BITMAP_FLAG))
            output
        } catch (e: Exception) {
            // Any exception, and running out of memory too, returns the input as is, so the image
            // shows without padding or shadow.
            bitmap
        } catch (e: OutOfMemoryError) {
            bitmap
        }
    }

    companion object
}
