package com.k2.consolelauncher.shortcuts.di

import com.k2.consolelauncher.core.model.LibrarySettings
import unnamed.sy2

internal class FlattenRomFlowCollector<T>(
    private val downstream: sy2<Boolean>,
) : sy2<T> {
    /**
     * Each value must be a LibrarySettings; any other type throws ClassCastException.
     */
    override suspend fun d(value: T) {
        downstream.d((value as LibrarySettings).flattenRomSubfolders)
    }
}
