package com.k2.consolelauncher.core.data

import android.app.WallpaperManager
import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import com.k2.consolelauncher.core.domain.WallpaperColorGateway
import com.k2.consolelauncher.core.domain.dominantColor
import java.io.FileInputStream
import java.io.InputStream
import kotlin.math.max
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.AndroidFile.FileWrapper as FileLocation
import io.github.vinceglb.filekit.AndroidFile.UriWrapper as UriLocation

/**
 * Dominant color of the launcher's wallpaper. With no wallpaper source,
 * [systemColorSource] answers; otherwise the image is decoded downsampled
 * (or, when it is no decodable image, a frame is taken through
 * [MediaMetadataRetriever]) and reduced by [dominantColor].
 *
 * The decode halves the size while the larger side stays at least 96 px,
 * so the heuristic runs over a bounded number of pixels.
 */
class WallpaperColorDevice(
  private val context: Context,
  private val wallpaperSource: () -> PlatformFile?,
  private val systemColorSource: () -> Int? = {
    WallpaperManager.getInstance(context).getWallpaperColors(WallpaperManager.FLAG_SYSTEM)?.primaryColor?.toArgb()
  },
  private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : WallpaperColorGateway {

  override suspend fun argb(): Int? = withContext(ioDispatcher) {
    val image = wallpaperSource()
    if (image == null) {
      systemColorSource()
    } else {
      try {
        decodeDominantColor(image)
      } catch (_: Throwable) {
        null
      }
    }
  }

  /** Throws on unreadable sources; [use] closes each stream either way, and
   *  [argb] turns any failure into `null`. */
  private fun decodeDominantColor(image: PlatformFile): Int? {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    // Bounds-only pass: fills outWidth and outHeight without allocating pixels; a non-image leaves
    // them at zero or below.
    openStream(image)?.use { BitmapFactory.decodeStream(it, null, bounds) }
    val decoded = (if (bounds.outWidth > 0 && bounds.outHeight > 0) {
      var sample = 1
      // Largest power of two keeping the longer side at least 96 px: a 4000 px side gives 32,
      // since 4000/64 is 62.
      while (max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= 96) sample *= 2
      // A fresh stream is opened because the bounds pass consumed the first one.
      openStream(image)?.use {
        BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
      }
    } else {
      null
    }) ?: run {
      // Not a decodable image: take a frame through the media retriever.
      val retriever = MediaMetadataRetriever()
      try {
        when (val location = image.androidFile) {
          is FileLocation -> retriever.setDataSource(location.file.absolutePath)
          is UriLocation -> retriever.setDataSource(context, location.uri)
        }
        // The 96 by 96 request matches the image path's lower bound on pixel count.
        retriever.getScaledFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, 96, 96)
      } finally {
        retriever.release()
      }
    } ?: return null
    val pixels = IntArray(decoded.width * decoded.height)
    decoded.getPixels(pixels, 0, decoded.width, 0, 0, decoded.width, decoded.height)
    // Recycled only after the pixels are copied out; dominantColor works on the array alone.
    decoded.recycle()
    return dominantColor(pixels)
  }

  // Returns null when the content resolver yields no stream, which skips that decode pass.
  private fun openStream(image: PlatformFile): InputStream? =
    when (val location = image.androidFile) {
      is FileLocation -> FileInputStream(location.file)
      is UriLocation -> context.contentResolver.openInputStream(location.uri)
    }
}
