package com.k2.consolelauncher.core.data

import android.graphics.Bitmap
import android.util.LruCache

/** LRU bitmap cache holding up to [maxSize] entries. */
class BitmapCache(maxSize: Int) {
    /**
     * Values may be null, so a cached null can stand for a bitmap known to be absent.
     */
    val cache = LruCache<String, Bitmap?>(maxSize)
}
