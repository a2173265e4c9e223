/*
 * Turns the indexed shortcut entities, their metadata and the saved home id list into a flow of
 * the shortcuts shown on the home screen. The three sources are combined, and transformLatest
 * drops an unfinished resolution when any source emits again. The sort mode from settings picks
 * the result. It is either the saved ids in their order with AddEntity first, or a usage-ranked
 * list built by resolveAutoHomeShortcuts with AddEntity last.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.settings.data.SortType
import com.k2.consolelauncher.settings.domain.HomeShortcutsRepository
import com.k2.consolelauncher.settings.domain.SettingsRepository
import com.k2.consolelauncher.shortcuts.domain.AddEntity
import com.k2.consolelauncher.shortcuts.domain.FolderEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.ShortcutMetadata
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeResolver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transformLatest
import org.koin.core.context.GlobalContext

class HomeShortcutResolver(
    private val indexRepository: ShortcutIndexRepository,
    private val homeShortcutsRepository: HomeShortcutsRepository,
    private val runtimeResolver: ShortcutRuntimeResolver,
) {
    /**
     * The getter builds a new combine pipeline on each access, so each collector runs its own.
     */
    val homeShortcutsFlow: Flow<List<ShortcutEntity>>
        get() = combine(
            indexRepository.entities,
            indexRepository.metadata,
            homeShortcutsRepository.homeShortcutsFlow,
        ) { entities, metadataMap, ids ->
            Triple(entities, metadataMap, ids)
        }.transformLatest { triple ->
            val entities = triple.first
            val metadataMap = triple.second
            val ids = triple.third

            val entityMap = entities.associateBy { it.id }

            // While metadata is still empty but entities exist, the saved ids are emitted as-is
            // and the sort mode is never read.
            if (metadataMap.isEmpty() && entities.isNotEmpty()) {
                val fallback = ids.mapNotNull { entityMap[it] }
                emit(listOf(AddEntity()) + fallback)
                return@transformLatest
            }

            // Settings are read once per upstream emission, not combined, so changing only the
            // sort mode emits nothing until a source changes.
            val sortMode = GlobalContext.get().get<SettingsRepository>()
                .homeSettings.value.sortMode

            if (sortMode == SortType.AUTO) {
                emit(resolveAutoHomeShortcuts(entities, metadataMap))
            } else {
                // Saved ids with no matching entity are dropped: ids [a, x, b] with no entity x
                // give [Add, a, b].
                val resolved = ids.mapNotNull { entityMap[it] }
                emit(listOf(AddEntity()) + resolved)
            }
        }

    /**
     * Builds the home list from usage: the most used ready shortcuts, then the
     * visible folders sorted by title, then the store entry and the add entry.
     */
    private suspend fun resolveAutoHomeShortcuts(
        entities: List<ShortcutEntity>,
        metadataMap: Map<ShortcutId, ShortcutMetadata>,
    ): List<ShortcutEntity> {
        // Example: use counts a=5, b=9, c=2 give [b, a, c]; only the top 20 survive, and ties keep
        // entity order since the sort is stable.
        val androidApps = entities
            .mapNotNull { entity ->
                val metadata = metadataMap[entity.id] ?: return@mapNotNull null
                if (metadata.common.hidden || metadata.common.useCount <= 0L) return@mapNotNull null
                val resolved = runtimeResolver.resolve(entity, metadata)
                // A null ready counts as not ready.
                if (resolved.ready != true) return@mapNotNull null
                entity to metadata.common.useCount
            }
            .sortedByDescending { it.second }
            .take(20)
            .map { it.first }

        val folders = entities
            .filterIsInstance<FolderEntity>()
            .filter { folder ->
                val metadata = metadataMap[folder.id]
                if (metadata?.common?.hidden == true) return@filter false
                // A folder without metadata is not hidden, and one without a title sorts by its id
                // value.
                ShortcutId.isValid(folder.id) || folder.id.value.startsWith("androidgames_")
            }
            .sortedBy { folder ->
                metadataMap[folder.id]?.common?.title ?: folder.id.value
            }

        val gameStoreEntity = entities.find { it.id.value.startsWith("market_") }

        val result = ArrayList<ShortcutEntity>()
        result.addAll(androidApps)
        result.addAll(folders)
        if (gameStoreEntity != null) {
            result.add(gameStoreEntity)
        }
        result.add(AddEntity())
        return result
    }
}
