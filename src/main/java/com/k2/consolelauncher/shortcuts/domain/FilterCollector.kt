package com.k2.consolelauncher.shortcuts.domain

import kotlinx.coroutines.flow.FlowCollector

/** Forwards only the values whose int value differs from [expectedValue]. */
internal class FilterCollector<T>(
    private val collector: FlowCollector<T>,
    private val expectedValue: Int,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every value must be a Number; any other type throws ClassCastException here. Only values
        // unequal to expectedValue reach the downstream collector.
        if ((value as Number).toInt() != expectedValue) {
            collector.emit(value)
        }
    }
}
