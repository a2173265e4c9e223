package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.LibrarySettings
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.ShortcutMetadataStore
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class ShortcutEditService(
    val metadataStore: ShortcutMetadataStore,
    val library: StateFlow<LibrarySettings>,
) {
    suspend fun setFavorite(
        id: String,
        favorite: Boolean,
    ) {
        metadataStore.saveMetadata(id) { current ->
            // The favorite flag lives in the extras, where the smart folders read it.
            current.withExtra("favorite", favorite.toString())
        }
    }

    /** Replaces a platform's folder bindings (its uri data JSON); other metadata is left as it is. */
    suspend fun setUriData(id: String, uriDataJson: String?) {
        metadataStore.saveMetadata(id) { current ->
            (current as? PlatformMetadata)?.copy(uriDataJson = uriDataJson) ?: current
        }
    }

    suspend fun setDisplayName(
        id: String,
        displayName: String?,
    ) {
        // Blank or whitespace-only names are stored as null, e.g. "  " becomes null and " Doom "
        // becomes "Doom".
        metadataStore.saveMetadata(id) { current ->
            current.withCommonMetadata(
                current.commonMetadata.copy(
                    titleOverride = displayName?.trim()?.ifEmpty { null },
                ),
            )
        }
    }

    suspend fun updateCandidates(
        id: String,
        candidates: List<NameCandidates>,
    ) {
        // Replaces the whole candidate list; an empty list clears it.
        metadataStore.saveMetadata(id) { current ->
            // Stored as JSON under the "nameCandidates" extra.
            current.withExtra("nameCandidates", Json.encodeToString(ListSerializer(NameCandidates.serializer()), candidates))
        }
    }

    /** Records [lastPlayed] (epoch millis) as the time [id] was last played. */
    suspend fun setSortKey(
        id: String,
        lastPlayed: Long,
    ) {
        metadataStore.saveMetadata(id) { current ->
            current.withCommonMetadata(current.commonMetadata.copy(lastPlayed = lastPlayed))
        }
    }

    suspend fun setSortKey(
        id: String,
        sortKey: String?,
    ) {
        // Same trimming rule as the display name: an empty sort key is stored as null.
        metadataStore.saveMetadata(id) { current ->
            // Kept under the "sortKey" extra; an empty key removes it.
            val key = sortKey?.trim()?.ifEmpty { null }
            current.withCommonMetadata(
                current.commonMetadata.copy(
                    extras = if (key == null) current.commonMetadata.extras - "sortKey" else current.commonMetadata.extras + ("sortKey" to key),
                ),
            )
        }
    }

    @Serializable
    data class NameCandidates(
        val scraped: String?,
        val file: String,
        val follow: String,
    )

    /** Sets the game's own player; null follows the platform's player. */
    suspend fun setPreferredPlayer(
        id: String,
        playerId: String?,
    ) {
        metadataStore.saveMetadata(id) { current -> toRetroMetadata(current).copy(preferredPlayer = playerId) }
    }

    /** Sets the game's RetroAchievements id; null drops it. */
    suspend fun setRetroAchievementId(
        id: String,
        achievementId: String?,
    ) {
        metadataStore.saveMetadata(id) { current -> toRetroMetadata(current).copy(retroAchievementId = achievementId) }
    }

    /** Marks an app as a game (true), as no game (false) or leaves it to detection (null). */
    suspend fun setBrickRetroInfo(
        id: String,
        enabled: Boolean?,
    ) {
        metadataStore.saveMetadata(id) { current ->
            (current as? AppMetadata)?.copy(isGameOverride = enabled) ?: current
        }
    }

    suspend fun setHidden(
        id: String,
        hidden: Boolean,
    ) {
        metadataStore.saveMetadata(id) { current ->
            current.withCommonMetadata(current.commonMetadata.copy(hidden = hidden))
        }
    }

    /**
     * Records the removed game [id] (named [name]) among the ignored games of its platform
     * [platformId], so a rescan of the platform does not add it again.
     */
    suspend fun removeRetroEntity(
        platformId: String,
        id: String,
        name: String,
    ) {
        metadataStore.saveMetadata(platformId) { current ->
            val platform = toPlatformMetadata(current)
            platform.copy(ignoredGamesInfo = platform.ignoredGamesInfo + (ShortcutId.of(id) to name))
        }
    }

    /**
     * Drops the game [gameId] from the ignored games of its platform [platformId], so a rescan of
     * the platform adds it again.
     */
    suspend fun restoreIgnoredGame(
        platformId: String,
        gameId: String,
    ) {
        metadataStore.saveMetadata(platformId) { current ->
            val platform = toPlatformMetadata(current)
            platform.copy(ignoredGamesInfo = platform.ignoredGamesInfo - ShortcutId.of(gameId))
        }
    }

    /** Stores [overrideInfo] as the user's edits of the game info; null drops every edit. */
    suspend fun updateRetroOverride(
        id: String,
        overrideInfo: EditableRetroGameInfo?,
    ) {
        metadataStore.saveMetadata(id) { current ->
            if (overrideInfo == null) {
                current.withCommonMetadata(
                    current.commonMetadata.copy(extras = current.commonMetadata.extras - "retroInformationOverride"),
                )
            } else {
                current.withExtra("retroInformationOverride", Json.encodeToString(EditableRetroGameInfo.serializer(), overrideInfo))
            }
        }
    }

    /** Drops the game info and the user's edits of it. */
    suspend fun clearAllMetadata(id: String) {
        metadataStore.saveMetadata(id) { current ->
            current.withCommonMetadata(
                current.commonMetadata.copy(
                    extras = current.commonMetadata.extras - "retroInformation" - "retroInformationOverride",
                ),
            )
        }
    }

    /** Makes [source] the origin of the shown name; [name] is kept as the user's title when it is custom. */
    suspend fun chooseName(
        id: String,
        source: NameSource,
        name: String,
    ) {
        metadataStore.saveMetadata(id) { current ->
            val chosen = current.withExtra(GameTitles.EXTRA_TITLE_SOURCE, source.kind)
            val withTitle = if (source == NameSource.Custom) chosen.withExtra(GameTitles.EXTRA_USER_TITLE, name) else chosen
            GameTitles.updateTitle(withTitle, library.value.updateTitlesFromScraper)
        }
    }

    companion object {
        /**
         * Returns the same instance when it is already retro metadata; otherwise builds one from
         * the common metadata only, dropping any type-specific fields.
         */
        fun toRetroMetadata(metadata: ShortcutMetadata): RetroMetadata =
            metadata as? RetroMetadata ?: RetroMetadata(metadata.commonMetadata)

        fun toPlatformMetadata(metadata: ShortcutMetadata): PlatformMetadata =
            metadata as? PlatformMetadata ?: PlatformMetadata(metadata.commonMetadata)
    }
}
