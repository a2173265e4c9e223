package com.k2.consolelauncher.core.domain

/**
 * Conversation summary for one friend on one provider; last is null when no message is known, and
 * members defaults to 0.
 */
data class ChatConversation(
    val providerId: String,
    val friendKey: String,
    val unread: Int,
    val last: ChatMessage?,
    val title: String? = null,
    val muted: Boolean = false,
    val members: Int = 0,
    val invited: Boolean = false
) {
    // Only the unread count is printed; ids and message content stay out of logs.
    override fun toString(): String = "ChatConversation(unread=$unread)"
}
