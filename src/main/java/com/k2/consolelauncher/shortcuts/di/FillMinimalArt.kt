package com.k2.consolelauncher.shortcuts.di

import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService

/** Fills minimal art for one entity and returns the service result. */
private class FillMinimalArt(
    private val service: ShortcutImageService,
) : suspend (ShortcutEntity) -> Any? {
    /**
     * Passes the entity through unchanged and returns whatever the service yields, without
     * interpreting it.
     */
    override suspend fun invoke(entity: ShortcutEntity): Any? {
        return service.fillMinimalArt(entity)
    }
}
