package com.k2.consolelauncher.core.data

import android.graphics.Bitmap
import android.util.LruCache

/** LRU bitmap cache holding up to [maxSize] entries. */
class BitmapCache(maxSize: Int) {
    /**
     * LruCache takes no null values, so only bitmaps are cached; an absent bitmap is not.
     */
    val cache = LruCache<String, Bitmap>(maxSize)
}
