package com.k2.consolelauncher.core.domain

/** Cache of custom images. */
interface CustomImageCache {
    /**
     * Suspends while images load; returns nothing to the caller.
     */
    suspend fun loadImages()
}
