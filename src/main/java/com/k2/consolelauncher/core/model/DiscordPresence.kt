package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/** When the Discord rich presence is shown. */
@Serializable
enum class DiscordPresence {
    Launcher,
    Playing,
}
