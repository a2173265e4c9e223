package com.k2.consolelauncher.di.adapters

import kotlin.jvm.functions.Function1
import unnamed.ry2
import unnamed.sy2

class MappedFlow(
    private val upstream: ry2,
    private val transform: Function1
) : ry2 {
    override suspend fun a(collector: sy2) {
        // Each collection subscribes to upstream anew and applies transform to every element it
        // emits.
        upstream.a(MappedFlowCollector(collector, transform))
    }
}
