package com.k2.consolelauncher.settings.domain

/**
 * Installed launchable apps and the device form factor.
 */
interface DeviceInfoRepository {
    fun getInstalledApps(): ArrayList<LaunchableApp>
    fun isTablet(): Boolean
}
