package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ShortcutId

/**
 * Persistence port for the Steam library folder the sync writes into.
 */
interface SteamLibraryStore {

    /** The id of the Steam folder, created if it does not exist yet. */
    suspend fun getOrCreateFolderId(): ShortcutId

    /** Writes [entities] as the games of the folder [folderId]. */
    suspend fun upsertEntries(folderId: String, entities: List<RetroEntity>)

    /** Whether the folder holds any Steam shortcuts from a previous sync. */
    suspend fun hasStoredEntries(): Boolean

    /** Removes every Steam shortcut. */
    suspend fun deleteAll()
}
