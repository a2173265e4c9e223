/*
 * Marks which item kinds a drawer includes. Every flag defaults to false, so a default instance
 * includes none.
 */
package com.k2.consolelauncher.core.presentation

internal data class DrawerTypeFlags(
    val includeApps: Boolean = false,
    val includePinnedShortcuts: Boolean = false,
    val includeFolders: Boolean = false,
    val includePlatforms: Boolean = false,
    val includeRetroGames: Boolean = false,
)
