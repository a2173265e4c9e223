package com.k2.consolelauncher.discord

import com.ixteno.discord.DiscordMessage
import com.ixteno.discord.DiscordRelationship
import com.ixteno.discord.DiscordRelationshipType
import com.ixteno.discord.DiscordResult
import com.k2.consolelauncher.core.model.AccountsSettings
import com.k2.consolelauncher.discord.domain.SocialGateway
import com.k2.consolelauncher.discord.domain.SocialLobby
import com.k2.consolelauncher.discord.presentation.SocialViewModel
import android.os.Looper
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J64: Discord direct messages. Opening a friend's conversation leaves any lobby, loads the
 * history, remembers the friend as the last chat ("dm:<id>") and moves the read mark forward only;
 * on return the conversation read most recently reopens. (The gateway is a fake: the Discord
 * Social SDK is not here.)
 */
@RunWith(RobolectricTestRunner::class)
class SocialViewModelTest {

    private fun message(id: Long, author: Long, sent: Long) =
        DiscordMessage(id, author, 0, "hi", "hi", sent, 0, false, emptyMap(), null, null, if (author == 1L) 2 else 1)

    private class Gateway(var history: List<DiscordMessage>) : SocialGateway {
        var settings = AccountsSettings()
        var leftLobby = 0
        /** A user's history request waits for its entry here, as a slow server would. */
        val held = HashMap<Long, CompletableDeferred<Unit>>()
        val friends = listOf(2L, 3L).map { DiscordRelationship(it, DiscordRelationshipType.Friend, null) }
        override val lobbyMemberRemoved = MutableSharedFlow<Pair<Long, Long>>()
        override val messages = MutableSharedFlow<Long>()
        override val messageDeleted = MutableSharedFlow<Pair<Long, Long>>()
        override val lobbyMemberAdded = MutableSharedFlow<Pair<Long, Long>>()
        override val messageUpdates = MutableSharedFlow<Long>()
        override fun getCurrentUser() = null
        override fun getMessage(messageId: Long) = history.find { it.id == messageId }
        override fun getRelationships() = friends
        override fun getAccountsSettings() = settings
        override fun updateSocialSettings(transform: (AccountsSettings) -> AccountsSettings) { settings = transform(settings) }
        override suspend fun fetchLobbies() = emptyList<SocialLobby>()
        override suspend fun joinLobby(lobbyId: Long) = false
        override fun leaveLobby() { leftLobby++ }
        override suspend fun sendUserMessage(userId: Long, text: String) = DiscordResult.Success(0L)
        override suspend fun sendLobbyMessage(lobbyId: Long, text: String) = DiscordResult.Success(0L)
        override suspend fun getUserMessages(userId: Long) = history.let { h -> held[userId]?.await(); DiscordResult.Success(h) }
        override suspend fun getLobbyMessages(lobbyId: Long) = DiscordResult.Success(emptyList<DiscordMessage>())
        override fun setLobbyNotificationsMuted(muted: Boolean) = Unit
    }

    @Test
    fun openingAConversationLoadsItAndMarksItRead() {
        val gateway = Gateway(listOf(message(10, 2, 500), message(11, 1, 900)))
        val model = SocialViewModel(gateway)

        model.openDirectMessage(gateway.friends[0])
        assertEquals(listOf(10L, 11L), model.messages.value.map { it.id })
        assertEquals(1, gateway.leftLobby)
        assertEquals("dm:2", gateway.settings.lastChatTarget)
        assertEquals(mapOf("2" to 900L), gateway.settings.dmUserIdToLastMessageTimestamp)

        // An older history does not move the read mark back.
        gateway.history = listOf(message(10, 2, 500))
        model.openDirectMessage(gateway.friends[0])
        assertEquals(mapOf("2" to 900L), gateway.settings.dmUserIdToLastMessageTimestamp)

        gateway.settings = gateway.settings.copy(dmUserIdToLastMessageTimestamp = mapOf("2" to 900L, "3" to 950L))
        SocialViewModel(gateway).apply { restoreLastDirectMessage() }.let { assertEquals(3L, it.selectedFriend.value?.userId) }
    }

    /** Another friend opened before the first history returns: the late first history does not replace the second's. */
    @Test
    fun aLateHistoryDoesNotReplaceTheConversationOpenedSince() {
        val gateway = Gateway(listOf(message(10, 2, 500)))
        val model = SocialViewModel(gateway)
        val first = CompletableDeferred<Unit>().also { gateway.held[2L] = it }

        model.openDirectMessage(gateway.friends[0])
        gateway.history = listOf(message(20, 3, 600))
        model.openDirectMessage(gateway.friends[1])
        first.complete(Unit)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(20L), model.messages.value.map { it.id })
    }
}
