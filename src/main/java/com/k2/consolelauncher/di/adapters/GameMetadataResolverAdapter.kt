/*
 * Turns a shortcut key into the GameMetadata used for Discord presence. resolve looks up the
 * indexed entity and its metadata, and lets the runtime resolver supply the title and decide
 * whether the entry is a game. It then picks artwork from the scraped image URLs and, for retro
 * entries, adds the platform names. Each lookup that fails returns early with a less complete
 * result instead of throwing. An unknown key still yields metadata, with the key itself as the
 * title.
 */
package com.k2.consolelauncher.di.adapters

import com.k2.consolelauncher.core.domain.PlatformNameLookup
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.discord.presence.GameMetadata
import com.k2.consolelauncher.discord.presence.GameMetadataResolver
import com.k2.consolelauncher.shortcuts.data.ShortcutIndexRepository
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutRuntimeResolver

internal class GameMetadataResolverAdapter(
    private val shortcutIndexRepository: ShortcutIndexRepository,
    private val runtimeResolver: ShortcutRuntimeResolver,
    private val platformNameLookup: PlatformNameLookup,
) : GameMetadataResolver {
    companion object {
        // Image types tried in order when picking the artwork URL.
        private val imageTypePriority: List<ImageType> = listOf(
            ImageType.Icon,
            ImageType.Banner,
            ImageType.Logo,
            ImageType.Wheel,
            ImageType.Marquee,
            ImageType.Cover,
            ImageType.Box3d,
            ImageType.BoxBack,
            ImageType.Screenshot,
            ImageType.TitleScreen,
            ImageType.Fanart,
            ImageType.Thumbnail,
        )
    }

    override suspend fun resolve(key: String): GameMetadata {
        // An unknown key yields isGame = null, meaning undecided rather than not a game.
        val entity = shortcutIndexRepository.getEntity(key)
            ?: return GameMetadata(key, isGame = null)
        val metadata = shortcutIndexRepository.getMetadata(key)
        val resolved = runtimeResolver.resolve(entity, metadata)
        // Both null and false count as non-game here, and neither artwork nor platform is looked
        // up.
        if (resolved.isGame != true) {
            return GameMetadata(resolved.displayTitle, isGame = false)
        }
        val images = metadata.commonMetadata.extras
        // The first type in priority order that has a URL wins. For example, with no Icon URL but
        // both Banner and Cover present, the Banner URL is used. The result is null when none
        // match.
        val imageUrl = imageTypePriority.firstNotNullOfOrNull { type ->
            images[type.scrapedImageUrlKey]
        }
        // Only retro entities carry a platformId, so other games keep null platform fields.
        if (entity !is RetroEntity) {
            return GameMetadata(
                displayTitle = resolved.displayTitle, isGame = true, platformName = null, platformShortName = null, gameImageUrl = imageUrl,
            )
        }
        // If the platform id is missing from the index or is not a PlatformEntity, the game is
        // still reported with its image but without platform names.
        val platform = shortcutIndexRepository.getEntity(entity.platformId) as? PlatformEntity
            ?: return GameMetadata(
                displayTitle = resolved.displayTitle, isGame = true, platformName = null, platformShortName = null, gameImageUrl = imageUrl,
            )
        // The raw shortName is kept as platformShortName, while the lookup supplies the display
        // name.
        val consoleName = platformNameLookup.resolveName(platform.shortName)
        return GameMetadata(
            displayTitle = resolved.displayTitle,
            isGame = true,
            platformName = consoleName,
            platformShortName = platform.shortName,
            gameImageUrl = imageUrl,
        )
    }
}
