/*
 * Updates the platform database by delegating to the platform repository's update.
 */
package com.k2.consolelauncher.feature.home.data

internal suspend fun StartupGatewayAdapter.updatePlatformDatabase(route: HomeRoute) = platformRepository.update()
