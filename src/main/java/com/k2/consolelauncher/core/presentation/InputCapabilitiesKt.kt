package com.k2.consolelauncher.core.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Static local: a change recomposes everything under the provider, fine for values that rarely
 * change.
 */
val LocalInputCapabilities = staticCompositionLocalOf { InputCapabilities() }

/**
 * Whether feature affordances should use pointer-oriented interaction instead
 * of controller focus semantics: a mouse is present, or this touchscreen
 * device is not currently using a controller.
 */
@Composable
fun usesPointerInput(): Boolean {
    val input = LocalInputCapabilities.current
    val controllerConnected = LocalButtonPromptConfig.current.controllerConnected
    // Mouse always wins; a touchscreen counts only while no controller is connected, and a device
    // with neither uses focus semantics.
    return input.mouse || (input.touchscreen && !controllerConnected)
}
