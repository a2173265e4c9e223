package com.k2.consolelauncher.feature.home.domain

/** Vertical placement of the centre region: the body's top [bodyTop] and the info zone's top [infoTop]. */
data class TopCentrePlacement(val bodyTop: Float, val infoTop: Float)
