package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.ui.Modifier
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.mutableIntStateOf

/**
 * Touch state for the logo: its spin, its weight and the modifier it is attached to.
 */
class LogoTouch(spin: LogoTouchSpin, weight: Animatable<Float, AnimationVector1D>, modifier: Modifier = Modifier) {

    val spin = spin  // LogoTouchSpin

    val weight = weight  // Animatable

    /**
     * Always starts at 0 for each new LogoTouch; unlike spin and weight, it is not passed in.
     */
    val tracker = mutableIntStateOf(0)

    /// Modifier attached to the logo.
    var modifier: Modifier = modifier

}
