package com.k2.consolelauncher.di.adapters

import unnamed.ry2
import unnamed.sy2

class InstalledPackagesFlow(
    private val upstream: ry2,
    private val adapter: MarketGatewayAdapter
) : ry2 {
    override suspend fun a(collector: sy2) {
        upstream.a(InstalledPackagesCollector(collector, adapter))
    }
}
