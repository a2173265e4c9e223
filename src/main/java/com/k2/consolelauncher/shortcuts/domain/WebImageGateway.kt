package com.k2.consolelauncher.shortcuts.domain

/**
 * Fetches web images and tells whether one is already cached.
 */
interface WebImageGateway {

    /** Whether [url] already sits in the image cache. */
    fun isImageCached(url: String): Boolean

    /** Fetches [url]. */
    suspend fun fetchImage(url: String): WebMedia?
}
