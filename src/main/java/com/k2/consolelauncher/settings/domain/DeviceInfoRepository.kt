package com.k2.consolelauncher.settings.domain

/**
 * Device facts as display lines, and the device form factor.
 */
interface DeviceInfoRepository {
    fun getInstalledApps(): List<String>
    fun isTablet(): Boolean
}
