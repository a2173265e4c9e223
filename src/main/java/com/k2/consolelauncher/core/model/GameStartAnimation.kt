package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/** How starting a game is animated. */
@Serializable
enum class GameStartAnimation {
    ArtAndLogo,
    Shutdown,
    Skip,
}
