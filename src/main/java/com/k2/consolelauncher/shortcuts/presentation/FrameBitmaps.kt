package com.k2.consolelauncher.shortcuts.presentation

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache

// Decoded-bitmap cache. Failed decodes are cached too, under a marker object
// (LruCache takes no null values), so a broken file isn't decoded again.
internal object FrameBitmaps {
    private val missingMarker = Any()
    private val bitmapCache = LruCache<String, Any>(12)

    fun loadBitmap(image: FrameImage): Bitmap? {
        val key = image.cacheKey
        // A hit is either a bitmap or the marker, and the safe cast turns the marker into null
        // without decoding again.
        val cached = bitmapCache.get(key)
        if (cached != null) return cached as? Bitmap
        val bitmap = try {
            BitmapFactory.decodeFile(image.file.path)
        } catch (e: Exception) {
            null
        }
        // Storing the marker on failure means one bad file costs a single decode until it is
        // evicted or its key changes.
        bitmapCache.put(key, bitmap ?: missingMarker)
        return bitmap
    }
}
