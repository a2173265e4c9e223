package com.k2.consolelauncher.frontend.presentation

import android.content.Context
import com.k2.consolelauncher.core.model.PlatformShortName
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.frontend.data.platforms.model.PlatformInfo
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
     * These flows are obtained once at construction and the same instances are returned on every
     * call.
     */
    private val shortcutIndexFlow = shortcutIndexRepository.platformShortcutDataFlow()
    private val retroEntityCountFlow =
        shortcutIndexRepository.dao
            .observeMetadataRows()
    private val gameCountFlow = shortcutIndexRepository.dao.observeAllShortcuts()

    override suspend fun fetchPlatforms() {
        platformRepository.initialize()
    }

    override fun filterPlatforms(entityPlatformShortnames: ArrayList<PlatformShortName>): ArrayList<AddablePlatform> {
        val platforms =
            if (!platformRepository.platformCache.initialized) {
                null
            } else {
                platformRepository.platformCache.index
            }
        // Before the cache is initialized this yields an empty list rather than failing, so
        // callers see no addable platforms until fetchPlatforms has run.
        return ArrayList(
            platforms
                ?.platformList
                ?.map { PlatformShortName.of(it.platformShortname) }
                ?.toSet()
                .orEmpty()
                .filterNot { entityPlatformShortnames.contains(PlatformShortName.of(it.value)) }
                .map {
                    val platformInfo = platformRepository.getPlatformInfo(it.value)
                    AddablePlatform(
                        platformShortName = it.value,
                        platformName = platformInfo?.platform?.name ?: it.value,
                    )
                },
        )
    }

    /**
     * Only RetroEntity entries are counted, keyed by platformId; a platform with no games is
     * absent from the map rather than mapped to zero.
     */
    override suspend fun gameCountsByPlatform(): Map<ShortcutId, Int> =
        shortcutIndexRepository
            .currentRetroEntities()
            .filterIsInstance<RetroEntity>()
            .groupingBy { ShortcutId.of(it.platformId) }
            .eachCount()

    override fun platformsFlow() = retroEntityCountFlow

    override fun updatesFlow() = shortcutIndexFlow

    override fun getGameCount() = gameCountFlow

    override fun resolveUrl(
        platformShortname: String,
        playerId: String?,
    ): String? {
        // A null playerId resolves to null without touching the cache.
        if (playerId == null) {
            return null
        }
        val players =
            platformRepository.platformCache
                .findInfo(platformShortname)
                ?.playerList
                .orEmpty()
        // Returns the player's name, or null when the platform or player is unknown.
        return players.find { it.playerId == playerId }?.name
    }

    override suspend fun missingPlayers(platformInfoList: List<PlatformInfo>): Set<String> {
        val installed = platformRepository.getInstalledPlayersForPlatforms(platformInfoList, context)
        // A platform is reported as missing players only when its installed list is empty, not
        // when it is absent from the map.
        return installed.filter { it.value.isEmpty() }.map { it.key }.toSet()
    }

    override suspend fun findPlatform(shortcutName: String) {
        creationService.createPlatform(shortcutName)
    }

    override suspend fun updatePlatform(
        platform: String,
        data: Boolean,
    ) {
        // The flag is inverted: true for data means visible, so hidden is set to its negation.
        editService.setHidden(platform, !data)
    }
}
