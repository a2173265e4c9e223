/*
 * Exposes settings as a StateFlow and saves them through a function that maps the current value to
 * a new one.
 */
package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.SystemSettings
import kotlinx.coroutines.flow.StateFlow

interface SystemSettingsGateway {
    fun loadSettings(): StateFlow<SystemSettings>
    fun saveSettings(updater: (SystemSettings) -> SystemSettings)
}
