/*
 * Wraps an upstream flow of shortcut lists so that every list reaches the caller's collector
 * already reordered by the fixed sort type and location. Nothing runs until collect is called.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ShortcutLocation
import com.k2.consolelauncher.core.model.SortType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedShortcutsFlow(
    private val upstream: Flow<List<Shortcut>>,
    private val sortType: SortType,
    private val location: ShortcutLocation,
) : Flow<List<Shortcut>> {
    override suspend fun collect(collector: FlowCollector<List<Shortcut>>) {
        // Each collect call starts its own upstream collection, through a new sorting collector.
        upstream.collect(MappedShortcutsCollector(collector, sortType, location))
    }
}
