package com.k2.consolelauncher.core.presentation.chat

import com.k2.consolelauncher.core.domain.ChatConversation
import com.k2.consolelauncher.core.domain.ChatMessage
import com.k2.consolelauncher.core.domain.ChatProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** J58 error path: a reply the provider can't send stays as the failed text; Try again sends it and clears the notice. */
class ChatConversationModelTest {

    private class Thread(var accept: Boolean) : ChatProvider {
        val sent = mutableListOf<String>()
        override val id = "device-notifications"
        override val incoming = emptyFlow<ChatMessage>()
        override val conversationListChanged = emptyFlow<Unit>()
        override fun isAvailable() = true
        override fun conversations() = listOf(ChatConversation(id, "ana", 0, null))
        // The server's thread: the friend's message, then each reply sent (stamped by the server).
        override suspend fun history(friendId: String) =
            listOf(ChatMessage(id, friendId, false, "See you at 8?", 1L)) + sent.map { ChatMessage(id, friendId, true, it, 2L) }
        override suspend fun sendMessage(friendId: String, text: String) = accept.also { if (it) sent += text }
        override fun markRead(friendId: String) {}
    }

    @Test
    fun failedSendKeepsTheTextAndRetrySendsIt() {
        val thread = Thread(accept = false)
        val model = ChatConversationModel(thread, "ana", Dispatchers.Unconfined)
        assertEquals(ChatPhase.Ready, model.uiState.value.phase)
        model.send("On my way")
        assertEquals("On my way", model.uiState.value.failedText)
        assertEquals(1, model.uiState.value.messages.size)

        thread.accept = true
        model.retry()
        assertNull(model.uiState.value.failedText)
        assertEquals(listOf("On my way"), thread.sent)
        assertEquals(listOf("See you at 8?", "On my way"), model.uiState.value.messages.map { it.text })
    }

    /** A reload after a sent reply (Try again with nothing failed) shows the server's copy once, after the message before it. */
    @Test
    fun aReloadAfterSendingShowsTheReplyOnceInItsPlace() {
        val model = ChatConversationModel(Thread(accept = true), "ana", Dispatchers.Unconfined)
        model.send("On my way")
        model.retry()
        assertEquals(listOf("See you at 8?", "On my way"), model.uiState.value.messages.map { it.text })
    }
}
