/*
 * Loads one platform's cached rows, returning only those that convert to a RetroEntity.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.data.db.toShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.RetroEntity

class RetroEntitiesByPlatformLambda(
    private val repository: ShortcutIndexRepository,
    private val platform: String,
) {
    suspend operator fun invoke(): List<RetroEntity> =
        repository.dao.getRetroCacheByPlatform(platform)
            .mapNotNull { entity -> entity.toShortcutEntity() as? RetroEntity }
}
