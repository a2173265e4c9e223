/*
 * Ignores the key and always returns the ScreenModelStore object itself.
 */
package com.k2.consolelauncher.core.presentation

import cafe.adriel.voyager.core.model.ScreenModelStore

internal class ScreenModelKeyLambda : (String) -> ScreenModelStore {
    override fun invoke(
        key: String,
    ): ScreenModelStore = ScreenModelStore
}
