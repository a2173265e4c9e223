package com.k2.consolelauncher.core.data.settings

import com.k2.consolelauncher.core.domain.AppBuildInfo
import com.k2.consolelauncher.core.domain.SystemSettingsGateway

/**
 * Holds the system settings gateway for callers.
 */
class SystemSettingsManager(
    val settingsGateway: SystemSettingsGateway
) {
    /** Records that the welcome of this build was seen, so it is not shown again until the next version. */
    fun onWelcomeDismissed(buildInfo: AppBuildInfo) {
        settingsGateway.saveSettings { it.copy(currentWelcomeShown = buildInfo.versionCode) }
    }
}
