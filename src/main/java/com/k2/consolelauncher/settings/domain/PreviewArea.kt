/*
 * Holds a rectangle as left and top offsets plus width and height.
 */
package com.k2.consolelauncher.settings.domain

data class PreviewArea(
    val left: Float,
    val top: Float,
    val width: Float,
    val height: Float,
)
