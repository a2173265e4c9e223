package com.k2.consolelauncher.di.adapters

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InstalledPackagesFlow(
    private val upstream: Flow,
    private val adapter: MarketGatewayAdapter
) : Flow {
    override suspend fun a(collector: FlowCollector) {
        upstream.a(InstalledPackagesCollector(collector, adapter))
    }
}
