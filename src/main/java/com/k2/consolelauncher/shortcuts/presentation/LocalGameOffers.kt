package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.core.domain.games.GameOffer
import com.k2.consolelauncher.core.domain.games.GameSources
import com.k2.consolelauncher.core.domain.games.GameTitleKey
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutData
import com.k2.consolelauncher.shortcuts.domain.ids.LocalIdentity
import com.k2.consolelauncher.shortcuts.domain.isRemoteFolder

/**
 * Resolves the local-game catalog key (platform, normalized title, identity) for one shortcut and
 * asks [GameSources] which sources carry it.
 */
internal data class LocalGameOffers(
    val platform: String,
    val title: String,
    val offers: List<GameOffer>,
)

internal suspend fun offersForLocalGame(sources: GameSources, data: ShortcutData): LocalGameOffers? {
    val entity = data.entity as? RetroEntity ?: return null
    // Only local retro games are looked up; remote rows are skipped.
    if (isRemoteFolder(entity.platformId)) return null
    /**
     * The catalog expects the bare platform name, so "platform_snes" becomes "snes"; ids without
     * the prefix pass through unchanged.
     */
    val platform = entity.platformId.removePrefix("platform_")
    /**
     * Runtime title wins over the stored name; if both are null the empty title is still
     * normalized and looked up.
     */
    val title = data.runtimeInfo.displayTitle ?: entity.name ?: ""
    /**
     * The returned key keeps the raw title, while the lookup uses its normalized form.
     */
    return LocalGameOffers(
        platform = platform,
        title = title,
        offers = sources.offersFor(
            platform = platform,
            canonicalTitle = GameTitleKey.normalize(title),
            identity = LocalIdentity.fromShortcut(data.metadata),
        ),
    )
}
