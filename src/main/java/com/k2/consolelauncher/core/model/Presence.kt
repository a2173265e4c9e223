package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/** A friend's online state. */
@Serializable
enum class Presence {
    ONLINE,
    AWAY,
    IN_GAME,
    OFFLINE,
}
