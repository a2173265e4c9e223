package com.k2.consolelauncher.feature.home.domain

/** One frame's pose for a Top card. */
data class TopPose(val alpha: Float, val dx: Float, val dy: Float, val scale: Float)
