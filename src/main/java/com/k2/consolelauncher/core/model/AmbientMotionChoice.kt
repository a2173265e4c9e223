package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/** Whether backgrounds move on their own. */
@Serializable
enum class AmbientMotionChoice {
    Auto,
    On,
    Off,
}
