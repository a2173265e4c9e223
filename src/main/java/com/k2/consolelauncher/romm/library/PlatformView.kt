package com.k2.consolelauncher.romm.library

/**
 * A platform as the library shows it, with its resolved mapping.
 */
data class PlatformView(
    val platformId: Int,
    val name: String,
    val romCount: Int,
    val mapping: PlatformMapping,
    /** Manual short-name choice, if one was made. */
    val choice: String?,
)
