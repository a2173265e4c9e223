package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/** Portrait home layouts; [themesFor] matches them by declaration order. */
@Serializable
enum class PortraitLayout {
    SingleScreen,
    InfoScreenOnTop,
}
