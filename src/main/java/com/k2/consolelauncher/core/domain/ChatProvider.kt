package com.k2.consolelauncher.core.domain

import kotlinx.coroutines.flow.Flow

/** A messaging backend. */
interface ChatProvider {
    val id: String
    fun supportsReactions(): Boolean = false
    fun supportsAttachments(): Boolean = false
    /** A provider whose sends can be refused until the online terms are accepted. */
    val requiresTerms: Boolean get() = false

    /** Messages arriving in known conversations. */
    val incoming: Flow<ChatMessage>
    /** Signals whenever the conversation list may have changed. */
    val conversationListChanged: Flow<Unit>
    fun isAvailable(): Boolean
    fun conversations(): List<ChatConversation>
    suspend fun history(friendId: String): List<ChatMessage>
    suspend fun sendMessage(friendId: String, text: String): Boolean
    fun markRead(friendId: String)
}
