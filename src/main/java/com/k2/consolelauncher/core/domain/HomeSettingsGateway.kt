package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.HomeSettings
import kotlinx.coroutines.flow.StateFlow

/**
 * Settings are read as a stream and changed through a callback.
 */
interface HomeSettingsGateway {
    val homeFlow: StateFlow<HomeSettings>
    fun updateHome(callback: (HomeSettings) -> HomeSettings)
}
