/*
 * Forwards each value's flattenRomSubfolders flag downstream, casting the value to LibrarySettings
 * whatever T is.
 */
package com.k2.consolelauncher.shortcuts.di

import com.k2.consolelauncher.core.model.LibrarySettings
import kotlinx.coroutines.flow.FlowCollector

internal class FlattenRomFlowCollector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values of any other type throw ClassCastException.
        downstream.emit((value as LibrarySettings).flattenRomSubfolders)
    }
}
