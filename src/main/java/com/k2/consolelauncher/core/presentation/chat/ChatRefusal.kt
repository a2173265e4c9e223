package com.k2.consolelauncher.core.presentation.chat

/**
 * A send the peer's privacy settings refused (declared nowhere; written from its callers: the model
 * builds it from the friend's name, the pane shows [message] in its refusal text).
 */
data class ChatRefusal(val message: String?)
