package com.k2.consolelauncher.steam

import com.k2.consolelauncher.core.data.security.SecretCipher
import com.k2.consolelauncher.core.model.Presence
import `in`.galtano.javasteam.enums.EFriendRelationship
import `in`.galtano.javasteam.enums.EPersonaState
import `in`.galtano.javasteam.steam.steamclient.LocalSteamNetwork
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * J67: Steam friends in the unified friends list. With a stored token the account service signs the
 * JavaSteam session in (against the stand-in's local network); once logged on, the friends list
 * callback fills SteamFriendProvider: friends only (not pending invites), in-game friends with the
 * game's name, others by presence, with the avatar from avatars.steamstatic.com.
 */
class SteamFriendsTest {

    private fun friend(id: Long, name: String, relationship: EFriendRelationship, state: EPersonaState, app: Int, game: String?, avatar: ByteArray?) =
        LocalSteamNetwork.Friend(76561198000000000 + id, name, relationship, state, app, game, avatar)

    @Test
    fun friendsShowOnceLoggedIn() {
        LocalSteamNetwork.addAccount("player1", LocalSteamNetwork.Account("refresh-token-123", listOf(
            friend(1, "Ana", EFriendRelationship.Friend, EPersonaState.Online, 570, "Dota 2", byteArrayOf(0xfe.toByte())),
            friend(2, "", EFriendRelationship.Friend, EPersonaState.Offline, 0, null, ByteArray(20)),
            friend(3, "Cy", EFriendRelationship.Friend, EPersonaState.Snooze, 0, null, null),
            friend(4, "Invite", EFriendRelationship.RequestRecipient, EPersonaState.Online, 0, null, null),
            friend(5, "Dee", EFriendRelationship.Friend, EPersonaState.Busy, 440, " ", null),
        )))
        val cipher = object : SecretCipher {
            override fun encrypt(plain: ByteArray) = plain.reversedArray()
            override fun decrypt(data: ByteArray) = data.reversedArray()
        }
        val store = SteamCredentialsStore(Files.createTempDirectory("steam").resolve("credentials.bin").toFile(), cipher)
        store.save(SteamCredentials("player1", "refresh-token-123"))
        val session = SteamSession(store, {}, System::currentTimeMillis)
        val connectivity = object : SteamConnectivity {
            override val state = MutableStateFlow(true)
            override val online = MutableStateFlow(true)
        }
        val service = SteamAccountService(session, store, connectivity, CoroutineScope(Dispatchers.Default))
        val labels = SteamFriendLabels("Offline", "Online", "Away", "Busy", { "Playing $it" }, "In a game")
        val provider = SteamFriendProvider(service.state, session) { labels }

        val deadline = System.currentTimeMillis() + 60_000
        while (provider.getFriends().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)
        val shown = provider.getFriends()
        assertEquals(SteamState.LoggedIn, service.state.value)
        assertEquals(listOf("Ana", "Steam friend", "Cy", "Dee"), shown.map { it.name })
        assertEquals(listOf("Playing Dota 2", "Offline", "Away", "In a game"), shown.map { it.activity })
        assertEquals(listOf(Presence.IN_GAME, Presence.OFFLINE, Presence.ONLINE, Presence.IN_GAME), shown.map { it.presence })
        assertEquals(listOf("570", null, null, "440"), shown.map { it.gameId })
        assertEquals(listOf("https://avatars.steamstatic.com/fe_full.jpg", null, null, null), shown.map { it.avatarUrl })
    }
}
