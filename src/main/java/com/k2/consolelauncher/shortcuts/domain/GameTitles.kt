package com.k2.consolelauncher.shortcuts.domain

object GameTitles {

    /** Keys of the title entries in a shortcut's metadata extras. */
    const val EXTRA_TITLE_SOURCE = "titleSource"
    const val EXTRA_USER_TITLE = "userTitle"

    /** The custom title a shortcut carries, or null if none is set. */
    fun getUserTitle(metadata: ShortcutMetadata): String? =
        metadata.commonMetadata.extras[EXTRA_USER_TITLE]?.takeIf { it.isNotBlank() }

    /** The title the game's own info carries, or null if there is none. */
    fun getGameTitle(metadata: ShortcutMetadata): String? =
        ShortcutGameInfoResolver.parseRetroInfo(metadata)?.name?.takeIf { it.isNotBlank() }

    /**
     * Backfill a title source onto a shortcut that never stored one. An existing
     * source wins — it may already be custom — and a custom title that merely
     * restates the game's name is a follow.
     */
    fun resolveTitleSource(metadata: ShortcutMetadata): ShortcutMetadata {
        // An existing source wins, so backfilling is a no-op on shortcuts already migrated.
        if (metadata.commonMetadata.extras.containsKey(EXTRA_TITLE_SOURCE)) return metadata
        val customTitle = metadata.commonMetadata.titleOverride?.takeIf { it.isNotBlank() }

        // A custom title equal to the game's own name is stored as a follow, so later renames of
        // the game still show through.
        if (customTitle != null && customTitle != getGameTitle(metadata)) {
            return metadata.withMetadataEntries(
                EXTRA_USER_TITLE to customTitle,
                EXTRA_TITLE_SOURCE to "custom",
            )
        }

        // No usable custom title, so the shortcut follows the game's name.
        return metadata.withMetadataEntries(EXTRA_TITLE_SOURCE to "follow")
    }

    /** Make the shown title agree with the current title source. */
    fun updateTitle(metadata: ShortcutMetadata, titleFromGameInfo: Boolean): ShortcutMetadata {
        val target = when (getTitleSource(metadata)) {
            // Scraped source shows the game's name only when the caller allows titles from game info;
            // otherwise the override is cleared.
            NameSource.Scraped -> if (titleFromGameInfo) getGameTitle(metadata) else null
            NameSource.Follow -> getGameTitle(metadata)
            NameSource.File -> null
            NameSource.Custom -> getUserTitle(metadata)
        }

        // Returns the same instance when nothing changes, so callers can compare by identity to
        // skip a write.
        if (metadata.commonMetadata.titleOverride == target) return metadata
        return metadata.withCommonMetadata(metadata.commonMetadata.copy(titleOverride = target))
    }

    fun getTitleSource(metadata: ShortcutMetadata): NameSource {
        // A missing or unknown source string reads as Follow.
        val source = NameSource.entries
            .find { it.kind == metadata.commonMetadata.extras[EXTRA_TITLE_SOURCE] }
            ?: return NameSource.Follow

        return when (source) {
            // Custom with a blank or absent user title falls back to Follow, so the shown title is
            // never empty.
            NameSource.Custom ->
                if (getUserTitle(metadata) == null) NameSource.Follow
                else source
            else -> source
        }
    }

    /**
     * Later entries overwrite same-named extras already present.
     */
    private fun ShortcutMetadata.withMetadataEntries(
        vararg entries: Pair<String, String>,
    ): ShortcutMetadata = withCommonMetadata(
        commonMetadata.copy(
            extras = if (commonMetadata.extras.isEmpty()) entries.toMap()
            else commonMetadata.extras + entries.toMap(),
        ),
    )
}
