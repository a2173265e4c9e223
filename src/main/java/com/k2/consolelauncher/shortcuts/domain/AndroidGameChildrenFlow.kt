/*
 * Maps each upstream list of runtime shortcut rows to a live flow of Android game entities. The
 * row ids query the DAO for their children, and each children update is merged with the rows and
 * filtered. flatMapLatest drops the old query on new input.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.db.RuntimeShortcutEntityTable

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

@OptIn(ExperimentalCoroutinesApi::class)
internal fun FolderContentsResolver.resolveAndroidGameChildren(
    upstream: Flow<List<RuntimeShortcutEntityTable>>,
): Flow<List<ShortcutEntity>> = upstream.flatMapLatest { list ->
    if (list.isEmpty()) {
        // Empty input emits one empty list without querying the DAO.
        flowOf(emptyList())
    } else {
        list.map { ShortcutId(it.id) }.toSet()
            .let { ids -> dao.childrenFlow(ids) }
            .let { childrenFlow ->
                AndroidGameChildrenMapFlow(
                    upstream = childrenFlow,
                    resolver = this@resolveAndroidGameChildren,
                    children = list
                )
            }
    }
}
