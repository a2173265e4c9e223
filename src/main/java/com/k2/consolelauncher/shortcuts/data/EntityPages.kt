/*
 * Streams stored entities of the given types into a flow collector, one page at a time. Each round
 * reads a page of ids through EntityIdPageAfter on the IO dispatcher, then loads the matching
 * entities through the repository and emits them in id-page order. The last id of each page
 * becomes the cursor for the next round.
 */
package com.k2.consolelauncher.shortcuts.data

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.db.ShortcutEntityType
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class EntityPages(
    private val pageSize: Int,
    private val repository: ShortcutIndexRepository,
    private val entityTypes: List<ShortcutEntityType>,
) {
    suspend operator fun invoke(scope: FlowCollector<List<ShortcutEntity>>) {
        // A zero or negative size throws IllegalArgumentException before any query runs.
        require(pageSize > 0) { "pageSize must be positive" }
        // Keyset paging: each page starts after the last id of the previous page.
        var afterId = ""
        while (true) {
            val ids = withContext(Dispatchers.IO) {
                EntityIdPageAfter(
                    repository,
                    afterId,
                    entityTypes,
                    pageSize,
                ).invoke()
            }
            // With exactly 100 ids and pageSize 50, the third query returns nothing and paging
            // stops here.
            if (ids.isEmpty()) break
            afterId = ids.last().value
            // This lookup runs in the collector's context, not on the IO dispatcher.
            val rowsById = repository.entitiesByIds(ids.toSet()).associateBy { ShortcutId.of(it.id) }
            // Keep the order of the id page; ids without a row are skipped.
            val orderedRows = ids.mapNotNull { rowsById[ShortcutId.of(it.value)] }
            // If none of a page's ids has a row, nothing is emitted, but paging continues.
            if (orderedRows.isNotEmpty()) {
                scope.emit(orderedRows)
            }
            // A short page means no ids remain. With 120 ids and pageSize 50, the pages hold 50,
            // 50 and 20, and the loop ends after the third page without another query.
            if (ids.size < pageSize) break
        }
    }
}
