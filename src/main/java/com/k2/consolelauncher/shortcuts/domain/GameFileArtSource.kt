package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ImageType

/**
 * A source of game box art.
 */
interface GameFileArtSource {
    /**
     * Fetches art for [entity].
     */
    suspend fun fetchArt(entity: ShortcutEntity): Boolean

    /**
     * Returns the art still for [entity] at the requested [imageType], or null if none is
     * available.
     */
    fun stillFor(
        entity: ShortcutEntity,
        imageType: ImageType,
        verify: Boolean,
    ): GameFileStill?
}
