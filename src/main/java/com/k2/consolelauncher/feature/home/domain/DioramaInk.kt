/*
 * Holds ink bounds as fractions; DEFAULT keeps the full height and trims equal margins from the
 * left and right.
 */
package com.k2.consolelauncher.feature.home.domain

data class DioramaInk(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
) {
    companion object {
        val DEFAULT = DioramaInk(0.08333334f, 0f, 0.9166666f, 1f)
    }
}
