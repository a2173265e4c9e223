package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/** Discord events that raise a notification. */
@Serializable
enum class DiscordNotification {
    DirectMessages,
    FriendActivity;

    companion object {
        /** On for a fresh install. */
        val DEFAULT: DiscordNotification get() = DirectMessages
    }
}
