package com.k2.consolelauncher.shortcuts.presentation

import android.util.LruCache
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Holds what tile-look lookups run on and a bounded cache of resolved [TileLook]s.
 */
internal object TileLooks {

    /** Replaceable at runtime, hence volatile. */
    @Volatile
    var lookupProvider: CoroutineDispatcher = Dispatchers.IO

    /** Resolved looks, at most 12. */
    val cache = LruCache<String, TileLook>(12)

    /**
     * Builds a cache key from the two frames' cache keys, with `-` standing for a missing one.
     */
    internal fun buildCacheKey(mask: FrameImage?, overlay: FrameImage?): String =
        "${mask?.cacheKey ?: "-"}|${overlay?.cacheKey ?: "-"}"

}
