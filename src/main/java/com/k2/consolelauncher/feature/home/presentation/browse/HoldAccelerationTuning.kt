package com.k2.consolelauncher.feature.home.presentation.browse

/** Tuning for the press-and-hold acceleration ladder. */
object HoldAccelerationTuning
