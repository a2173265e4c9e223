package com.k2.consolelauncher.core.presentation.chat

import com.k2.consolelauncher.core.domain.ChatMessage

/**
 * the screen's one snapshot: everything it paints.
 */
data class ChatUi(
    val phase: ChatPhase = ChatPhase.Loading,
    val messages: List<ChatMessage> = emptyList(),
    val failedText: String? = null,
    val canAct: Boolean = false,
    val blocking: BlockTarget? = null,
    val newCount: Int = 0,
    val refusal: ChatRefusal? = null,
    val peerName: String? = null,
    val notice: ChatNotice? = null,
) {
    // Only the message count and whether a failed text exists are printed, never message contents.
    override fun toString(): String =
        "ChatUi(phase=$phase, messages=${messages.size}, failed=${failedText != null})"
}
