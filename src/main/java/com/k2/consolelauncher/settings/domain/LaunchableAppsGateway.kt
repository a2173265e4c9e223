package com.k2.consolelauncher.settings.domain

/**
 * Suspends until the launchable apps are fetched.
 */
interface LaunchableAppsGateway {
    suspend fun getLaunchableApps(): List<LaunchableApp>
}
