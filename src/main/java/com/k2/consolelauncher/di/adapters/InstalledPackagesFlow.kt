/*
 * Each collect subscribes to the upstream entity lists anew and emits one package-name set per
 * list through InstalledPackagesCollector.
 */
package com.k2.consolelauncher.di.adapters

import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InstalledPackagesFlow(
    private val upstream: Flow<List<ShortcutEntity>>,
    private val adapter: MarketGatewayAdapter
) : Flow<Set<String>> {
    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        upstream.collect(InstalledPackagesCollector(collector, adapter))
    }
}
