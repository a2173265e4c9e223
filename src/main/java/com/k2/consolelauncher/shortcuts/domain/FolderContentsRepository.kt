/*
 * Turns a stream of folder lists into a stream of maps from each distinct folder id to its child
 * shortcut entities, rebuilding the per-folder child streams whenever the folder list changes.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class FolderContentsRepository(
    indexRepository: ShortcutIndexRepository,
    private val resolver: FolderContentsResolver,
) {
    /**
     * flatMapLatest cancels the previous folder set's child streams when a new list arrives;
     * duplicate ids collapse to one key.
     */
    fun folderContentsFlow(
        folders: Flow<List<FolderEntity>>,
    ): Flow<Map<ShortcutId, List<ShortcutEntity>>> =
        folders.map { folders -> folders.map { ShortcutId.of(it.id) }.distinct() }.flatMapLatest { ids ->
            if (ids.isEmpty()) {
                // An empty folder list yields one empty map here instead of going through combine.
                flowOf(emptyMap())
            } else {
                // Emits only after every folder's child stream has emitted once, then again on any
                // child change.
                combine(
                    ids.map { id ->
                        resolver.resolveChildren(id.value).map { children ->
                            ShortcutId.of(id.value) to children.map { it.entity }
                        }
                    }
                ) { bindings -> bindings.toMap() }
            }
        }
}
