package com.k2.consolelauncher.shortcuts.presentation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import java.io.File
import coil3.size.Dimension
import coil3.size.Size
import coil3.transform.Transformation

/**
 * Image transformation that composites a tile frame over the input: the input is center-cropped
 * to the target size, masked to the frame mask's shape, then the frame overlay is drawn on top.
 */
internal class TileFrameTransformation(
    mask: File?,
    overlay: File?,
) : Transformation() {

    /** A null mask skips masking; a null overlay skips the frame drawn on top. */
    private val mask = FrameImage.fromFile(mask)
    private val overlay = FrameImage.fromFile(overlay)
    /**
     * Bump the version segment whenever the compositing output changes, so cached results from the
     * old drawing are not reused.
     */
    override val cacheKey = "tileframe:1:${this.mask?.cacheKey ?: "-"}:${this.overlay?.cacheKey ?: "-"}"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val maskSource = mask?.let { FrameBitmaps.loadBitmap(it) }
        val overlaySource = overlay?.let { FrameBitmaps.loadBitmap(it) }
        // Without a mask or a decorative frame there is nothing to composite; keep the plain tile.
        if (maskSource == null && overlaySource == null) return input

        return try {
            // A non-pixel dimension falls back to the input size; pixel sizes are clamped to
            // 1..1024 to bound the bitmap allocation.
            val width = (size.width as? Dimension.Pixels)?.px?.coerceIn(1, 1024) ?: input.width
            val height = (size.height as? Dimension.Pixels)?.px?.coerceIn(1, 1024) ?: input.height
            val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(output)
            val target = Rect(0, 0, width, height)
            val paint = Paint(Paint.FILTER_BITMAP_FLAG)

            canvas.drawBitmap(input, centerCropRect(input.width, input.height, width, height), target, paint)
            maskSource?.let {
                // DST_IN keeps the cropped image only where the mask is opaque, so the mask must
                // be drawn after the image and before the overlay.
                canvas.drawBitmap(it, null, target, Paint(paint).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN) })
            }
            overlaySource?.let { canvas.drawBitmap(it, null, target, paint) }
            output
        } catch (_: Exception) {
            // Any failure, including running out of memory for the output bitmap, yields the
            // untouched input rather than a missing tile.
            input
        } catch (_: OutOfMemoryError) {
            input
        }
    }

    companion object {
        /** Largest centred source rect whose aspect matches the destination, avoiding any distort. */
        private fun centerCropRect(srcW: Int, srcH: Int, dstW: Int, dstH: Int): Rect {
            val target = dstW.toFloat() / dstH
            // Example: a 200x100 source into a 100x100 target is wider than 1.0, so w = 100 and
            // the crop is Rect(50, 0, 150, 100).
            return if (srcW.toFloat() / srcH > target) {
                val w = (srcH * target).toInt().coerceIn(1, srcW)
                val left = (srcW - w) / 2
                Rect(left, 0, left + w, srcH)
            } else {
                val h = (srcW / target).toInt().coerceIn(1, srcH)
                val top = (srcH - h) / 2
                Rect(0, top, srcW, top + h)
            }
        }
    }
}
