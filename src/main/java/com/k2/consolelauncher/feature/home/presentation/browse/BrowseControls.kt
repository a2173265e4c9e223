package com.k2.consolelauncher.feature.home.presentation.browse

import com.k2.consolelauncher.core.model.InputSettings

/** Input settings and button prompt style for the browser. */
internal data class BrowseControls(
    val input: InputSettings = InputSettings(),
    /** Device config for adaptive button prompts. */
    val swapABXY: Boolean = false,
    val useShapePrompts: Boolean = false,
)
