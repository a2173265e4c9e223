package com.k2.consolelauncher.di.adapters

import kotlin.jvm.functions.Function1
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(
    private val upstream: Flow,
    private val transform: Function1
) : Flow {
    override suspend fun a(collector: FlowCollector) {
        // Each collection subscribes to upstream anew and applies transform to every element it
        // emits.
        upstream.a(MappedFlowCollector(collector, transform))
    }
}
