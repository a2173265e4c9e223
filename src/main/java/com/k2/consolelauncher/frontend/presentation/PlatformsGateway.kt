/*
 * Declares the platform operations the presentation layer relies on: flows of shortcut updates and
 * counts, suspending lookup, fetch, save, update and refresh calls, plus synchronous filtering and
 * URL resolution.
 */
package com.k2.consolelauncher.frontend.presentation

import com.k2.consolelauncher.core.model.PlatformShortName
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import kotlinx.coroutines.flow.Flow

interface PlatformsGateway {
    val updatesFlow: Flow<List<ShortcutData>>
    val platformsFlow: Flow<Int>
    val gameCount: Flow<Int>

    suspend fun findPlatform(id: String)

    suspend fun fetchPlatforms()

    suspend fun saveOverrides(overrides: List<PlatformShortName>): Set<PlatformShortName>

    suspend fun updatePlatform(id: String, enabled: Boolean)

    suspend fun refreshPlatforms(): Map<ShortcutId, Int>

    fun filterPlatforms(platforms: List<PlatformShortName>): List<AddablePlatform>

    fun resolveUrl(platformId: String, url: String?): String?
}
