/*
 * Holds one installed icon pack's resources and composes app icons from its backdrop, mask and
 * frame bitmaps. `composeIcon` draws an icon centred over a randomly picked backdrop, clips it
 * with either the mask or the backdrop's own alpha, overlays the frame, and caches the result per
 * pack and app package. The bitmaps and `resources` are filled from outside before use, and
 * `loadDrawableBitmap` reads them from the pack's own drawable resources.
 */
package com.k2.consolelauncher.core.data

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.BitmapDrawable
import java.util.Random
import kotlin.math.max

data class IconPack(val packageName: String, val name: String) {
    /**
     * Must be assigned before `loadDrawableBitmap` runs; reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var resources: Resources
    val entries: HashMap<String?, String?> = HashMap()
    val backdrops: ArrayList<Bitmap> = ArrayList()
    var frameBitmap: Bitmap? = null
    var maskBitmap: Bitmap? = null
    var scale: Float = 1.0f

    /**
     * Composed icons are stored here under the "pack:package" key from `composeIcon`.
     */
    private val bitmapCache: BitmapCache = BitmapCache(30)

    var isLoaded: Boolean = false
        internal set

    fun composeIcon(
        packageName: String,
        iconDrawable: Bitmap
    ): Bitmap {
        val cacheKey = "${this.packageName}:$packageName" // unique key per icon pack and icon

        // A cached result is returned before a backdrop is picked, so the random backdrop chosen
        // on the first call stays fixed for that icon afterwards.
        bitmapCache.cache.get(cacheKey)?.let {
            return@composeIcon it
        }

        // With no backdrops the original bitmap is returned unchanged and nothing is cached.
        if (backdrops.size == 0) return@composeIcon iconDrawable

        val backdrop = backdrops[Random().nextInt(backdrops.size)]
        val result = Bitmap.createBitmap(backdrop.width, backdrop.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(backdrop, 0f, 0f, null)

        // If either side is larger than the backdrop, the icon is resized to the backdrop size
        // times `scale` without filtering, ignoring its aspect ratio; e.g. a 256x256 icon on a
        // 192x192 backdrop with scale 0.8 becomes 153x153.
        val scaledBmp = if (iconDrawable.width > backdrop.width || iconDrawable.height > backdrop.height) {
            Bitmap.createScaledBitmap(iconDrawable, (backdrop.width * scale).toInt(), (backdrop.height * scale).toInt(), false)
                .copy(Bitmap.Config.ARGB_8888, false)
        } else if (iconDrawable.width < backdrop.width || iconDrawable.height < backdrop.height) {
            // Upscale to the backdrop's larger side while keeping the icon's aspect ratio
            val source = iconDrawable.copy(Bitmap.Config.ARGB_8888, false)
            var targetWidth = max(
                backdrop.width.toDouble(),
                backdrop.height.toDouble()
            ).toInt()
            val ratio = source.width.toFloat() / source.height
            val targetHeight: Int
            // Example on a 192x192 backdrop: a 96x48 icon (ratio 2) becomes 192x96, and a 48x96
            // icon (ratio 0.5) becomes 96x192.
            if (ratio > 1.0f) {
                targetHeight = (targetWidth / ratio).toInt()
            } else {
                targetHeight = targetWidth
                targetWidth = (targetWidth * ratio).toInt()
            }
            Bitmap.createScaledBitmap(source, targetWidth, targetHeight, true)
        } else {
            iconDrawable.copy(Bitmap.Config.ARGB_8888, false)
        }

        val maskBmp = Bitmap.createBitmap(backdrop.width, backdrop.height, Bitmap.Config.ARGB_8888)
        val maskCanvas = Canvas(maskBmp)

        // With a mask, DST_OUT erases icon and backdrop wherever the mask is opaque; without one,
        // the backdrop itself is the mask and DST_IN keeps only pixels where the backdrop has
        // alpha.
        if (maskBitmap != null) {
            maskCanvas.drawBitmap(maskBitmap!!, 0f, 0f, Paint())
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_OUT))
            canvas.drawBitmap(
                scaledBmp,
                (backdrop.width - scaledBmp.width) / 2f,
                (backdrop.height - scaledBmp.height) / 2f,
                null
            )
            canvas.drawBitmap(maskBmp, 0f, 0f, paint)
            paint.setXfermode(null)
        } else {
            maskCanvas.drawBitmap(backdrop, 0f, 0f, Paint())
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_IN))
            canvas.drawBitmap(
                scaledBmp,
                (backdrop.width - scaledBmp.width) / 2f,
                (backdrop.height - scaledBmp.height) / 2f,
                null
            )
            canvas.drawBitmap(maskBmp, 0f, 0f, paint)
            paint.setXfermode(null)
        }

        // The frame is drawn last, unclipped, on top of the composed icon.
        frameBitmap?.let {
            canvas.drawBitmap(it, 0f, 0f, null)
        }

        bitmapCache.cache.put(cacheKey, result)
        return@composeIcon result

    }

    /**
     * `getIdentifier` returns 0 when the pack has no such drawable; a drawable that exists but is
     * not a `BitmapDrawable` also yields null.
     */
    fun loadDrawableBitmap(name: String): Bitmap? {
        val id = resources.getIdentifier(name, "drawable", this.packageName)

        if (id > 0) {
            val drawable = resources.getDrawable(id, null)
            if (drawable is BitmapDrawable) {
                return drawable.bitmap
            }
        }
        return null
    }

    /**
     * Equality and hash use only the package name and label, so the loaded bitmaps, entries and
     * cache do not affect it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IconPack) return false

        return this.packageName == other.packageName && this.name == other.name
    }

    override fun hashCode(): Int {
        return packageName.hashCode() * 31 + name.hashCode()
    }

    override fun toString(): String =
        "IconPack(packageName=${this.packageName}, name=${this.name})"
}
