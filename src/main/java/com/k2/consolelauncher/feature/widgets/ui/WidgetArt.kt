package com.k2.consolelauncher.feature.widgets.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

// Down-sampling stops before the art's longer side would fall below this.
private const val MAX_ART_DIM_PX = 320

/** Loads game art from disk as a bitmap small enough for a widget. */
object WidgetArt {

    // Decodes off the main thread, down-sampled by powers of two; an empty
    // path or an unreadable file gives null.
    suspend fun load(path: String): Bitmap? {
        if (path.isEmpty()) return null
        return withContext(Dispatchers.IO) {
            try {
                val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                BitmapFactory.decodeFile(path, bounds)
                // If the bounds pass cannot read the file, the size stays non-positive and the
                // loop is skipped, leaving the sample at 1.
                val big = maxOf(bounds.outWidth, bounds.outHeight)
                var sample = 1
                // A 1280 px side gives sample 4, a 320 px decode; it stops before dropping below
                // 320.
                while (big > 0 && big / (sample * 2) >= MAX_ART_DIM_PX) sample *= 2
                // Null from the decoder passes through as a missing image.
                BitmapFactory.decodeFile(
                    path,
                    BitmapFactory.Options().apply { inSampleSize = sample },
                )
            } catch (e: CancellationException) {
                // Cancellation must propagate so withContext can end; other failures give null.
                throw e
            } catch (e: Exception) {
                null
            }
        }
    }
}
