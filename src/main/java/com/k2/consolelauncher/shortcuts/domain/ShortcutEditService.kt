package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.shortcuts.data.ShortcutMetadataStore
import unnamed.ShortcutLibraryHolder

class ShortcutEditService(
    private val metadataStore: ShortcutMetadataStore,
    private val library: ShortcutLibraryHolder,
) {
    suspend fun setFavorite(
        id: String,
        favorite: Boolean,
    ) {
        metadataStore.updateMetadata(id) { current ->
            current.copy(commonMetadata = current.commonMetadata.copy(isFavorite = favorite))
        }
    }

    suspend fun setDisplayName(
        id: String,
        displayName: String?,
    ) {
        // Blank or whitespace-only names are stored as null, e.g. "  " becomes null and " Doom "
        // becomes "Doom".
        metadataStore.updateMetadata(id) { current ->
            current.copy(
                commonMetadata =
                    current.commonMetadata.copy(
                        displayName = displayName?.trim()?.ifEmpty { null },
                    ),
            )
        }
    }

    suspend fun updateCandidates(
        id: String,
        candidates: List<NameCandidates>,
    ) {
        // Replaces the whole candidate list; an empty list clears it.
        metadataStore.updateMetadata(id) { current ->
            current.copy(
                commonMetadata = current.commonMetadata.copy(
                    displayNameCandidates = candidates,
                ),
            )
        }
    }

    suspend fun setSortKey(
        id: String,
        sortKey: String?,
    ) {
        // Same trimming rule as the display name: an empty sort key is stored as null.
        metadataStore.updateMetadata(id) { current ->
            current.copy(
                commonMetadata = current.commonMetadata.copy(
                    sortKey = sortKey?.trim()?.ifEmpty { null },
                ),
            )
        }
    }

    data class NameCandidates(
        val scraped: String?,
        val file: String,
        val follow: String,
    )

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
