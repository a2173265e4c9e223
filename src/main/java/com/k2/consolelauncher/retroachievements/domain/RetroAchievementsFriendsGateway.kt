package com.k2.consolelauncher.retroachievements.domain

import com.k2.consolelauncher.retroachievements.data.RAUser
import com.k2.consolelauncher.retroachievements.data.RetroAchievements

/** Holds the active RetroAchievements instance and fetches its friends list. */
interface RetroAchievementsFriendsGateway {
    /**
     * Read right after attach; the handler treats false as no usable instance and stays
     * Uninitialized.
     */
    val isActive: Boolean

    /**
     * A null return means no fetch was made, and the handler then leaves the friends and failure
     * flag unchanged.
     */
    suspend fun fetchFriends(): Result<List<RAUser>>?

    fun attach(achievements: RetroAchievements?)
}
