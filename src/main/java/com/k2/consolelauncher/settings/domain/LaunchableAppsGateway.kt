package com.k2.consolelauncher.settings.domain

/**
 * Suspends until the launchable apps are fetched; returns Unit, so no list comes back from this
 * call.
 */
interface LaunchableAppsGateway {
    suspend fun getLaunchableApps()
}
