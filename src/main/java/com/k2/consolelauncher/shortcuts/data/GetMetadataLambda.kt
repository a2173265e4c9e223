package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.shortcuts.data.db.toShortcutMetadataTable
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata

/**
 * Reads metadata from the store, writes it to the database and schedules a backup.
 */
internal class GetMetadataLambda(
    private val repository: ShortcutIndexRepository,
    private val shortcutName: String,
) {
    /**
     * Returns the metadata read from the store, even though the database write happens as a side
     * effect.
     */
    suspend operator fun invoke() = repository.metadataStore.getMetadata(
        key = shortcutName,
    ).also { metadata ->
        repository.dao.upsertMetadata(metadata.toShortcutMetadataTable(key = shortcutName))
        // Runs after the upsert so the backup includes the new row; if the upsert throws, no
        // backup is scheduled.
        repository.databaseBackupManager.scheduleBackup()
    }
}
