package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/** Where the user tint colour comes from. */
@Serializable
enum class UserTintSource {
    Pack,
    Album,
    Off,
}
