/*
 * Holds one Steam friend snapshot; its toString shows only presence and whether a game runs, never
 * the id, name or hash.
 */
package com.k2.consolelauncher.steam

data class SteamFriendSample(
    val steamId: Long,
    val name: String,
    val isFriend: Boolean,
    val presence: SteamPresence,
    /** 0 = not in a game. */
    val gameAppId: Int,
    val gameName: String?,
    val avatarHash: String?,
) {
    override fun toString(): String = "SteamFriendSample(presence=$presence, inGame=${gameAppId != 0})"
}
