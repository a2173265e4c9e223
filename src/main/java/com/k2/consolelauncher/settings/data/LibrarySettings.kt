package com.k2.consolelauncher.settings.data

import android.net.Uri

import com.k2.consolelauncher.core.model.UriSerializer
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a stored copy missing newer fields still decodes to a full
 * object. Uri is not serializable by kotlinx on its own, so each Uri is stored as its text through
 * UriSerializer.
 */
@Serializable
data class LibrarySettings(
    val gameDirectoryUris: List<@Serializable(with = UriSerializer::class) Uri> = emptyList(),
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
