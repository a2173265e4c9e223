/*
 * Converts an image file into a downscaled WebP file beside it, and renders any Drawable into a
 * Bitmap. convertImageToCL runs convertImageToClNow inside ScrapeTuning.imageLimiter.runLimited.
 * convertImageToClNow picks a largest-edge limit from the image type, decodes through
 * decodeScaledBitmap, writes the WebP through createChildFile and then recycles the bitmap. A
 * decode that throws or yields nothing returns the source unchanged, while a failed write returns
 * null.
 */
package com.k2.consolelauncher.core.domain

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build

import com.k2.consolelauncher.core.model.ImageType

import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.delete
import io.github.vinceglb.filekit.exists
import io.github.vinceglb.filekit.name
import io.github.vinceglb.filekit.parent
import io.github.vinceglb.filekit.path
import io.github.vinceglb.filekit.sink
import kotlin.math.roundToInt
import kotlinx.io.asOutputStream
import kotlinx.io.buffered

public suspend fun convertImageToClNow(source: PlatformFile, imageType: ImageType): PlatformFile? {
    val maxDim: Int
    // Quality is never changed, so every type is written at 85.
    var quality: Int = 85
    // The limit follows ImageType declaration order, so reordering or adding entries changes which
    // limit applies, and an unlisted ordinal throws.
    when (imageType.ordinal) {
      0, 2, 4, 5, 6, 7, 12 -> {
        maxDim = 960
      }
      1, 3, 8, 9, 10, 11 -> {
        maxDim = 2400
      }
      else -> {
        throw NoWhenBranchMatchedException()
      }
    }
    var bitmap: Bitmap? = null
    try {
      bitmap = decodeScaledBitmap(source = source, maxDim = maxDim)
    } catch (e: Exception) {
      return source
    }
    if (bitmap == null) {
      return source
    }
    // A source without a parent throws here, outside any catch, so the exception reaches the
    // caller.
    val directory = source.parent()!!
    val baseName = source.name
    // The target keeps the full source name, so "cover.png" becomes "cover.png.webp" in the same
    // directory.
    val targetHandle = createChildFile(/* filename= */ "$baseName.webp", /* mimeType= */ "image/webp", /* directory= */ directory)
    // Any file already at the target is deleted before the sink is opened.
    if (targetHandle.exists()) {
      targetHandle.delete()
    }
    try {
      val webpFormat: Bitmap.CompressFormat
      // API 30 and newer use WEBP_LOSSY, and older releases use the legacy WEBP format.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        webpFormat = Bitmap.CompressFormat.WEBP_LOSSY
      } else {
        webpFormat = Bitmap.CompressFormat.WEBP
      }
      targetHandle.sink().buffered().asOutputStream().use { sink ->
        bitmap.compress(/* format= */ webpFormat, /* quality= */ quality, /* stream= */ sink)
      }
    } catch (e: Exception) {
      // A failed write is logged and null is returned instead of the possibly partial target.
      e.printStackTrace()
      return null
    } finally {
      // Runs after both success and failure, so the bitmap must not be used once this method
      // returns.
      bitmap.recycle()
    }
    return targetHandle
}

@JvmName("convertImageToCL")
public suspend fun convertImageToCL(source: PlatformFile, imageType: ImageType): PlatformFile? = ScrapeTuning.imageLimiter.runLimited {
  convertImageToClNow(source = source, imageType = imageType)
}

/**
 * Decodes in two passes to limit memory: first only the bounds, then a subsampled decode, then an
 * exact downscale to maxDim. For example, a 4000x3000 file with maxDim 960 gets inSampleSize 4,
 * decodes at 1000x750, and is then scaled by 0.96 to 960x720.
 */
@JvmName("decodeScaledBitmap")
public fun decodeScaledBitmap(source: PlatformFile, maxDim: Int): Bitmap? {
  val path = source.path
  val bounds = BitmapFactory.Options().apply {
      inJustDecodeBounds = true
  }
  BitmapFactory.decodeFile(path, bounds)
  val width = bounds.outWidth
  val height = bounds.outHeight
  // A missing or undecodable file reports non-positive bounds, so null tells the caller to keep
  // the source.
  if (width <= 0 || height <= 0) {
    return null
  }
  val decodeOptions = BitmapFactory.Options().apply {
      // Integer division rounds down and the value is kept at 1 or more, so subsampling never
      // shrinks below maxDim and the later step does the final fit.
      inSampleSize = ((kotlin.math.max(width, height).toFloat() / maxDim.toFloat()).toInt()).coerceAtLeast(1)
  }
  val decoded = BitmapFactory.decodeFile(path, decodeOptions) ?: return null
  val currentMax = kotlin.math.max(a = decoded.width, b = decoded.height)
  if (currentMax <= maxDim) {
    return decoded
  }
  val scale = maxDim.toFloat() / currentMax.toFloat()
  val newWidth = ((decoded.width.toFloat() * scale).roundToInt().coerceAtLeast(1))
  val newHeight = ((decoded.height.toFloat() * scale).roundToInt().coerceAtLeast(1))
  val scaled = Bitmap.createScaledBitmap(decoded, newWidth, newHeight, true)
  // createScaledBitmap can return the same instance, so the decoded bitmap is recycled only when a
  // new one was made.
  if (scaled != decoded) {
    decoded.recycle()
  }
  return scaled
}

/**
 * Adaptive icons take their size from the first positive value among their own and their layers'
 * intrinsic and minimum sizes, falling back to 1, and draw background then foreground. Drawables
 * with no intrinsic size give a blank 1x1 bitmap.
 */
@JvmName("toBitmap")
public fun toBitmap(drawable: Drawable): Bitmap = when {
  drawable is AdaptiveIconDrawable -> {
    val w = listOf(
            drawable.intrinsicWidth,
            drawable.minimumWidth,
            drawable.background?.intrinsicWidth ?: 0,
            drawable.background?.minimumWidth ?: 0,
            drawable.foreground?.intrinsicWidth ?: 0,
            drawable.foreground?.minimumWidth ?: 0
        ).firstOrNull { it > 0 } ?: 1
    val h = listOf(
            drawable.intrinsicHeight,
            drawable.minimumHeight,
            drawable.background?.intrinsicHeight ?: 0,
            drawable.background?.minimumHeight ?: 0,
            drawable.foreground?.intrinsicHeight ?: 0,
            drawable.foreground?.minimumHeight ?: 0
        ).firstOrNull { it > 0 } ?: 1
    val bitmap = Bitmap.createBitmap(/* width= */ w, /* height= */ h, /* config= */ Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.background?.draw(canvas)
    drawable.foreground?.draw(canvas)
    bitmap
  }
  drawable.intrinsicWidth <= 0 || drawable.intrinsicHeight <= 0 -> Bitmap.createBitmap(/* width= */ 1, /* height= */ 1, /* config= */ Bitmap.Config.ARGB_8888)
  // The drawable's own bitmap is returned rather than redrawn.
  drawable is BitmapDrawable -> drawable.bitmap
  else -> {
    val bitmap = Bitmap.createBitmap(/* width= */ drawable.intrinsicWidth, /* height= */ drawable.intrinsicHeight, /* config= */ Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)
    bitmap
  }
}
