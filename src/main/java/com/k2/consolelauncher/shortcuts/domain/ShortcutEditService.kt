package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.LibrarySettings
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.data.ShortcutMetadataStore
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class ShortcutEditService(
    private val metadataStore: ShortcutMetadataStore,
    private val library: StateFlow<LibrarySettings>,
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
