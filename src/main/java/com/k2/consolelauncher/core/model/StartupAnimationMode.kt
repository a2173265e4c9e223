package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/** How the startup animation plays. */
@Serializable
enum class StartupAnimationMode {
    RepeatUntilReady,
    PlayOnce,
    Off,
}
