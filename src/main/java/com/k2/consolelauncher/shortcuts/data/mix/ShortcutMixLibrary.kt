/*
 * Adapts the shortcut index and image repositories to MixLibrary. The catalog is the ids of the
 * current retro entities, and each id becomes a MixItem whose image inputs are resolved only when
 * its lookup runs.
 */
package com.k2.consolelauncher.shortcuts.data.mix

import com.k2.consolelauncher.shortcuts.data.CustomImageRepository
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import io.github.vinceglb.filekit.path
import com.k2.consolelauncher.shortcuts.domain.mix.MixInput
import com.k2.consolelauncher.shortcuts.domain.mix.MixItem
import com.k2.consolelauncher.shortcuts.domain.mix.MixLibrary

class ShortcutMixLibrary(
    private val indexRepository: ShortcutIndexRepository,
    private val imageService: ShortcutImageService,
    private val customImages: CustomImageRepository,
) : MixLibrary {

    override suspend fun loadCatalog(): List<String> {
        return indexRepository.currentRetroEntities()
            .map { it.id }
    }

    override suspend fun generateMix(id: String): MixItem? {
        // An id that is unknown, is not a RetroEntity or has no game media target yields null.
        val entity = indexRepository.getEntity(id) as? RetroEntity ?: return null
        val target = imageService.resolveGameMediaTarget(entity) ?: return null
        return MixItem(
            id = id,
            platform = target.subfolder,
            imageId = target.imageId,
            lookup = { type ->
                customImages.resolveImageUri(target.imageId, target.subfolder, type)?.let { file ->
                    MixInput(file.path, customImages.computeCacheHash(target.imageId, target.subfolder, type, file))
                }
            },
        )
    }
}
