package com.k2.consolelauncher.steam

import com.k2.consolelauncher.ConsoleLauncherApplication
import com.k2.consolelauncher.HomeStart
import com.k2.consolelauncher.core.domain.NotificationsGateway
import com.k2.consolelauncher.core.model.Presence
import com.k2.consolelauncher.feature.home.domain.FriendsGateway
import `in`.dragonbra.javasteam.enums.EFriendRelationship
import `in`.dragonbra.javasteam.enums.EPersonaState
import `in`.dragonbra.javasteam.steam.steamclient.LocalSteamNetwork
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J67: Steam friends in the unified friends list (the graph's FriendsGateway over the "steam"
 * provider) and Steam's notification counts among the device notifications. Signed in with a stored
 * token, the friends list the local network sends shows: friends only (not pending invites), in-game
 * friends with the game's name, others by presence, with the avatar from avatars.steamstatic.com; the
 * account's two trade offers show as one Steam notification.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ConsoleLauncherApplication::class)
class SteamFriendsTest {
    @Before
    fun bindFirebaseSessions() = HomeStart.bindFirebaseSessions()

    private fun friend(id: Long, name: String, relationship: EFriendRelationship, state: EPersonaState, app: Int, game: String?, avatar: ByteArray?) =
        LocalSteamNetwork.Friend(76561198000000000 + id, name, relationship, state, app, game, avatar)

    @Test
    fun friendsAndNotificationsShowOnceLoggedIn() {
        val account = LocalSteamNetwork.Account("refresh-token-123", listOf(
            friend(1, "Ana", EFriendRelationship.Friend, EPersonaState.Online, 570, "Dota 2", byteArrayOf(0xfe.toByte())),
            friend(2, "", EFriendRelationship.Friend, EPersonaState.Offline, 0, null, ByteArray(20)),
            friend(3, "Cy", EFriendRelationship.Friend, EPersonaState.Snooze, 0, null, null),
            friend(4, "Invite", EFriendRelationship.RequestRecipient, EPersonaState.Online, 0, null, null),
            friend(5, "Dee", EFriendRelationship.Friend, EPersonaState.Busy, 440, " ", null),
        ))
        account.notificationCounts[1] = 2
        LocalSteamNetwork.addAccount("player1", account)
        signInWithStoredToken("player1", "refresh-token-123", SteamState.LoggedIn)
        val friends = GlobalContext.get().get<FriendsGateway>()

        HomeStart.waitUntil("the Steam friends", seconds = 60) { friends.pendingRequests.any { it.providerId == "steam" } }
        val shown = friends.pendingRequests.filter { it.providerId == "steam" }
        assertEquals(listOf("Ana", "Steam friend", "Cy", "Dee"), shown.map { it.name })
        assertEquals(listOf("Playing Dota 2", "Offline", "Away", "In game"), shown.map { it.activity })
        assertEquals(listOf(Presence.IN_GAME, Presence.OFFLINE, Presence.ONLINE, Presence.IN_GAME), shown.map { it.presence })
        assertEquals(listOf("570", null, null, "440"), shown.map { it.gameId })
        assertEquals(listOf("https://avatars.steamstatic.com/fe_full.jpg", null, null, null), shown.map { it.avatarUrl })

        val notifications = GlobalContext.get().get<NotificationsGateway>().activeNotifications()
        HomeStart.waitUntil("the Steam notification", seconds = 60) { notifications.value.any { it.key == "steam:1" } }
        assertEquals("2 new trade offers", notifications.value.single { it.key == "steam:1" }.text)
    }
}
