/*
 * Holds the platform update gateway for callers, adding no behaviour.
 */
package com.k2.consolelauncher.core.data.settings

import com.k2.consolelauncher.core.domain.PlatformUpdateGateway

class PlatformSettingsManager(
    val settingsGateway: PlatformUpdateGateway
)
