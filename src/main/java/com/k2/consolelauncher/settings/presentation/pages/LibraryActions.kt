/*
 * Groups the library settings callbacks for game folders, scanning, platform updates, cores and
 * per-game toggles into one value a page can receive as a single argument.
 */
package com.k2.consolelauncher.settings.presentation.pages

import android.net.Uri
import com.k2.consolelauncher.frontend.data.platforms.model.PlatformInfo
import com.k2.consolelauncher.settings.presentation.media.GameNames

/**
 * Every callback defaults to a no-op, so a caller sets only the ones it handles and the rest do
 * nothing. Folder-discovery callbacks are nested in found. Because this is a data class, equality
 * compares each lambda as an object, so two instances match only when they hold the same lambda
 * instances.
 */
data class LibraryActions(
    val onAddGameFolder: (Uri) -> Unit = {},
    val onRemoveGameFolder: (Uri) -> Unit = {},
    val onConfirmRemoveFolder: () -> Unit = {},
    val onCancelRemoveFolder: () -> Unit = {},
    val found: FoundFoldersActions = FoundFoldersActions(),
    val onScan: () -> Unit = {},
    val onDismissScanMessages: () -> Unit = {},
    val onCancelScan: () -> Unit = {},
    val onUpdatePlatforms: () -> Unit = {},
    val onUpdateOnStartupChange: (Boolean) -> Unit = {},
    val onIndexUrlChange: (String) -> Unit = {},
    val onImportPlatformFile: () -> Unit = {},
    val onDeleteOverride: (PlatformInfo) -> Unit = {},
    val onUpdateCore: (String, String) -> Unit = { _, _ -> },
    val onDeleteCore: (String, String) -> Unit = { _, _ -> },
    val onAutoLaunchM3UChange: (Boolean) -> Unit = {},
    val onCombineGameFilesChange: (Boolean) -> Unit = {},
    val onFlattenSubfoldersChange: (Boolean) -> Unit = {},
    val onPerformanceOverlayChange: (Boolean) -> Unit = {},
    val onStandaloneGlesChange: (Boolean) -> Unit = {},
    val onRunAheadChange: (Boolean) -> Unit = {},
    val onKeepGamesRunningChange: (Boolean) -> Unit = {},
    val onGameNamesChange: (GameNames) -> Unit = {},
    val onDeviceLinkChange: (Boolean) -> Unit = {},
    val onAllowCastOverApps: () -> Unit = {},
)
