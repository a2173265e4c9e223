/*
 * Queries Retro shortcuts whose keys_version is missing or differs from the given version: an
 * observed lookup and a one-shot lookup of one such row, plus a count of them all.
 */
package com.k2.consolelauncher.shortcuts.data.db

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface TitleKeyDao {
    /**
     * The unary plus on type keeps SQLite from using an index for that term, and LIMIT 1 yields
     * null once nothing is outdated.
     */
    @Query("SELECT id, title_key FROM shortcuts WHERE (keys_version IS NULL OR keys_version != :keysVersion) AND +type = 'Retro' LIMIT 1")
    fun observeTitleKey(keysVersion: Int): Flow<TitleKeyRow?>

    @Query("SELECT id, title_key FROM shortcuts WHERE (keys_version IS NULL OR keys_version != :keysVersion) AND +type = 'Retro' LIMIT 1")
    suspend fun findTitleKey(keysVersion: Int): TitleKeyRow?

    /** Retro rows whose keys are missing or were built under another version. */
    @Query("SELECT COUNT(*) FROM shortcuts WHERE (keys_version IS NULL OR keys_version != :keysVersion) AND +type = 'Retro'")
    suspend fun countOutdatedKeys(keysVersion: Int): Int
}
