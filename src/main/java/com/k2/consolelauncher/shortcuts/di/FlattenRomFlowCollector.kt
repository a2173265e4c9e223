package com.k2.consolelauncher.shortcuts.di

import com.k2.consolelauncher.core.model.LibrarySettings
import kotlinx.coroutines.flow.FlowCollector

internal class FlattenRomFlowCollector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {
    /**
     * Each value must be a LibrarySettings; any other type throws ClassCastException.
     */
    override suspend fun d(value: T) {
        downstream.d((value as LibrarySettings).flattenRomSubfolders)
    }
}
