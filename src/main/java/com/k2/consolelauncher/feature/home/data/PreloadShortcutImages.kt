package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.ArtFallbacks
import com.k2.consolelauncher.core.model.ArtScreen
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.presentation.StartupStep

import coil3.SingletonImageLoader
import kotlin.coroutines.cancellation.CancellationException
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.decode.BlackholeDecoder
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import com.k2.consolelauncher.shortcuts.presentation.toImageModel

/**
 * Loads the artwork of every shortcut that has metadata through the image loader, unless the runtime
 * index already holds 500 or more entries.
 */
@Suppress("TooGenericExceptionCaught") // Best-effort warm-up; one bad shortcut must not abort the pass.
internal suspend fun StartupGatewayAdapter.preloadShortcutImages(onStep: suspend (StartupStep) -> Unit) {
    // Skips the whole warm-up once the index holds 500 or more entries; the check runs before the
    // step is reported.
    if (indexRepository.runtimeEntityCount() >= 500) return
    onStep(StartupStep.PreloadingArtwork)

    val entities = indexRepository.currentEntities()
    val metadataById = indexRepository.currentMetadata()
    for (entity in entities) {
        try {
            // Entities without metadata are skipped, not failed.
            metadataById[ShortcutId.of(entity.id)] ?: continue
            // The home tile's art type and its role's fallbacks, as the home screen resolves them.
            val home = settingsRepository.artworkFlow.value.artworkFor(ArtScreen.Home)
            val types = listOfNotNull(home.art) + ArtFallbacks.fallbacksFor(home.tileShape.role)
            val artwork = shortcutImageService.resolveRoleImage(entity, types, allowAppIcon = true)
                ?.let { ShortcutImageService.toResolvedMedia(it) }?.toImageModel(context)?.data
            val request = ImageRequest.Builder(context)
                .data(artwork)
                .memoryCachePolicy(CachePolicy.DISABLED)
                .diskCachePolicy(CachePolicy.DISABLED)
                .decoderFactory(BlackholeDecoder.Factory())
                .build()
            SingletonImageLoader.get(context).execute(request)
        } catch (e: CancellationException) {
            throw e
        } catch (ignored: Exception) {
            continue
        }
    }
}
