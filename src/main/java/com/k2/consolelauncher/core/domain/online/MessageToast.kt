package com.k2.consolelauncher.core.domain.online

import com.k2.consolelauncher.core.domain.ChatKind

/** One incoming message as a toast shows it; [conversation] is the conversation's key. */
data class MessageToast(
    val key: String,
    val conversation: String,
    val isGroup: Boolean,
    val sender: String,
    val kind: ChatKind,
    val text: String,
    /** The optional payload used for toast rendering. */
    val payload: String? = null,
    /** True for an incoming group invitation. */
    val invite: Boolean = false,
) {
    // Leaves sender and message text out of logs.
    override fun toString(): String = "MessageToast(group=$isGroup, kind=$kind)"

    /**
     * An empty companion gives the type a receiver, so factory or helper functions can be declared
     * as extensions on MessageToast.Companion.
     */
    companion object
}
