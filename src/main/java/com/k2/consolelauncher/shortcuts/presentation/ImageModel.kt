package com.k2.consolelauncher.shortcuts.presentation

import android.content.Context
import android.graphics.drawable.Drawable
import coil3.Extras
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.transitionFactory
import coil3.size.Size
import coil3.transition.CrossfadeTransition
import coil3.transition.Transition
import com.k2.consolelauncher.shortcuts.domain.LiveScene
import com.k2.consolelauncher.shortcuts.domain.SceneKind
import io.github.vinceglb.filekit.PlatformFile

/**
 * Describes an image to load and builds the cached image request for it.
 */
class ImageModel(
    val data: Any,
    size: Size? = null,
    val cacheKey: String? = null,
    val context: Context? = null,
    val scene: LiveScene? = null
) {

    val request: ImageRequest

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
        request = ImageRequest.Builder(context!!).run {
            this.data(data)
            extras.set(Extras.Key.transitionFactory, Transition.Factory.NONE)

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

    private val keyLazy: Lazy<String> = lazy {
        // This throws only on first read of key, not at construction, so an ImageModel without a
        // cache key is still valid until key is used.
        when {
            cacheKey != null -> cacheKey
            else -> throw IllegalArgumentException("Cache key must be provided for image caching purpose.")
        }
    }

    val key: String get() = keyLazy.value

    private val transitionLazy: Lazy<Transition.Factory> = lazy {
        CrossfadeTransition.Factory()
    }

    val transition: Transition.Factory get() = transitionLazy.value

    private val aspectRatioLazy: Lazy<Float> = lazy {
        // A 3DS diorama scene takes the 3DS top screen's 400x240; no scene falls back to 16:9.
        when (scene?.kind) {
            SceneKind.Diorama3ds -> 400f / 240f
            else -> 16f / 9f
        }
    }

    val aspectRatio: Float get() = aspectRatioLazy.value

}
