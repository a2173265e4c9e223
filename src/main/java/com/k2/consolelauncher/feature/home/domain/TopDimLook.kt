package com.k2.consolelauncher.feature.home.domain

/** One frame's dim look: art [saturation], [darkAlpha] and [logoAlpha]. */
data class TopDimLook(val saturation: Float, val darkAlpha: Float, val logoAlpha: Float)
