package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ImageType

/**
 * Looks up the custom image file of the given type for the entity's image target,
 * or returns null when no target resolves.
 */
internal class CustomImageFileAction(
    private val service: ShortcutImageService,
    private val entity: ShortcutEntity,
    private val type: ImageType,
) {
    suspend operator fun invoke(): Any? {
        // Returns null both when no target resolves and whenever findFile itself finds nothing.
        val target = service.resolveImageTarget(entity) ?: return null
        val repo = service.customImageRepository
        val systemName = target.a
        val stackIndex = target.b
        // The lookup is keyed by the target's system name and stack index plus the image type.
        return repo.findFile(
            systemName,
            stackIndex,
            type,
        )
    }
}
