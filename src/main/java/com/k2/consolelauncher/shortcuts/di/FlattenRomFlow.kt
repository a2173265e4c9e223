/*
 * Maps each emitted LibrarySettings to its flattenRomSubfolders Boolean, one value per upstream
 * emission, without dropping repeated values.
 */
package com.k2.consolelauncher.shortcuts.di

import com.k2.consolelauncher.core.model.LibrarySettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class FlattenRomFlow(
    private val upstream: Flow<LibrarySettings>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Every collect subscribes to upstream afresh.
        upstream.collect(FlattenRomFlowCollector<Any>(collector))
    }
}
