package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a missing field decodes to empty or null and a default instance
 * means nothing is themed or stashed. The stash, stashSource and stashHiddenWallpapers are kept as
 * separate fields beside the live provided and hiddenUserWallpapers values.
 */
@Serializable
data class ThemeState(
    val schemaVersion: Int = 1,
    /** Settings currently provided by a theme. */
    val provided: List<ProvidedSetting> = emptyList(),
    /** Original values of settings that were overwritten. */
    val stash: List<StashedSetting> = emptyList(),
    /** The pack the stashed values belong to, if any. */
    val stashSource: PackRef? = null,
    /** User wallpaper slots currently hidden. */
    val hiddenUserWallpapers: Set<WallpaperSlot> = emptySet(),
    /** Hidden wallpaper slots recorded with the stash. */
    val stashHiddenWallpapers: Set<WallpaperSlot> = emptySet(),
    /** The pack whose game art is in use, if any. */
    val gameArtFrom: PackRef? = null,
)
