/*
 * Maps the pause setup flag to the pauseOverlaySetUp field of the gateway's settings.
 */
package com.k2.consolelauncher.pauseoverlay

import com.k2.consolelauncher.core.domain.SystemSettingsGateway
import com.k2.consolelauncher.core.domain.pauseoverlay.PauseSetupStore

/** Adaptateur du [PauseSetupStore] sur les réglages système. */
class SettingsPauseSetupStore(private val settings: SystemSettingsGateway) : PauseSetupStore {
    /**
     * Read anew on every access of isEnabled.
     */
    override val isEnabled: Boolean get() = settings.loadSettings().value.pauseOverlaySetUp

    override fun setEnabled(enabled: Boolean) {
        // Saves a copy of the settings with only this field changed.
        settings.saveSettings { it.copy(pauseOverlaySetUp = enabled) }
    }
}
