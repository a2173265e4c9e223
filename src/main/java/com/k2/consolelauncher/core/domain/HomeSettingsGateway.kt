package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.HomeSettings
import kotlinx.coroutines.flow.StateFlow

/**
 * Settings come either as a stream or as a one-shot load through a callback.
 */
interface HomeSettingsGateway {
    fun observeSettings(): StateFlow<HomeSettings>
    fun loadSettings(callback: (HomeSettings) -> HomeSettings)
}
