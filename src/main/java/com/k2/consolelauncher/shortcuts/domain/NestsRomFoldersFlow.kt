/*
 * Wraps a flow of lists so that collecting it yields, for each upstream list, whether that list is
 * non-empty.
 */
package com.k2.consolelauncher.shortcuts.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NestsRomFoldersFlow(
    private val upstream: Flow<List<Any>>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(NestsRomFoldersCollector(collector))
    }
}
