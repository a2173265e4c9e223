package com.k2.consolelauncher.core.data.settings

import com.k2.consolelauncher.core.domain.SystemSettingsGateway

/**
 * Holds the system settings gateway for callers and adds no behaviour of its own.
 */
class SystemSettingsManager(
    val settingsGateway: SystemSettingsGateway
)
