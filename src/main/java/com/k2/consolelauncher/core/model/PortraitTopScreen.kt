package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/** What the top half of a portrait home shows. */
@Serializable
enum class PortraitTopScreen {
    Dynamic,
    Fixed,
}
