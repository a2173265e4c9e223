package com.k2.consolelauncher.settings.domain

/**
 * creatorList is star-projected, so callers can only read its elements as Any?.
 */
interface PlatformCreatorGateway {
    suspend fun awaitReady()
    suspend fun refreshPlatforms()
    val creatorList: ArrayList<*>
    val platformCount: Int
    val isReady: Boolean

    suspend fun getPlatforms()
    suspend fun createPlatforms()
    suspend fun createPlatform(platformSystem: String)
}
