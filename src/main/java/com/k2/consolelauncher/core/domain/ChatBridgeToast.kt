package com.k2.consolelauncher.core.domain

/** An inbound chat message shown as a toast. */
data class ChatBridgeToast(
    val sender: String,
    val text: String,
    /** Whether the message is a mention. */
    val mention: Boolean = false,
) {
    // Sender and text are left out of the string form.
    override fun toString(): String = "ChatBridgeToast(mention=$mention)"
}
