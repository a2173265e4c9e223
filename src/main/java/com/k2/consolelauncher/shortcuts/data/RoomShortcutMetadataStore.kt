/*
 * Stores per-shortcut metadata through a DAO, resolving each incoming id to a canonical id first
 * so that aliases of one shortcut share a single row. Reads fall back to default metadata when no
 * row exists. The update paths pass the DAO a mutation that receives the current row (or null) and
 * starts from defaults when it is null. Each write path, including removal, requests a backup
 * flush after its DAO call.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.domain.IdentityShortcutIdCanonicalizer
import com.k2.consolelauncher.core.domain.ShortcutIdCanonicalizer
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.db.DatabaseBackupManager
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDao
import com.k2.consolelauncher.shortcuts.data.db.toShortcutMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class RoomShortcutMetadataStore(
    private val shortcutDao: ShortcutDao,
    private val backupManager: DatabaseBackupManager,
    private val titleKeys: RetroTitleKeys,
    private val idCanonicalizer: ShortcutIdCanonicalizer = IdentityShortcutIdCanonicalizer
) : ShortcutMetadataStore {
    /**
     * Guards updateAll and saveMetadata so that each DAO mutation and its flush request run
     * without interleaving with the other.
     */
    private val mutex = Mutex()

    override suspend fun getMetadata(id: String): ShortcutMetadata {
        val canonicalId = resolve(id).value
        val metadata = shortcutDao.getMetadata(canonicalId)?.toShortcutMetadata()
        // A missing row produces default metadata for the canonical id, but nothing is written.
        return metadata ?: createDefaultMetadata(canonicalId)
    }

    override suspend fun updateAll(updates: Map<ShortcutId, (ShortcutMetadata) -> ShortcutMetadata>) {
        // Empty input returns before locking, touching the DAO or requesting a flush.
        if (updates.isEmpty()) return

        // Updates whose ids resolve to the same canonical id are chained together.
        val normalized = mutableMapOf<ShortcutId, (ShortcutMetadata) -> ShortcutMetadata>()
        updates.forEach { (rawId, update) ->
            val canonicalId = resolve(rawId.value)
            val existing = normalized[canonicalId]
            // Example: if ids a and b both resolve to c, then normalized[c] applies a's update and
            // then b's, in the order the input map iterates.
            normalized[canonicalId] = if (existing == null) {
                update
            } else {
                { metadata -> update(existing(metadata)) }
            }
        }

        mutex.withLock {
            shortcutDao.updateMetadataBatch(
                updates = normalized.mapValues { (id, update) ->
                    { current: ShortcutMetadata? -> update(current ?: createDefaultMetadata(id.value)) }
                }
            )
            // The flush is requested only after the batch call returns.
            backupManager.requestFlush()
        }
    }

    override suspend fun saveMetadata(id: String, metadata: (ShortcutMetadata) -> ShortcutMetadata) {
        val canonicalId = resolve(id).value
        mutex.withLock {
            shortcutDao.updateMetadataAndTitleKeys(
                id = canonicalId,
                mutation = { current: ShortcutMetadata? -> metadata(current ?: createDefaultMetadata(canonicalId)) }
            )
            backupManager.requestFlush()
        }
    }

    override suspend fun removeMetadata(id: String) {
        val canonicalId = resolve(id).value
        // Deleting by canonical id means that removing any alias of a retro id clears the same
        // row.
        shortcutDao.deleteMetadataAndTitleKeys(canonicalId)
        backupManager.requestFlush()
    }

    override fun observeMetadata(): Flow<Map<ShortcutId, ShortcutMetadata>> {
        // Keys are the stored row ids, which are canonical ids for rows written through this
        // store.
        return shortcutDao.observeMetadataRows()
            .map { entities ->
                entities.associate { it.id to it.toShortcutMetadata() }
            }
    }

    // Maps an id to its canonical form; falls back to the given id when no mapping exists.
    private suspend fun resolve(id: String): ShortcutId {
        // Non-retro ids skip the canonicalizer and are used unchanged.
        if (!idCanonicalizer.isRetroId(id)) return ShortcutId.of(id)
        return idCanonicalizer.canonicalize(listOf(ShortcutId.of(id)))[ShortcutId.of(id)] ?: ShortcutId.of(id)
    }

}
