package com.k2.consolelauncher.core.model

/**
 * Everything a home screen needs to paint, in one value.
 */
data class ResolvedLook(
    val tokens: ThemeTokens = ThemeTokens(),
    val mode: PackMode = PackMode.Dark,
    /** Directory of the active pack's assets, or null. */
    val packDir: String? = null,
    /** Version of the active pack's assets. */
    val assetsVersion: Long = 0L,
)
