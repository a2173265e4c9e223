package com.k2.consolelauncher.core.domain

/**
 * Message record; text may be empty for non-text kinds, and id is null when the provider gives
 * none.
 */
data class ChatMessage(
    val providerId: String,
    val friendKey: String,
    val fromSelf: Boolean,
    val text: String,
    val timestampMs: Long,
    /** Display name of the sender when known. */
    val sender: String? = null,
    /** Provider message id. */
    val id: String? = null,
    val kind: ChatKind = ChatKind.Text,
    /** Type-specific payload; null for plain text. */
    val payload: String? = null,
    /** Account id of the sender. */
    val senderId: String? = null
) {
    // Only the direction and text length are printed; the text itself stays out of logs.
    override fun toString(): String = "ChatMessage(fromSelf=$fromSelf, length=${text.length})"
}
