/*
 * Reports false to the current focused-art callback, read through State, when its effect leaves
 * composition.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State

internal class InfoScreenContentDisposer(
    private val stateRef: State<(Boolean) -> Unit>
) : DisposableEffectResult {
    override fun dispose() {
        stateRef.value(false)
    }
}
