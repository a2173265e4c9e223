package com.k2.consolelauncher.steam

import com.k2.consolelauncher.core.model.Presence
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * J67: Steam friends in the unified friends list. SteamFriendProvider shows nothing before the
 * session is logged in; then it lists the friends only (not pending invites), in-game friends with
 * the game's name, others by presence, with the avatar from avatars.steamstatic.com. (The JavaSteam
 * client served here never reaches Steam, so the friend snapshot is the test's.)
 */
class SteamFriendsTest {

    private val friends = listOf(
        SteamFriendSample(76561198000000001, "Ana", true, SteamPresence.Online, 570, "Dota 2", "fe"),
        SteamFriendSample(76561198000000002, "", true, SteamPresence.Offline, 0, null, "0000000000000000000000000000000000000000"),
        SteamFriendSample(76561198000000003, "Cy", true, SteamPresence.Away, 0, null, null),
        SteamFriendSample(76561198000000004, "Invite", false, SteamPresence.Online, 0, null, null),
        SteamFriendSample(76561198000000005, "Dee", true, SteamPresence.Busy, 440, " ", null),
    )

    private val source = object : SteamFriendsSource {
        override fun observeFriends(): Flow<List<SteamFriendSample>> = flowOf(friends)
        override fun getFriends() = friends
    }

    private val labels = SteamFriendLabels("Offline", "Online", "Away", "Busy", { "Playing $it" }, "In a game")

    @Test
    fun friendsShowOnceLoggedIn() {
        val state = MutableStateFlow<SteamState>(SteamState.LoggingOn)
        val provider = SteamFriendProvider(state, source) { labels }
        assertEquals(emptyList<Any>(), provider.getFriends())

        state.value = SteamState.LoggedIn
        val shown = provider.getFriends()
        assertEquals(listOf("Ana", "Steam friend", "Cy", "Dee"), shown.map { it.name })
        assertEquals(listOf("Playing Dota 2", "Offline", "Away", "In a game"), shown.map { it.activity })
        assertEquals(listOf(Presence.IN_GAME, Presence.OFFLINE, Presence.ONLINE, Presence.IN_GAME), shown.map { it.presence })
        assertEquals(listOf("570", null, null, "440"), shown.map { it.gameId })
        assertEquals(listOf("https://avatars.steamstatic.com/fe_full.jpg", null, null, null), shown.map { it.avatarUrl })
    }
}
