package com.k2.consolelauncher.core.domain

// Tracks app play time.
interface PlayTimeTracker {

    /**
     * Adds to the stored play time for the app.
     */
    suspend fun addPlayTime(appId: Long, packageName: String)

    suspend fun getPlayTime(appId: Long): Int

    suspend fun getSessionTime(appId: Long): Int

    /**
     * Records a play of the app.
     */
    suspend fun recordPlay(appId: Long, packageName: String)

    /**
     * Null when the app has no recorded play.
     */
    suspend fun getLastPlayed(appId: Long): Long?
}
