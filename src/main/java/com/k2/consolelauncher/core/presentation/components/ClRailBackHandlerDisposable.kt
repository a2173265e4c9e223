/*
 * Adapts a callback into a Compose effect result that runs it on disposal.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.runtime.DisposableEffectResult

class ClRailBackHandlerDisposable(
    private val action: () -> Unit
) : DisposableEffectResult {
    override fun dispose() {
        action()
    }
}
