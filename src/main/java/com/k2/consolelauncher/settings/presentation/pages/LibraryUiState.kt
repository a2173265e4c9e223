package com.k2.consolelauncher.settings.presentation.pages

import android.net.Uri
import com.k2.consolelauncher.core.model.LibrarySettings
import com.k2.consolelauncher.core.presentation.components.dialogs.TextMessage
import com.k2.consolelauncher.frontend.domain.RetroArchCoreUi
import com.k2.consolelauncher.frontend.presentation.FolderRemovalPrompt
import com.k2.consolelauncher.frontend.presentation.FoundFoldersState
import com.k2.consolelauncher.frontend.presentation.PlatformSettingsState
import com.k2.consolelauncher.settings.presentation.media.GameNames

// UI state of the library settings page: game folders, scan status, launch
// settings, platforms and RetroArch cores.
internal data class LibraryUiState(
    val gameFolders: List<Uri> = emptyList(),
    val brokenFolders: Set<Uri> = emptySet(),
    val folderCounts: Map<Uri, Int> = emptyMap(),
    val lastScanMillis: Long = 0L,
    val scanning: Boolean = false,
    val removal: FolderRemovalPrompt? = null,
    val found: FoundFoldersState = FoundFoldersState(),
    val scanMessages: List<TextMessage> = emptyList(),
    val scanReady: Boolean = false,
    val autoLaunchM3U: Boolean = LibrarySettings().autoLaunchM3U,
    val combineGameFiles: Boolean = false,
    val flattenSubfolders: Boolean = LibrarySettings().flattenRomSubfolders,
    val performanceOverlay: Boolean = LibrarySettings().showPerformanceOverlay,
    val standaloneGles: Boolean = LibrarySettings().standaloneGles,
    val runAhead: Boolean = LibrarySettings().runAhead,
    val keepGamesRunning: Boolean = LibrarySettings().keepGamesRunning,
    val platforms: PlatformSettingsState = PlatformSettingsState(),
    val cores: List<RetroArchCoreUi> = emptyList(),
    val gameNames: GameNames = GameNames.FileName,
    val deviceLink: DeviceLinkServiceUi? = null
)
