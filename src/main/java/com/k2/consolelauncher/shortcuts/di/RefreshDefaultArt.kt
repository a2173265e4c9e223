package com.k2.consolelauncher.shortcuts.di

import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutImageService

/** Refreshes default art for one entity and returns the service result. */
private class RefreshDefaultArt(
    private val service: ShortcutImageService,
) : suspend (ShortcutEntity) -> Any? {
    /**
     * Delegates directly and returns the service result untouched for the caller to inspect.
     */
    override suspend fun invoke(entity: ShortcutEntity): Any? {
        return service.refreshDefaultArt(entity)
    }
}
