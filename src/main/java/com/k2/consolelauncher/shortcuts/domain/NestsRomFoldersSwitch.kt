/*
 * Emits whether romFolder has nested ROM folders. For each count the DAO flow emits, it emits true
 * when the count is above zero. When suppressed is true, it emits a single false and skips the
 * query entirely.
 */
package com.k2.consolelauncher.shortcuts.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

internal class NestsRomFoldersSwitch(
    private val suppressed: Boolean,
    private val resolver: FolderContentsResolver,
    private val romFolder: String,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val source: Flow<Boolean> =
            if (!suppressed) {
                resolver.dao.observeNestedRomFolders(romFolder)
                    .map { count -> count > 0 }
            } else {
                flowOf(false)
            }
        collector.emitAll(source)
    }
}
