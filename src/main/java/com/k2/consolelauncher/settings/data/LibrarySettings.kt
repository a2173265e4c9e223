package com.k2.consolelauncher.settings.data

import android.net.Uri

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a stored copy missing newer fields still decodes to a full
 * object. Uri is not serializable by kotlinx on its own, so decoding relies on whatever serializer
 * the format registers for it.
 */
@Serializable
data class LibrarySettings(
    val gameDirectoryUris: List<Uri> = emptyList(),
    val combineGameFiles: Boolean = true,
    val simplifyGameTitles: Boolean = true,
    val updateTitlesFromScraper: Boolean = true,
    val applyMetadata: Boolean = true,
    val autoLaunchM3U: Boolean = false,
    val steamGridIconType: SteamDbImageType = SteamDbImageType.SquareIcon,
    val showHiddenInDrawer: Boolean = false,
    val openedPlayers: List<String> = emptyList(),
    val imageRolePriority: ImageRolePrioritySettings = ImageRolePrioritySettings(),
    val regionPriority: RegionPrioritySettings = RegionPrioritySettings(),
    val enableAutomaticScraping: Boolean = true,
    val mediaSearchMode: MediaSearchMode = MediaSearchMode.TopRolePriority,
    val mediaSearchShortcutTypes: List<MediaSearchShortcutType> = MediaSearchShortcutType.defaultTypes,
    val nestedFolders: Boolean = true,
    val showOnlyPriorityMediaTypes: Boolean = true
)
