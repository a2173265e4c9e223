/*
 * Draws mix images onto a bitmap that starts fully black. `openImage` reads only the image size
 * first, picks a power-of-two sample size, then decodes. `drawImage` copies a source rectangle
 * into a destination rectangle, and draws a blurred shadow first when one is given. `close`
 * recycles `bitmap`, so read or save it before closing.
 */
package com.k2.consolelauncher.shortcuts.data.mix

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri

import com.k2.consolelauncher.core.model.MixFilter
import com.k2.consolelauncher.core.model.MixRect
import com.k2.consolelauncher.core.model.MixShadow
import com.k2.consolelauncher.shortcuts.domain.mix.MixImage
import com.k2.consolelauncher.shortcuts.domain.mix.MixImageCanvas

import kotlin.math.max
import kotlin.math.roundToInt

/**
 * An [ARGB_8888][Bitmap.Config.ARGB_8888] canvas, with helpers to decode storage images
 * (including SAF `content://` documents) at a target size and draw a part of them with an
 * optional drop shadow.
 *
 * @param resolver used to read SAF document images.
 */
class AndroidMixCanvas(width: Int, height: Int, private val resolver: ContentResolver) :
    MixImageCanvas {

    val bitmap: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.BLACK)
    }
    private val canvas = Canvas(bitmap)

    /**
     * The first decode fills in the size only. A failed or unsupported decode leaves the size at
     * zero or below, so the method returns null.
     */
    override fun openImage(maxSize: Int, path: String): AndroidMixImage? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        loadBitmap(path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        var sample = 1
        val largest = max(bounds.outWidth, bounds.outHeight)
        // The sample doubles while half the largest side still reaches `maxSize`. Example: largest
        // 4000, maxSize 1000 gives 2000≥1000 (sample 2), 1000≥1000 (sample 4), 500<1000 (stop), so
        // about 1000px is decoded.
        while (largest / (sample * 2) >= maxSize) sample *= 2
        val options = BitmapFactory.Options().apply {
            inSampleSize = sample
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }
        return loadBitmap(path, options)?.let { AndroidMixImage(it) }
    }

    override fun drawImage(
        image: MixImage,
        src: MixRect,
        dst: MixRect,
        shadow: MixShadow?,
        filter: MixFilter,
    ) {
        val sourceBitmap = (image as AndroidMixImage).bitmap
        // Source bounds are rounded to whole bitmap pixels; the destination keeps fractional
        // coordinates.
        val srcRect = Rect(
            src.left.roundToInt(),
            src.top.roundToInt(),
            (src.left + src.width).roundToInt(),
            (src.top + src.height).roundToInt(),
        )
        val dstRect = RectF(dst.left, dst.top, dst.left + dst.width, dst.top + dst.height)

        if (shadow != null) {
            // The alpha mask has the source's size, so the same `srcRect` selects the matching
            // part. It is recycled in `finally` even if drawing throws.
            val mask = sourceBitmap.extractAlpha()
            try {
                val shadowPaint = Paint().apply {
                    isFilterBitmap = true
                    // Shadow alpha from 0 to 1 maps to 0–255; 0.5 gives 128.
                    color = Color.argb((shadow.alpha * 255).roundToInt(), 0, 0, 0)
                    // The blur radius is 1.2% of the destination width, at least 1: a 400px-wide
                    // target blurs by 4.8.
                    maskFilter = BlurMaskFilter(
                        max(1f, dstRect.width() * 0.012f),
                        BlurMaskFilter.Blur.NORMAL,
                    )
                }
                val target = RectF(dstRect)
                target.offset(shadow.dx, shadow.dy)
                // The shadow is drawn before the image, so the image covers it.
                canvas.drawBitmap(mask, srcRect, target, shadowPaint)
            } finally {
                mask.recycle()
            }
        }
        val paint = Paint().apply {
            // Bitmap filtering is on only for `MixFilter.Smooth`; every other filter draws
            // unfiltered pixels.
            isFilterBitmap = filter == MixFilter.Smooth
        }
        canvas.drawBitmap(sourceBitmap, srcRect, dstRect, paint)
    }

    /**
     * Decodes [path]: a `content://` URI through the resolver, anything else as a file path.
     */
    private fun loadBitmap(path: String, options: BitmapFactory.Options): Bitmap? {
        if (!path.startsWith("content://")) return BitmapFactory.decodeFile(path, options)
        val stream = try {
            // An exception while opening the stream, like a null stream, makes the decode return
            // null.
            resolver.openInputStream(Uri.parse(path))
        } catch (_: Exception) {
            null
        } ?: return null
        return stream.use { BitmapFactory.decodeStream(it, null, options) }
    }

    override fun close() {
        bitmap.recycle()
    }
}
