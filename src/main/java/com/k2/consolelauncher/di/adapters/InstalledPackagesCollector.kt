package com.k2.consolelauncher.di.adapters

import unnamed.hf7
import unnamed.o41
import kotlinx.coroutines.flow.FlowCollector

class InstalledPackagesCollector(
    private val collector: FlowCollector,
    private val adapter: MarketGatewayAdapter
) : FlowCollector {
    override suspend fun d(value: Any?) {
        // A value that is not a List throws ClassCastException here.
        val set = hf7.R(hf7.O(o41.r0(value as List<*>)) { it.packageName })
        collector.d(set)
    }
}
