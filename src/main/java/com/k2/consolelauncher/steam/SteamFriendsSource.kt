package com.k2.consolelauncher.steam

import kotlinx.coroutines.flow.Flow

interface SteamFriendsSource {
    val friends: Flow<List<SteamFriendSample>>

    fun requestPresence(): ArrayList<SteamFriendSample>
}
