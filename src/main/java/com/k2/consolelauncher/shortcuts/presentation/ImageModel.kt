package com.k2.consolelauncher.shortcuts.presentation

import android.content.Context
import android.graphics.drawable.Drawable
import com.k2.consolelauncher.shortcuts.domain.LiveScene
import unnamed.CachePolicy
import io.github.vinceglb.filekit.PlatformFile
import unnamed.ExtraDefaults
import unnamed.FrameState
import unnamed.ImageRequestBuilder
import unnamed.IntSize
import unnamed.QueryItem
import unnamed.RequestExtras
import unnamed.SynchronizedLazy

/**
 * Describes an image to load and builds the cached image request for it.
 */
class ImageModel(
    val data: Any,
    size: QueryItem? = null,
    val cacheKey: String? = null,
    val context: Context? = null,
    val scene: LiveScene? = null
) {

    val request: FrameState

    init {
        // Only PlatformFile, Drawable and Int are accepted; any other type throws before a
        // request is built.
        when {
            // Model types that need no extra setup
            data is PlatformFile || data is Drawable -> {}

            // Drawable resource id (requires context)
            data is Int -> {
                require(context != null) { "Context must be provided to load drawable from resources." }
            }

            else -> throw IllegalArgumentException("Unsupported model type: ${data.javaClass}")
        }

        // Create and configure the image request
        request = ImageRequestBuilder(context!!).run {
            this.data(data)
            extrasBuilder().set(RequestExtras.key, ExtraDefaults.value)

            memoryCachePolicy(CachePolicy.ENABLED)
            diskCachePolicy(CachePolicy.ENABLED)

            // With no size given, the builder's own sizing is left in place.
            size?.let { size(it) }
            // A blank cache key is ignored
            if (cacheKey != null && !cacheKey.isBlank()) {
                memoryCacheKey(cacheKey)
                diskCacheKey(cacheKey)
            }
            build()
        }
    }

    private val keyLazy: Lazy<String> = SynchronizedLazy {
        // This throws only on first read of key, not at construction, so an ImageModel without a
        // cache key is still valid until key is used.
        when {
            cacheKey != null -> cacheKey
            else -> throw IllegalArgumentException("Cache key must be provided for image caching purpose.")
        }
    }

    val key: String get() = keyLazy.value

    private val transitionLazy: Lazy<IntSize> = SynchronizedLazy {
        IntSize()
    }

    val transition: IntSize get() = transitionLazy.value

    private val aspectRatioLazy: Lazy<Float> = SynchronizedLazy {
        // A null or unlisted scene falls back to the WATCH ratio.
        when (scene) {
            LiveScene.WATCH -> LiveScene.WATCH.ratio
            LiveScene.THEATER -> LiveScene.THEATER.ratio
            LiveScene.BROADCAST -> LiveScene.BROADCAST.ratio
            else -> LiveScene.WATCH.ratio
        }
    }

    val aspectRatio: Float get() = aspectRatioLazy.value

}
