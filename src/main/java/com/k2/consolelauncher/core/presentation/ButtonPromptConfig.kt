package com.k2.consolelauncher.core.presentation

/**
 * How controller button prompts are shown.
 */
data class ButtonPromptConfig(
    val swapABXY: Boolean = false,
    val useShapePrompts: Boolean = false,
    /** Assumed true until a controller state is reported. */
    val controllerConnected: Boolean = true,
)
