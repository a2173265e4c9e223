/*
 * Resets the shared-player video controller when the host's effect is disposed or the controller
 * is replaced.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.DisposableEffectResult
import com.k2.consolelauncher.feature.home.domain.TopVideoController

internal class InfoScreenHostDisposer(
    private val controller: TopVideoController
) : DisposableEffectResult {
    override fun dispose() {
        controller.reset()
    }
}
