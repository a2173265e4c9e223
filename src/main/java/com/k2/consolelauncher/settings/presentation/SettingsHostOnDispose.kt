/*
 * Disposal callback: clears the companion's top scene and marks it inactive; with a null
 * companion, disposing does nothing.
 */
package com.k2.consolelauncher.settings.presentation

import androidx.compose.runtime.DisposableEffectResult

class SettingsHostOnDispose(val companion: SettingsCompanion?) : DisposableEffectResult {
    override fun dispose() {
        if (companion != null) {
            companion.topSceneState.value = null
            companion.activeState.value = false
        }
    }
}
