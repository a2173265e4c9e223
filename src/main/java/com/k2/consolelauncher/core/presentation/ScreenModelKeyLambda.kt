package com.k2.consolelauncher.core.presentation

import cafe.adriel.voyager.core.model.ScreenModelStore

internal class ScreenModelKeyLambda : (String) -> ScreenModelStore {
    /**
     * Ignores the key string and always returns the same ScreenModelStore object.
     */
    override fun invoke(
        p1: String,
    ): ScreenModelStore = ScreenModelStore
}
