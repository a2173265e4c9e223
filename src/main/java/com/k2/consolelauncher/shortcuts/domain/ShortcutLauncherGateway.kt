package com.k2.consolelauncher.shortcuts.domain

import android.net.Uri
import com.k2.consolelauncher.core.domain.LaunchKind
import com.k2.consolelauncher.core.domain.LaunchSource
import com.k2.consolelauncher.core.model.DisplayLaunchMode
import com.k2.consolelauncher.core.model.StableDisplayId

/**
 * Domain-defined interface for system shortcut launching.
 */
interface ShortcutLauncherGateway {

    /**
     * Checks if the launcher has launch access.
     */
    fun hasLauncherAccess(): Boolean

    /**
     * Unlike launch, this check is synchronous and returns no reason for refusal.
     */
    fun canLaunch(entity: ShortcutEntity): Boolean

    /**
     * Checks if M3U playlists can be created for the platform of a retro entity.
     */
    suspend fun canCreateM3U(entity: RetroEntity): Boolean

    /**
     * Launches an entity.
     */
    suspend fun launch(
        entity: ShortcutEntity,
        displayId: Int?,
        targetFileUri: Uri?,
        source: LaunchSource
    ): Result<Unit>

    fun hasSecondaryDisplay(): Boolean

    /**
     * Displays are listed by stable id; resolveDisplayId maps them to a current id when needed.
     */
    fun getAvailableDisplays(): ArrayList<StableDisplayId>

    /**
     * Maps a stable display ID to the current display ID, if the display is present.
     */
    fun resolveDisplayId(displayId: StableDisplayId): Int?

    fun getDisplayLaunchMode(): DisplayLaunchMode

    /**
     * The display preference getters and setters default to no-ops, so an implementation without
     * persistence returns null or an empty map and drops writes.
     */
    fun getPreferredDisplay(kind: LaunchKind?): StableDisplayId? = null

    fun getDisplayOverride(key: String): StableDisplayId? = null

    /**
     * A null kind is accepted and stored as its own preference key.
     */
    fun setPreferredDisplay(kind: LaunchKind?, displayId: StableDisplayId) {}

    fun setDisplayOverride(key: String, displayId: StableDisplayId) {}

    fun getDisplayOverrides(): Map<String, StableDisplayId> = emptyMap()
}
