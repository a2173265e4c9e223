package com.k2.consolelauncher.core.model

/** A single capability a friend provider may or may not support. */
enum class FriendCapability {
    /**
     * A provider may support any subset of these, each checked on its own.
     */
    MESSAGE,
    INVITE,
    PROFILE,
    JOIN_PARTY,
    MANAGE,
}
