package com.k2.consolelauncher.feature.home.domain

/**
 * The ink defaults read width and height, so by default the ink exactly covers the box.
 */
data class DioramaBox(
    val width: Float,
    val height: Float,
    /** Ink bounds within the box; by default the whole box. */
    val inkLeft: Float = 0f,
    val inkTop: Float = 0f,
    val inkWidth: Float = width,
    val inkHeight: Float = height,
)
