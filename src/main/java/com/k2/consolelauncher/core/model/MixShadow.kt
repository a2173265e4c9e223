/*
 * Holds a shadow's horizontal and vertical offset and its alpha, all as floats.
 */
package com.k2.consolelauncher.core.model

data class MixShadow(val dx: Float, val dy: Float, val alpha: Float)
