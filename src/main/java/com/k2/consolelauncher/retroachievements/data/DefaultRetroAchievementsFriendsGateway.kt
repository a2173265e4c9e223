/*
 * Holds an optional RetroAchievements session and reports it as active only while one is attached.
 * Attaching null deactivates it, and fetching friends then returns null without making a request.
 */
package com.k2.consolelauncher.retroachievements.data

import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsFriendsGateway

/** The RetroAchievements-backed [RetroAchievementsFriendsGateway]. */
internal class DefaultRetroAchievementsFriendsGateway : RetroAchievementsFriendsGateway {
    private var session: RetroAchievements? = null

    override val isActive: Boolean
        get() = session != null

    override fun attach(achievements: RetroAchievements?) {
        session = achievements
    }

    override suspend fun fetchFriends() =
        session?.getFriendList()
}
