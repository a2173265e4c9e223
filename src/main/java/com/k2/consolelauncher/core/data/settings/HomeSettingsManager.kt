package com.k2.consolelauncher.core.data.settings

import com.k2.consolelauncher.core.domain.HomeSettingsGateway

/**
 * Holds the home settings gateway for callers and adds no behaviour of its own.
 */
class HomeSettingsManager(
    val settingsGateway: HomeSettingsGateway
)
