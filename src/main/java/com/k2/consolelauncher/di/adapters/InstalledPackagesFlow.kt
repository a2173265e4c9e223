package com.k2.consolelauncher.di.adapters

import kotlinx.coroutines.flow.Flow
import unnamed.sy2

class InstalledPackagesFlow(
    private val upstream: Flow,
    private val adapter: MarketGatewayAdapter
) : Flow {
    override suspend fun a(collector: sy2) {
        upstream.a(InstalledPackagesCollector(collector, adapter))
    }
}
