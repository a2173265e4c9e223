/*
 * Clears the entity's custom image of one type and saves a metadata update, returning false when
 * no target resolves, no such image exists, or setImage reports failure.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ImageType
import unnamed.MetadataUpdate

internal class DeleteImageAction(
    private val service: ShortcutImageService,
    private val entity: ShortcutEntity,
    private val type: ImageType,
) {
    suspend operator fun invoke(): Boolean {
        val target = service.resolveImageTarget(entity) ?: return false
        val exists = service.hasCustomImage(target, type)
        if (!exists) return false
        val removed = service.setImage(entity, null, type)
        if (!removed) return false
        val metadataStore = service.metadataStore
        val shortcutId = entity.getId()
        val metadataUpdate = MetadataUpdate(type, 2)
        // Metadata is saved only after a successful setImage.
        metadataStore.saveMetadata(shortcutId, metadataUpdate)
        return true
    }
}
