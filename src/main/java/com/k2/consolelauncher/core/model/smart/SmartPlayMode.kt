package com.k2.consolelauncher.core.model.smart

import kotlinx.serialization.Serializable

/** Player modes a smart folder can filter by. */
@Serializable
enum class SmartPlayMode {
    SinglePlayer,
    Multiplayer,
    Cooperative,
}
