/*
 * Renames stored platform rows whose short name the resolver maps to a different value. For each
 * Platform row in a snapshot, it inserts a row keyed "platform_" plus the resolved name, moves any
 * metadata to that new id, then deletes the old row. A backup is scheduled once at the end, and
 * only if at least one row was rewritten.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDao
import com.k2.consolelauncher.shortcuts.data.db.ShortcutEntityType
import com.k2.consolelauncher.shortcuts.data.db.StoredShortcutEntityTable

class LegacyPlatformNameService(
    val dao: ShortcutDao,
    val nameResolver: PlatformShortNameResolver,
    val backupScheduler: BackupScheduler,
    val logger: (String) -> Unit = { _ -> },
) {
    suspend fun correctLegacyPlatformShortNames() {
        val legacy = dao.getRetroRowsSnapshot()
            .filter { it.type == ShortcutEntityType.Platform }
        var changed = false

        legacy.forEach { entity ->
            val prefix = "platform_"
            // Without a stored short name, the text after the first underscore of the id is used,
            // e.g. "platform_snes" gives "snes".
            val currentShort = entity.shortName ?: entity.id.substringAfter('_')
            val resolved = nameResolver.resolve(currentShort)
            // Rows whose name already resolves to itself are left untouched.
            if (resolved != currentShort) {
                val newId = "$prefix$resolved"
                logger("Correcting legacy platform: ${entity.id} -> $newId")

                // 1. Insert new entity
                dao.insertStoredEntity(
                    StoredShortcutEntityTable(newId, ShortcutEntityType.Platform, resolved)
                )

                // 2. Copy metadata if exists
                dao.getMetadata(entity.id)?.let { oldMeta ->
                    dao.upsertMetadata(oldMeta.copy(id = ShortcutId.of(newId)))
                    dao.deleteMetadata(entity.id)
                }

                // 3. Delete the old entity
                dao.deleteStoredEntity(entity.id)
                // The flag lets the backup run once per pass rather than once per renamed row.
                changed = true
            }
        }

        if (changed) {
            backupScheduler.schedule()
        }
    }
}
