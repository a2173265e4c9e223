package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ShortcutId

internal interface LocalDuplicateFolds {

    suspend fun foldDuplicates(productKey: String) = Unit

    /** Each folded-away copy of the platform's games mapped to the copy it folds into. */
    suspend fun foldedInto(platformId: String): Map<ShortcutId, ShortcutId> = emptyMap()

    companion object {
        // No-op implementation for when duplicate folding is not needed.
        val None: LocalDuplicateFolds = object : LocalDuplicateFolds {
            override suspend fun foldDuplicates(productKey: String) = Unit
        }

        fun none(): LocalDuplicateFolds = None
    }
}
