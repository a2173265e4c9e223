/*
 * Turns the Steam friends snapshot into launcher friend entries, gated on login state. friendsFlow
 * only signals that something changed. Consumers then call getFriends, which reads the current
 * state and snapshot synchronously. Before login, getFriends returns an empty list.
 */
package com.k2.consolelauncher.steam

import com.k2.consolelauncher.core.domain.FriendProvider
import com.k2.consolelauncher.core.domain.ProviderFriend
import com.k2.consolelauncher.core.model.FriendCapability
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * Projects the [SteamFriendsSource] snapshot into provider friends.
 * Until the backend has reached [SteamState.LoggedIn] it contributes nothing.
 */
class SteamFriendProvider(
    private val state: StateFlow<SteamState>,
    private val source: SteamFriendsSource,
    private val labels: () -> SteamFriendLabels,
) : FriendProvider {
    // Emits whenever the friends snapshot or the login state changes.
    private val changes = merge(source.observeFriends(), state.map {})

    override val friendsFlow = changes

    override fun getFriends(): List<ProviderFriend> {
        if (!isLoaded) return emptyList()
        // labels is invoked on every call, so changed localized strings apply from the next
        // getFriends.
        val labels = labels()
        // Offline friends are included; presence is condensed into the
        // item's `isOnline`/`activity`.
        return source.getFriends().filter { it.isFriend }.map { friend ->
            val id = friend.steamId.toString()
            // A blank name falls back to a fixed English string, not to a SteamFriendLabels entry.
            val name = friend.name.ifBlank { "Steam friend" }
            // A nonzero gameAppId counts as online even when presence reads Offline.
            val playing = friend.gameAppId != 0
            // A blank hash or the excluded constant leaves avatarUrl null; any other hash becomes
            // the image file name.
            val avatarUrl = friend.avatarHash
                ?.takeIf { it.isNotBlank() && it != "0000000000000000000000000000000000000000" }
                ?.let { "https://avatars.steamstatic.com/${it}_full.jpg" }

            ProviderFriend(
                providerId = "steam",
                key = id,
                name = name,
                avatarUrl = avatarUrl,
                online = playing || friend.presence != SteamPresence.Offline,
                inGame = playing,
                activity = when {
                    // Example: gameName "Portal" gives labels.playing("Portal"); a null or blank
                    // name falls back to unknownGame.
                    playing -> friend.gameName?.takeIf { it.isNotBlank() }
                        ?.let(labels.playing) ?: labels.unknownGame
                    else -> when (friend.presence) {
                        SteamPresence.Offline -> labels.offline
                        SteamPresence.Online -> labels.online
                        SteamPresence.Away -> labels.away
                        SteamPresence.Busy -> labels.busy
                    }
                },
                gameId = if (playing) friend.gameAppId.toString() else null,
                capabilities = setOf(FriendCapability.MESSAGE),
            )
        }
    }

    /**
     * This reads the state flow's current value on each access, so it turns false as soon as the
     * state is anything but LoggedIn.
     */
    override val isLoaded: Boolean get() = state.value is SteamState.LoggedIn
}
