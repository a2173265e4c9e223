/*
 * Checks a contrast ratio against the minimum ratio that its kind requires.
 */
package com.k2.consolelauncher.settings.presentation.customize

internal data class ContrastCheck(val kind: ContrastKind, val ratio: Double) {
    val meetsMinimumContrast: Boolean
        get() {
            val requiredRatio: Double
            requiredRatio = when (kind!!) {
                ContrastKind.Text -> {
                    4.5
                }

                ContrastKind.FocusRing -> {
                    3.0
                }

            }
            // The test is inclusive: a ratio of exactly 4.5 passes for Text, and 3.2 passes only
            // for FocusRing.
            return ratio >= requiredRatio
        }
}
