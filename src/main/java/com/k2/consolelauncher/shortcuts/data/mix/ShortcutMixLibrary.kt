package com.k2.consolelauncher.shortcuts.data.mix

import com.k2.consolelauncher.shortcuts.data.CustomImageRepository
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService
import com.k2.consolelauncher.shortcuts.domain.mix.MixItem
import com.k2.consolelauncher.shortcuts.domain.mix.MixLibrary

class ShortcutMixLibrary(
    private val indexRepository: ShortcutIndexRepository,
    private val imageService: ShortcutImageService,
    private val customImages: CustomImageRepository,
) : MixLibrary {

    override suspend fun loadCatalog(): List<String> {
        return indexRepository.currentRetroEntities()
            .map { it.getId() }
    }

    /**
     * Returns null when the id is not a RetroEntity or has no media target.
     */
    override suspend fun generateMix(id: String): MixItem? {
        val entity = indexRepository.getEntity(id) as? RetroEntity ?: return null
        val target = imageService.resolveGameMediaTarget(entity) ?: return null
        return MixItem(
            id = id,
            target = target.targetPath,
            sourcePath = target.sourcePath,
            saveCurrent = { updated -> customImages.saveCurrent(target, updated) },
        )
    }
}
