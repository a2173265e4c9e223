/*
 * Implements PlatformsGateway by passing each call on to the shortcut index repository, the
 * platform repository, or the creation and edit services. The three flows are built once, when the
 * adapter is created, and are then exposed unchanged as platformsFlow, updatesFlow and gameCount.
 * Platform lists and player names are read from the platform repository's cache, which
 * fetchPlatforms fills. filterPlatforms returns an empty list until that cache is initialized,
 * while saveOverrides initializes the cache itself before reading it.
 */
package com.k2.consolelauncher.frontend.presentation

import android.content.Context
import com.k2.consolelauncher.core.model.PlatformShortName
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutEditService
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntityCreationService

class PlatformsGatewayAdapter(
    val shortcutIndexRepository: ShortcutIndexRepository,
    val platformRepository: RetroPlatformRepository,
    val creationService: ShortcutEntityCreationService,
    val editService: ShortcutEditService,
    val context: Context,
) : PlatformsGateway {
    /**
     * Each of these flows is created once here, so every collector of the matching override shares
     * the same flow instance.
     */
    private val shortcutIndexFlow = shortcutIndexRepository.platformShortcutDataFlow()
    private val retroEntityCountFlow =
        shortcutIndexRepository.dao
            .observeRetroRowCount()
    private val platformCountFlow = shortcutIndexRepository.dao.observePlatformCount()

    override suspend fun fetchPlatforms() {
        platformRepository.initialize()
    }

    override fun filterPlatforms(entityPlatformShortnames: List<PlatformShortName>): List<AddablePlatform> {
        val platforms =
            if (!platformRepository.platformCache.initialized) {
                null
            } else {
                platformRepository.platformCache.index
            }
        return ArrayList(
            platforms
                ?.platformList
                ?.map { it.platformShortname }
                ?.toSet()
                .orEmpty()
                .filterNot { entityPlatformShortnames.contains(it) }
                .map {
                    val platformInfo = platformRepository.getPlatformInfo(it.value)
                    AddablePlatform(
                        shortName = it,
                        displayName = platformInfo?.platform?.name?.value ?: it.value,
                    )
                },
        )
    }

    /**
     * Counts only items that are RetroEntity, grouped by platformId. For example, three entities
     * with platformId 7 give {ShortcutId.of(7): 3}.
     */
    override suspend fun refreshPlatforms(): Map<ShortcutId, Int> =
        shortcutIndexRepository
            .currentRetroEntities()
            .filterIsInstance<RetroEntity>()
            .groupingBy { ShortcutId.of(it.platformId) }
            .eachCount()

    override val platformsFlow = platformCountFlow

    override val updatesFlow = shortcutIndexFlow

    override val gameCount = retroEntityCountFlow

    override fun resolveUrl(
        platformShortname: String,
        playerId: String?,
    ): String? {
        // With no playerId there is nothing to match, so the cache is not consulted.
        if (playerId == null) {
            return null
        }
        val players =
            platformRepository.platformCache
                .findInfo(platformShortname)
                ?.playerList
                .orEmpty()
        // Returns the name of the first player with a matching id, or null when the platform is
        // unknown or no player matches.
        return players.find { it.playerId.value == playerId }?.name
    }

    override suspend fun saveOverrides(platforms: List<PlatformShortName>): Set<PlatformShortName> {
        platformRepository.ensureInitialized()
        val installed = platformRepository.installedPlayerResolver.getInstalledPlayersForPlatforms(platforms, context, false)
        // Keeps only platforms with no installed players. For example, {A: [], B: [p]} yields {A}.
        return installed.filter { it.value.isEmpty() }.map { it.key }.toSet()
    }

    override suspend fun findPlatform(shortcutName: String) {
        creationService.createPlatform(shortcutName)
    }

    override suspend fun updatePlatform(
        platform: String,
        data: Boolean,
    ) {
        // The flag is inverted, so true makes the platform visible and false hides it.
        editService.setHidden(platform, !data)
    }
}
