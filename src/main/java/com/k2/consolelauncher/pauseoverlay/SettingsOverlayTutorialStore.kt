/*
 * Keeps the overlay tutorial's completion flag in the settings gateway's settings object.
 */
package com.k2.consolelauncher.pauseoverlay

import com.k2.consolelauncher.core.domain.SystemSettingsGateway
import com.k2.consolelauncher.core.domain.pauseoverlay.OverlayTutorialStore

/** Adaptateur du [OverlayTutorialStore] sur les réglages. */
internal class SettingsOverlayTutorialStore(private val settings: SystemSettingsGateway) : OverlayTutorialStore {
    /**
     * Read anew from loadSettings on each access; nothing is cached here.
     */
    override val isCompleted: Boolean get() = settings.loadSettings().value.pauseOverlayTutorialDone

    override fun markCompleted() {
        // Only ever sets true; nothing here clears the flag.
        settings.saveSettings { it.copy(pauseOverlayTutorialDone = true) }
    }
}
