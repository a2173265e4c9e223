package com.k2.consolelauncher.shortcuts.domain

internal interface LocalDuplicateFolds {

    suspend fun foldDuplicates(productKey: String)

    companion object {
        // No-op implementation for when duplicate folding is not needed.
        val None: LocalDuplicateFolds = object : LocalDuplicateFolds {
            override suspend fun foldDuplicates(productKey: String) = Unit
        }
    }
}
