package com.k2.consolelauncher.di.adapters

import kotlin.jvm.functions.Function1
import unnamed.sy2

class MappedFlowCollector(
    private val collector: sy2,
    private val transform: Function1
) : sy2 {
    override suspend fun d(value: Any?) {
        // transform runs in the collecting coroutine before each value is forwarded.
        collector.d(transform.invoke(value))
    }
}
