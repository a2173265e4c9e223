package com.k2.consolelauncher.shortcuts.domain

import android.net.Uri
import com.k2.consolelauncher.core.domain.LaunchSource
import unnamed.co3

/**
 * Abstraction over shortcut resolution and launching so callers avoid LauncherApps directly.
 */
interface ShortcutLaunchGateway {
    fun isSupported(): Boolean
    fun hasLauncherAccess(): Boolean
    suspend fun resolveRetroTarget(
        entity: RetroEntity,
        overridePkg: String? = null,
        overrideShortcutId: String? = null
    ):
        LaunchTarget
    fun launch(
        target: String,
        explicitPrimaryTapClearsOpenStateGlow: Boolean = false,
        flags: Int? = null,
        launchSource: LaunchSource = LaunchSource.Unknown
    ):
        LaunchResult
    /**
     * Unlike launch, flags defaults to 15 here rather than null.
     */
    fun startShortcut(
        pkg: String,
        shortcutId: String,
        flags: Int? = 15,
        launchSource: LaunchSource = LaunchSource.Unknown
    ):
        LaunchResult
    fun removePinnedShortcut(shortcutId: String)
    fun findPinnedShortcut(pkg: String, shortcutId: String): PinnedShortcutInfo?
    suspend fun awaitPendingLaunch(packageName: String)
    suspend fun launchWithUri(
        pkg: String,
        uri: Uri,
        className: String,
        flags: Int?,
        options: co3,
        launchSource: LaunchSource
    ):
        LaunchResult
    /**
     * Null when no icon can be resolved for the package.
     */
    suspend fun resolveIcon(pkg: String):
        IconSpec?
}
