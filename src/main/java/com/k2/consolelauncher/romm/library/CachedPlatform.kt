package com.k2.consolelauncher.romm.library

/**
 * A RomM platform as the cache stores it, keyed by server id and platform id.
 */
data class CachedPlatform(
    val serverId: String,
    val platformId: Int,
    val slug: String,
    val fsSlug: String,
    val name: String,
    val libretroSlug: String?,
    /** Cached ROM count. */
    val romCount: Int,
    /** Manual short-name choice; null when none was made. */
    val choice: String? = null,
)
