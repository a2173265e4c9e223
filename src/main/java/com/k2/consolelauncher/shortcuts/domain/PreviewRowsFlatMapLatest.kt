/*
 * For each Boolean flag, picks either rows read from the browse DAO or the fallback flow, then
 * forwards every value of the chosen flow to the collector.
 */
package com.k2.consolelauncher.shortcuts.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.FlowUtils

internal class PreviewRowsFlatMapLatest(
    private val resolver: FolderContentsResolver,
    private val query: String,
    private val limit: Int,
    private val fallback: Flow<Any>,
) {
    suspend operator fun invoke(collector: FlowCollector<Any>, flag: Any) {
        val browsePaging = resolver.browsePaging
        val flow =
            if (flag as Boolean) {
                // The limit and query are fixed when the class is built, so every true flag runs
                // the same lookup.
                browsePaging.browseDao.findRows(limit, query)
            } else {
                fallback
            }
        FlowUtils.emitAll(collector, flow)
    }
}
