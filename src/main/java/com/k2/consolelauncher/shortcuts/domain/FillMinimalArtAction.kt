package com.k2.consolelauncher.shortcuts.domain

/**
 * Fills the minimal art for the entity.
 *
 * Returns true when no image target resolves for it.
 */
internal class FillMinimalArtAction(
    private val service: ShortcutImageService,
    private val entity: ShortcutEntity,
) {
    suspend operator fun invoke(): Any? {
        // An entity with no image target yields true rather than the applyMinimalArt result.
        val target = service.resolveImageTarget(entity) ?: return true
        return service.applyMinimalArt(entity, target)
    }
}
