/*
 * Takes a snapshot of all stored entity rows, converts each one, and keeps only those that become
 * a PlatformEntity; rows converting to null or to another ShortcutEntity type are dropped.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.data.db.toShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity

internal class CurrentPlatformEntities(
    private val repository: ShortcutIndexRepository,
) {
    suspend operator fun invoke(): List<PlatformEntity> =
        repository.dao
            .getAllEntitiesSnapshot()
            .mapNotNull { it.toShortcutEntity() as? PlatformEntity }
}
