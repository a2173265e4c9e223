package com.k2.consolelauncher.settings.presentation

import unnamed.DisposeHandle

/**
 * Cleanup when the host leaves composition; a null companion makes dispose do nothing.
 */
class SettingsHostOnDispose(val companion: SettingsCompanion?) : DisposeHandle {
    override fun dispose() {
        if (companion != null) {
            // Clears the top scene and marks the active state inactive.
            companion.topSceneState.value = null
            companion.activeState.updateState(null, false)
        }
    }
}
