package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.presentation.StartupStep

import unnamed.bs7
import unnamed.lw3
import unnamed.te0
import unnamed.zq0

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

    val entities = indexRepository.canonicalIds()
    val metadataById = indexRepository.currentMetadata()
    for (entity in entities) {
        try {
            // Entities without metadata are skipped, not failed.
            metadataById[ShortcutId.of(entity.id)] ?: continue
            val artwork = entity.resolveEntityImage(settingsRepository.artwork.state.value)
            val builder = lw3(context)
            builder.c = artwork
            builder.m = zq0.DISABLED
            builder.n = zq0.DISABLED
            builder.i = te0()
            val request = builder.a()
            bs7.a(context).b(request)
        } catch (ignored: Exception) {
            continue
        }
    }
}
