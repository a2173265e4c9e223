package com.k2.consolelauncher.feature.home.domain

/** A vignette gradient stop: [alpha] at position [at]. */
data class VignetteStop(val at: Float, val alpha: Float)
