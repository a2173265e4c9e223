/*
 * Looks up a saved display profile for the current arrangement of screens.
 */
package com.k2.consolelauncher.settings.domain

import com.k2.consolelauncher.settings.data.DisplayProfile

class DisplaySettingsManager(
    private val settingsRepository: SettingsRepository
) {

    /**
     * Set equality ignores order; returns the first profile whose set matches exactly, else null.
     */
    fun findProfile(screenConfiguration: Set<ScreenDimension.ArrangedDisplayDimension>): DisplayProfile? {
        return settingsRepository
            .displayState
            .value
            .displayProfiles
            .find { it.screenConfiguration == screenConfiguration }
    }
}
