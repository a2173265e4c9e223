package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.runtime.Stable
import androidx.compose.runtime.State

/** The phase + seconds sources of a logo clock. */
@Stable
class LogoClock(
    val phase: State<Float>,
    val seconds: State<Float>,
)
