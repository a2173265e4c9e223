package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDao
import com.k2.consolelauncher.shortcuts.data.db.toShortcutMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeResolver
import com.k2.consolelauncher.shortcuts.domain.SimpleMetadata
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Repository for shortcut data.
 *
 * Combines shortcut entities with their stored metadata and resolved runtime info.
 */
class ShortcutIndexRepository(
    private val dao: ShortcutDao,
    private val runtimeResolver: ShortcutRuntimeResolver
) {
    /**
     * Reactively emits the complete list of unified shortcut data items.
     * Resolves runtime state for each item.
     */
    fun shortcutsDataFlow(): Flow<List<ShortcutData>> =
        combine(
            dao.observeRuntimeRows(),
            dao.observeMetadataRows().map { metadataRows ->
                metadataRows.associate { row ->
                    ShortcutId.of(row.shortcutId) to row.toShortcutMetadata()
                }
            },
            dao.observeRetroRowCount()
        ) { runtimeEntities, metadataMap, _ ->
            buildShortcutData(runtimeEntities, metadataMap)
        }

    /**
     * Reads the stored platform count from the database.
     */
    private suspend fun storedPlatformCount(): Int? = withContext(Dispatchers.IO) { dao.getRetroSyncState() }

    // ---------------------------------------------------------------------------
    // Pipeline Internals
    // ---------------------------------------------------------------------------

    private suspend fun buildShortcutData(
        runtimeEntities: List<ShortcutEntity>,
        metadataMap: Map<ShortcutId, ShortcutMetadata>
    ): List<ShortcutData> {
        // Presized to the runtime list, because the output holds exactly one item per runtime
        // entity, in the same order as the entities.
        val result = ArrayList<ShortcutData>(runtimeEntities.size)
        for (entity in runtimeEntities) {
            val id = ShortcutId.of(entity.id)
            // An entity with no stored metadata row still appears, paired with an empty
            // SimpleMetadata instead of being dropped, so an id missing from the map never removes
            // a shortcut.
            val metadata = metadataMap[id] ?: SimpleMetadata()
            // Resolution runs once per entity on every emission of the combined flow, so any
            // upstream change re-resolves the whole list.
            val runtime = runtimeResolver.resolve(entity, metadata)
            result += ShortcutData(entity, metadata, runtime)
        }
        return result
    }
}
