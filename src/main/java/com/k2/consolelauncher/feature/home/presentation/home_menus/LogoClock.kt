package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.runtime.Stable
import unnamed.ValueSource

/** The phase + seconds sources of a logo clock. */
@Stable
class LogoClock(
    val phase: ValueSource<Float>,
    val seconds: ValueSource<Float>,
)
