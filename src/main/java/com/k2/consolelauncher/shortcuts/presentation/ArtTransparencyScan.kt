package com.k2.consolelauncher.shortcuts.presentation

import android.graphics.BitmapFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import com.k2.consolelauncher.shortcuts.domain.ArtTransparencyCache
import com.k2.consolelauncher.shortcuts.domain.getLocalPath
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.FileInput

// Memoized "does this cached art actually carry transparent pixels?" scan.
// The cache asks this loader for a key; the file for that key must have been
// registered in pendingImages first, otherwise the answer is false.
private val artTransparencyCache = ArtTransparencyCache { key ->
    val localFile = pendingImages.remove(key) ?: return@ArtTransparencyCache false
    withContext(Dispatchers.IO) {
        var transparent = false
        try {
            // Decode with the largest power-of-two sample size that keeps the
            // longer side at 64 px or more; the scan only samples alpha.
            val path = localFile.getLocalPath()
            // Bounds-only decode fills outWidth and outHeight without allocating pixels; an
            // unreadable file leaves them non-positive, so the loop below never runs.
            val probe = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, probe)
            var sample = 1
            // A 1000x600 image gives sample 8: 1000/16 = 62 falls under 64, so decoding is about
            // 125x75.
            while (max(probe.outWidth, probe.outHeight) / (sample * 2) >= 64) {
                sample *= 2
            }
            val opts = BitmapFactory.Options().apply { inSampleSize = sample }
            val bitmap = BitmapFactory.decodeFile(path, opts)
            // A bitmap without an alpha channel is reported opaque without reading pixels.
            if (bitmap != null && bitmap.hasAlpha()) {
                val pixels = IntArray(bitmap.width * bitmap.height)
                bitmap.getPixels(
                    pixels, 0, bitmap.width, 0, 0,
                    bitmap.width, bitmap.height,
                )
                if (pixels.isNotEmpty()) {
                    // Transparent when at least 0.5% of the pixels have an alpha below 250.
                    val translucent = pixels.count { pixel ->
                        (pixel ushr 24) < 250
                    }
                    // With 0.5% and alpha below 250, a 100x100 decode needs at least 50 such
                    // pixels; a few soft edge pixels stay opaque.
                    transparent = translucent >= 1 &&
                        translucent.toFloat() / pixels.size >= 0.005f
                }
            }
        } catch (e: Exception) {
            // Could not verify: treated as opaque.
        } catch (e: OutOfMemoryError) {
            // Could not verify: treated as opaque.
        }
        // Failures and missing bitmaps leave this false, so the cache records them as opaque.
        transparent
    }
}

/**
 * Files waiting for their scan, by cache key. The cache's loader removes each
 * entry it takes; a key with no entry answers false.
 */
private val pendingImages =
    java.util.concurrent.ConcurrentHashMap<String, FileInput>()

/**
 * Whether the art cached under [key] has transparent pixels, or null until the
 * scan has answered. [file] is registered for the scan before the cache is asked.
 */
@Composable
internal fun rememberArtTransparent(
    key: String,
    file: FileInput,
): Boolean? {
    val state by produceState<Boolean?>(initialValue = null, key, file) {
        // The scan runs once per key and file; recomposition with the same keys keeps the answer.
        if (value == null) {
            // Registration must come before the cache call, because the loader removes this entry
            // and answers false without it.
            pendingImages[key] = file
            value = artTransparencyCache.hasTransparency(key)
        }
    }
    return state
}
