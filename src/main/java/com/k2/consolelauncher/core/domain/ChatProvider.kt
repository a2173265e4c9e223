package com.k2.consolelauncher.core.domain

import kotlinx.coroutines.flow.Flow

/** A messaging backend. */
interface ChatProvider {
    val id: String
    fun supportsReactions(): Boolean = false
    fun supportsAttachments(): Boolean = false

    /**
     * Conversation lists arrive as a stream; loadConversations returns a single snapshot instead.
     */
    fun observeConversations(): Flow<List<ChatConversation>>
    fun observeEvents(): Flow<*>
    fun loadConversations(): List<ChatConversation>
    suspend fun fetchHistory(friendKey: String): List<ChatMessage>
    /**
     * Failures come back inside Result rather than as thrown exceptions.
     */
    suspend fun sendMessage(friendKey: String, text: String): Result<Unit>
    fun markRead(friendKey: String)
    fun isConnected(): Boolean
}
