/*
 * Rectangle in floats, given by its left and top edges plus its width and height.
 */
package com.k2.consolelauncher.core.model

data class MixRect(
    val left: Float, val top: Float, val width: Float, val height: Float,
)
