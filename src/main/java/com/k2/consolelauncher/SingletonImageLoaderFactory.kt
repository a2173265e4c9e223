package com.k2.consolelauncher

import android.content.Context
import coil3.ImageLoader
import coil3.PlatformContext
import coil3.SingletonImageLoader
import coil3.disk.DiskCache
import coil3.disk.directory
import coil3.memory.MemoryCache

/**
 * Builds the app's one Coil image loader, with a memory cache and a disk cache in the app's cache
 * folder (both are cleared by FileManager.clearCache).
 */
class SingletonImageLoaderFactory(private val context: Context) : SingletonImageLoader.Factory {
    override fun newImageLoader(context: PlatformContext): ImageLoader =
        ImageLoader.Builder(this.context)
            .memoryCache { MemoryCache.Builder().maxSizePercent(this.context).build() }
            .diskCache { DiskCache.Builder().directory(this.context.cacheDir.resolve("image_cache")).build() }
            .build()
}
