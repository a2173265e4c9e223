/*
 * Wraps a downstream collector. Each list emitted into it is reordered by the list's sortShortcuts
 * extension, using the fixed sort type and location, and then forwarded.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ShortcutLocation
import com.k2.consolelauncher.core.model.SortType
import kotlinx.coroutines.flow.FlowCollector

class MappedShortcutsCollector(
    private val downstream: FlowCollector<List<Shortcut>>,
    private val sortType: SortType,
    private val location: ShortcutLocation,
) : FlowCollector<List<Shortcut>> {
    override suspend fun emit(value: List<Shortcut>) {
        downstream.emit(value.sortShortcuts(sortType, location))
    }
}
