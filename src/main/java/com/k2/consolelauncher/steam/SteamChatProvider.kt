package com.k2.consolelauncher.steam

import com.k2.consolelauncher.core.domain.ChatConversation
import com.k2.consolelauncher.core.domain.ChatMessage
import com.k2.consolelauncher.core.domain.ChatProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

/**
 * Steam's one-to-one chats in the in-app chat vocabulary: one conversation per friend, keyed by the
 * friend's Steam id. The threads are kept from [source]'s events (the offline-message history,
 * incoming messages, echoes) and the messages sent here; chat is available while [state] is
 * [SteamState.LoggedIn]. (Written from ChatProvider, SteamChatSource and SteamChatEvent: no compiled
 * body is in the tree.)
 */
class SteamChatProvider(
    private val state: StateFlow<SteamState>,
    private val source: SteamChatSource,
    scope: CoroutineScope,
) : ChatProvider {
    override val id = "steam"

    private class Chat(val messages: MutableList<ChatMessage> = mutableListOf(), var unread: Int = 0)

    // Steam id -> its chat; guarded by itself.
    private val threads = mutableMapOf<Long, Chat>()
    private val arrived = MutableSharedFlow<ChatMessage>(extraBufferCapacity = 64)
    private val changed = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    init {
        scope.launch { source.events().collect(::record) }
    }

    /** Messages from friends as they arrive (not those of a fetched history). */
    override val incoming: Flow<ChatMessage> = arrived

    override val conversationListChanged: Flow<Unit> = merge(changed, state.map {})

    override fun isAvailable(): Boolean = state.value == SteamState.LoggedIn

    /** Newest conversation first. */
    override fun conversations(): List<ChatConversation> {
        if (!isAvailable()) return emptyList()
        return synchronized(threads) {
            threads.map { (friendId, thread) -> ChatConversation(id, friendId.toString(), thread.unread, thread.messages.lastOrNull()) }
        }.sortedByDescending { it.last?.timestampMs ?: 0L }
    }

    override suspend fun history(friendId: String): List<ChatMessage> {
        val steamId = friendId.toLongOrNull() ?: return emptyList()
        return synchronized(threads) { threads[steamId]?.messages?.toList() }.orEmpty()
    }

    /** False when signed out, for a key that is no Steam id, or for blank text. */
    override suspend fun sendMessage(friendId: String, text: String): Boolean {
        val steamId = friendId.toLongOrNull() ?: return false
        if (!isAvailable() || text.isBlank()) return false
        source.sendMessage(steamId, text)
        add(steamId, ChatMessage(id, friendId, true, text, System.currentTimeMillis()))
        return true
    }

    override fun markRead(friendId: String) {
        val steamId = friendId.toLongOrNull() ?: return
        synchronized(threads) { threads[steamId]?.unread = 0 }
        source.markRead(steamId)
        changed.tryEmit(Unit)
    }

    private fun record(event: SteamChatEvent) {
        when (event) {
            is SteamChatEvent.History -> synchronized(threads) {
                val thread = threads.getOrPut(event.friendId) { Chat() }
                // A history already held (fetched again) is not added twice.
                val fetched = event.items.map { it to ChatMessage(id, event.friendId.toString(), it.fromSelf, it.text, it.atMs) }
                    .filter { it.second !in thread.messages }
                thread.messages += fetched.map { it.second }
                thread.messages.sortBy { it.timestampMs }
                thread.unread += fetched.count { it.first.unread }
            }
            is SteamChatEvent.Incoming -> {
                val message = ChatMessage(id, event.friendId.toString(), false, event.text, event.atMs)
                add(event.friendId, message, unread = true)
                arrived.tryEmit(message)
            }
            is SteamChatEvent.Echo -> add(event.friendId, ChatMessage(id, event.friendId.toString(), true, event.text, event.atMs))
        }
        changed.tryEmit(Unit)
    }

    private fun add(steamId: Long, message: ChatMessage, unread: Boolean = false) {
        synchronized(threads) {
            val thread = threads.getOrPut(steamId) { Chat() }
            thread.messages += message
            if (unread) thread.unread++
        }
    }
}
