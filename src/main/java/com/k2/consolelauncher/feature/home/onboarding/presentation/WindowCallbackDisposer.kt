/*
 * Undoes the entry window callback when the Compose effect that installed it is disposed.
 */
package com.k2.consolelauncher.feature.home.onboarding.presentation

import android.view.Window
import androidx.compose.runtime.DisposableEffectResult

internal class WindowCallbackDisposer(
    private val window: Window?,
    private val callback: EntryWindowCallback?,
) : DisposableEffectResult {
    override fun dispose() {
        val attachedWindow = window ?: return
        // Only restore the original callback if ours is still installed.
        if (attachedWindow.callback == callback) {
            // Puts back the callback that ours wrapped. A null window, or a callback replaced
            // since install, leaves the window untouched.
            attachedWindow.callback = callback?.delegate
        }
    }
}
