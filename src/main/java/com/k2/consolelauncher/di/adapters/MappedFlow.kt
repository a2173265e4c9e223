package com.k2.consolelauncher.di.adapters

import kotlin.jvm.functions.Function1
import kotlinx.coroutines.flow.Flow
import unnamed.sy2

class MappedFlow(
    private val upstream: Flow,
    private val transform: Function1
) : Flow {
    override suspend fun a(collector: sy2) {
        // Each collection subscribes to upstream anew and applies transform to every element it
        // emits.
        upstream.a(MappedFlowCollector(collector, transform))
    }
}
