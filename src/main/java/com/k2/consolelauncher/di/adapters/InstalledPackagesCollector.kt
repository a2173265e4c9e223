/*
 * Maps each emitted entity list to the set of package names it holds and forwards that set
 * downstream, one set per list.
 */
package com.k2.consolelauncher.di.adapters

import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutAppEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import kotlinx.coroutines.flow.FlowCollector

class InstalledPackagesCollector(
    private val collector: FlowCollector<Set<String>>,
    private val adapter: MarketGatewayAdapter
) : FlowCollector<List<ShortcutEntity>> {
    override suspend fun emit(value: List<ShortcutEntity>) {
        // Only AppEntity and ShortcutAppEntity give a name; other kinds are dropped and duplicates
        // merge, so an empty list emits an empty set.
        val set = value.asSequence().mapNotNull { entity ->
            when (entity) {
                is AppEntity -> entity.packageName
                is ShortcutAppEntity -> entity.packageName
                else -> null
            }
        }.toSet()
        collector.emit(set)
    }
}
