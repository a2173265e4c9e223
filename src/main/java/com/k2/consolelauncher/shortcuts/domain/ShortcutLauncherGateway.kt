package com.k2.consolelauncher.shortcuts.domain

import android.net.Uri
import com.k2.consolelauncher.core.domain.ActivityLaunchTarget
import com.k2.consolelauncher.core.domain.DisplayInfo
import com.k2.consolelauncher.core.domain.LaunchKind
import com.k2.consolelauncher.core.domain.LaunchSource
import com.k2.consolelauncher.core.domain.ScreenRole
import com.k2.consolelauncher.core.model.DisplayLaunchMode
import com.k2.consolelauncher.core.model.StableDisplayId

/**
 * Domain-defined interface for system shortcut launching.
 */
interface ShortcutLauncherGateway {

    /**
     * Checks if the launcher has launch access.
     */
    fun isAvailable(): Boolean

    /**
     * Unlike launch, this check is synchronous and returns no reason for refusal.
     */
    fun canLaunch(shortcut: ShortcutEntity): Boolean

    /**
     * Checks if M3U playlists can be created for the platform of a retro entity.
     */
    suspend fun prepareRetroLaunch(app: RetroEntity): Boolean

    /**
     * Launches an entity.
     */
    suspend fun launchShortcut(
        shortcut: ShortcutEntity,
        targetDisplayId: Int?,
        displaySelectionUri: Uri?,
        launchReason: LaunchSource?,
    ): Result<ActivityLaunchTarget?>

    /** True when there is more than one display to choose from. */
    val isEnabled: Boolean

    /**
     * Displays are listed with their stable ids; getDisplayIndex maps a stable id to a current id
     * when needed.
     */
    fun listDisplays(): List<DisplayInfo>

    /**
     * Maps a stable display ID to the current display ID, if the display is present.
     */
    fun getDisplayIndex(id: StableDisplayId): Int?

    fun getLaunchMode(): DisplayLaunchMode

    /** The role each active display plays (grid or info). */
    fun displayOptions(): Map<StableDisplayId, ScreenRole>

    /**
     * The display last used for [kind]; null when that kind has never been recorded.
     */
    fun resolveDisplayId(kind: LaunchKind): StableDisplayId?

    /** The display bound to [key] (a package or shortcut id); null when none is bound. */
    fun findDisplayId(key: String): StableDisplayId?

    fun recordDisplayLaunch(kind: LaunchKind, displayId: StableDisplayId)

    fun bindDisplay(packageName: String, displayId: StableDisplayId)

    /** Opens the system app details page of an app or pinned-app entity; other entities open nothing. */
    suspend fun openAppInfo(entity: ShortcutEntity)
}
