/*
 * A cold Flow<Boolean> that, on each collect, runs the upstream path lists through
 * ShortcutIndexRepositoryRomDirDataFlowCollector, giving one Boolean per upstream emission.
 */
package com.k2.consolelauncher.shortcuts.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ShortcutIndexRepositoryRomDirDataFlowMap(
    private val upstream: Flow<List<String>>,
    private val folderPath: String
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ShortcutIndexRepositoryRomDirDataFlowCollector(collector, folderPath))
    }
}
