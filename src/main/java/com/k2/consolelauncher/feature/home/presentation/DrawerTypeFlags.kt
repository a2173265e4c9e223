package com.k2.consolelauncher.feature.home.presentation

/**
 * Which kinds of drawer rows to include.
 */
internal data class DrawerTypeFlags(
    val includeApps: Boolean = false,
    val includePinnedShortcuts: Boolean = false,
    val includeFolders: Boolean = false,
    val includePlatforms: Boolean = false,
    val includeRetroGames: Boolean = false,
)
