/*
 * Turns a shortcut key into presence metadata by chaining the shortcut index lookup, the runtime
 * resolver, the scraped metadata map and the platform cache. An unknown key yields a record whose
 * running state is unknown. A game that is not running yields only its name. Only a running game
 * gets cover and platform details.
 */
package com.k2.consolelauncher.discord.domain

import com.k2.consolelauncher.core.presentation.components.ImageType
import com.k2.consolelauncher.discord.presence.GameMetadata
import com.k2.consolelauncher.discord.presence.GameMetadataResolver
import com.k2.consolelauncher.frontend.data.platforms.PlatformCache
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeResolver

/** Bridges the discord [com.k2.consolelauncher.discord.presence.GameMetadataResolver]
 *  contract to the app's existing platform/shortcut/scraper data. */
class GameMetadataResolverAdapter(
    private val shortcutIndexRepository: ShortcutIndexRepository,
    private val runtimeResolver: ShortcutRuntimeResolver,
    private val platformCache: PlatformCache,
) : GameMetadataResolver {

    /**
     * The returned shortcutKey is the runtime name, not the input key, except when no entity is
     * found.
     */
    override suspend fun resolve(shortcutKey: String): GameMetadata {
        val entity = shortcutIndexRepository.findEntity(shortcutKey)
            ?: return GameMetadata(shortcutKey = shortcutKey, isRunning = null)
        val metadata = shortcutIndexRepository.findMetadata(shortcutKey)
        val runtime = runtimeResolver.resolveRuntime(entity = entity, metadata = metadata)
        // A null running state counts as not running and is reported as false.
        if (runtime.isRunning != true) {
            return GameMetadata(shortcutKey = runtime.name, isRunning = false)
        }
        val meta = metadata.details().metadataMap
        // Takes the first scraped URL in imageTypes order. For example, with no Icon key but a
        // Banner key, the Banner URL wins. It is null if none of the twelve keys exist.
        val cover = imageTypes.firstNotNullOfOrNull { type -> meta["scrapedImageUrl_${type.name}"] }
        var platformName: String? = null
        var platformId: String? = null
        // Only retro entries point at a platform entry that can be looked up.
        if (entity is RetroEntity) {
            (shortcutIndexRepository.findEntity(entity.platformId) as? PlatformEntity)?.let { platform ->
                platformId = platform.platformId.value
                // platformId is still set when the cache has no info, which leaves platformName
                // null.
                platformName = platformCache.getInfo(platform.platformId.value)?.platform?.name
            }
        }
        return GameMetadata(
            shortcutKey = runtime.name,
            isRunning = true,
            platformName = platformName,
            platformId = platformId,
            coverUrl = cover,
        )
    }

    companion object {
        // Cover image types in order of preference.
        val imageTypes = listOf(
            ImageType.Icon, ImageType.Banner, ImageType.CoverFront, ImageType.Box3d, ImageType.PhysicalMedia,
            ImageType.Poster, ImageType.Logo, ImageType.Marquee, ImageType.Fanart, ImageType.Screenshot,
            ImageType.TitleScreen, ImageType.Miximage,
        )
    }
}
