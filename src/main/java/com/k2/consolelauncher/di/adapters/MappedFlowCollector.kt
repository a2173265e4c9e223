package com.k2.consolelauncher.di.adapters

import kotlin.jvm.functions.Function1
import kotlinx.coroutines.flow.FlowCollector

class MappedFlowCollector(
    private val collector: FlowCollector,
    private val transform: Function1
) : FlowCollector {
    override suspend fun d(value: Any?) {
        // transform runs in the collecting coroutine before each value is forwarded.
        collector.d(transform.invoke(value))
    }
}
