package com.k2.consolelauncher.shortcuts.data.db

import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface TitleKeyDao {
    /**
     * Returns any one shortcut whose keys were built under a different version, or null once all
     * are current.
     */
    @Query("SELECT id, title_key FROM shortcuts WHERE keys_version != :keysVersion LIMIT 1")
    fun observeTitleKey(keysVersion: Int): Flow<TitleKeyRow?>

    @Query("SELECT id, title_key FROM shortcuts WHERE keys_version != :keysVersion LIMIT 1")
    suspend fun findTitleKey(keysVersion: Int): TitleKeyRow?
}
