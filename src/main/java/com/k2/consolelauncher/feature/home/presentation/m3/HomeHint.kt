package com.k2.consolelauncher.feature.home.presentation.m3

import com.k2.consolelauncher.core.presentation.components.ButtonType

/** A single home-screen hint: an action and the button that triggers it. */
internal data class HomeHint(
    val action: HomeHintAction,
    val button: ButtonType,
)
