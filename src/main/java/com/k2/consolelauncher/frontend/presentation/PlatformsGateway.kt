package com.k2.consolelauncher.frontend.presentation

import com.k2.consolelauncher.frontend.data.platforms.model.PlatformInfo
import kotlinx.coroutines.flow.Flow

/**
 * Gateway for platform data; the suspend members may do I/O and must be called from a coroutine.
 */
interface PlatformsGateway {
    val updatesFlow: Flow<Unit>
    val platformsFlow: Flow<List<PlatformInfo>>
    val gameCount: Flow<Int>

    /**
     * Returns null when no platform matches id.
     */
    suspend fun findPlatform(id: String): PlatformInfo?

    suspend fun fetchPlatforms(): List<PlatformInfo>

    suspend fun saveOverrides(overrides: List<PlatformInfo>)

    suspend fun updatePlatform(id: String, enabled: Boolean)

    suspend fun refreshPlatforms()

    /**
     * Takes and returns ArrayList, so callers must convert other list types first.
     */
    fun filterPlatforms(platforms: ArrayList<PlatformInfo>): ArrayList<PlatformInfo>

    fun resolveUrl(platformId: String, url: String): String
}
