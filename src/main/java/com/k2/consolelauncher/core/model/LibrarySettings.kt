/*
 * Holds the launcher's library, media and gameplay preferences as one immutable value that
 * kotlinx.serialization can encode and decode.
 */
package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so LibrarySettings() gives a complete configuration, and fields
 * missing from decoded data take these defaults; callers change settings with copy, with
 * lastScanMillis starting at 0L and every list empty except mediaSearchShortcutTypes.
 */
@Serializable
data class LibrarySettings(
    val gameDirectoryUris: List<ContentUri> = emptyList(),
    val combineGameFiles: Boolean = true,
    val flattenRomSubfolders: Boolean = false,
    val simplifyGameTitles: Boolean = true,
    val updateTitlesFromScraper: Boolean = true,
    val applyMetadata: Boolean = true,
    val autoLaunchM3U: Boolean = true,
    val showHiddenInDrawer: Boolean = false,
    val openedPlayers: List<String> = emptyList(),
    val imageRolePriority: ImageRolePrioritySettings = ImageRolePrioritySettings(),
    val regionPriority: RegionPrioritySettings = RegionPrioritySettings(),
    val enableAutomaticScraping: Boolean = true,
    val mediaSearchShortcutTypes: List<MediaSearchShortcutType> = MediaSearchShortcutType.defaultTypes,
    val showPerformanceOverlay: Boolean = false,
    val standaloneGles: Boolean = false,
    val runAhead: Boolean = true,
    val foundFoldersOffered: Boolean = false,
    val gameStartAnimation: GameStartAnimation = GameStartAnimation.ArtAndLogo,
    val keepGamesRunning: Boolean = true,
    val lastScanMillis: Long = 0L,
)
