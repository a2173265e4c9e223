/*
 * Turns each list received into true when it has elements and false when empty, then forwards that
 * downstream.
 */
package com.k2.consolelauncher.shortcuts.domain

import kotlinx.coroutines.flow.FlowCollector

internal class NestsRomFoldersCollector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as List<*>).isNotEmpty())
    }
}
