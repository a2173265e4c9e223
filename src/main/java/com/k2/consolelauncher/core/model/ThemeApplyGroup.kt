package com.k2.consolelauncher.core.model

import kotlinx.serialization.Serializable

/** The parts of a theme the user can choose to apply. */
@Serializable
enum class ThemeApplyGroup {
    HomeLayout,
    Look,
    Backgrounds,
    GameArt,
}
