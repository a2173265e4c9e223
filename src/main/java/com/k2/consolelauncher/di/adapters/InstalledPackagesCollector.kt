package com.k2.consolelauncher.di.adapters

import unnamed.hf7
import unnamed.o41
import unnamed.sy2

class InstalledPackagesCollector(
    private val collector: sy2,
    private val adapter: MarketGatewayAdapter
) : sy2 {
    override suspend fun d(value: Any?) {
        // A value that is not a List throws ClassCastException here.
        val set = hf7.R(hf7.O(o41.r0(value as List<*>)) { it.packageName })
        collector.d(set)
    }
}
