package com.k2.consolelauncher.shortcuts.domain

import android.net.Uri
import com.k2.consolelauncher.core.domain.ActivityLaunchTarget
import com.k2.consolelauncher.core.domain.LaunchSource

/**
 * Abstraction over shortcut resolution and launching so callers avoid LauncherApps directly.
 */
interface ShortcutLaunchGateway {
    /** True when a player of the platform [systemName] accepts .m3u playlists. */
    suspend fun platformSupportsM3U(systemName: String): Boolean
    fun isSupported(): Boolean
    fun hasLauncherAccess(): Boolean
    /**
     * The file of [entity] to launch with the player [packageName] (any player of the platform
     * when null); null when the entity has no file.
     */
    suspend fun selectBestFile(
        entity: RetroEntity,
        systemName: String,
        packageName: String?,
    ): Uri?
    fun launch(
        systemName: String,
        isTV: Boolean,
        displayId: Int?,
        source: LaunchSource?,
    ): Result<ActivityLaunchTarget?>
    /**
     * Starts a pinned shortcut of [packageName] on [displayId].
     */
    fun startShortcut(
        packageName: String,
        shortcutId: String,
        displayId: Int?,
        source: LaunchSource?,
    ): Result<ActivityLaunchTarget?>
    fun removePinnedShortcut(packageName: String)
    fun findPinnedShortcut(packageName: String, shortcutId: String): PinnedShortcutInfo?
    suspend fun platformEntity(category: String): PlatformEntity?
    suspend fun launchRetroFile(
        systemName: String,
        fileUri: Uri,
        packageName: String?,
        displayId: Int?,
        request: RetroLaunchRequest,
        source: LaunchSource?,
    ): Result<ActivityLaunchTarget?>
}
