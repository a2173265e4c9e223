/*
 * Gives friend snapshots two ways: as a live Flow and as a one-shot list.
 */
package com.k2.consolelauncher.steam

import kotlinx.coroutines.flow.Flow

interface SteamFriendsSource {
    fun observeFriends(): Flow<List<SteamFriendSample>>

    fun getFriends(): List<SteamFriendSample>
}
