package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/** What a display shows in a display profile. */
@Serializable
enum class DisplayContent {
    MainScreen,
    InfoScreen,
    Blank,
    TrackpadInput,
}
