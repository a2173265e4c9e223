/*
 * Holds a SettingsRepository reference and declares no other members or operations.
 */
package com.k2.consolelauncher.settings.domain

class PlatformSettingsManager(
    private val settingsRepository: SettingsRepository
) {
}
