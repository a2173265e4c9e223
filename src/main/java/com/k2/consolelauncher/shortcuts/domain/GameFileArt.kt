/*
 * Finds art stills for a shortcut by asking each GameFileArtSource in list order, for a fixed set
 * of image types.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ImageType

class GameFileArt(
    private val sources: List<GameFileArtSource>,
) {
    suspend fun ensure(entity: ShortcutEntity) {
        for (source in sources) source.fetchArt(entity)
    }

    fun find(entity: ShortcutEntity, imageType: ImageType, allowFallback: Boolean): GameFileStill? {
        // Other image types return null without querying any source.
        if (imageType !in artTypes) return null
        for (source in sources) {
            val still = source.stillFor(entity, imageType, allowFallback)
            // The first source with a still wins, and later sources are not asked.
            if (still != null) return still
        }
        return null
    }

    companion object {
        val artTypes = setOf(ImageType.Banner, ImageType.Logo, ImageType.Icon, ImageType.Hero)
        val EMPTY = GameFileArt(emptyList())
    }
}
