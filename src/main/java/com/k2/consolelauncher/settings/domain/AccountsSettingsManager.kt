/*
 * Holds a SettingsRepository reference and an empty companion object; offers no operations.
 */
package com.k2.consolelauncher.settings.domain

class AccountsSettingsManager(
    private val settingsRepository: SettingsRepository
) {
    companion object
}
