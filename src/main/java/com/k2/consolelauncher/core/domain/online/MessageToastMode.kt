package com.k2.consolelauncher.core.domain.online

/** Device-local message toast delivery policy. */
enum class MessageToastMode {
    /**
     * Toasts for every incoming message.
     */
    All,
    /**
     * Toasts for direct messages from friends.
     */
    FriendsDmsOnly,
    /**
     * No toasts.
     */
    Off,
}
