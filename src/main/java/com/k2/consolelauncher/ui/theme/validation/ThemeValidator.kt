/*
 * Holds a list of ThemeCheck instances, empty by default, together with a Walk accumulator and
 * fixed sets of allowed keys and values.
 */
package com.k2.consolelauncher.ui.theme.validation

/**
 * Top-level theme validator.
 */
class ThemeValidator(
    val checkers: List<ThemeCheck> = emptyList(),
) {

    /**
     * Each Walk starts with empty mutable lists that grow in place.
     */
    class Walk {
        val warnings = mutableListOf<String>()
        val fonts = mutableListOf<FontInfo>()
    }

    companion object {
        /**
         * The empty string counts as an allowed toggle value.
         */
        private val toggleValues = setOf("", "on", "off", "true", "false")
        private val highlightStyles = setOf("outline", "corners", "glow")
        private val strokeWeights = setOf("thin", "normal", "thick")
        private val colorKeys = setOf("fill", "borderColor", "color", "ink", "shadowColor", "highlight", "tintColor")
        /**
         * Public and an ordered List, unlike the private sets around it, so dark always comes
         * before light.
         */
        val modes = listOf("dark", "light")
        private val surfaceKeys = setOf("fill", "alpha", "border", "borderColor", "highlight", "shadow", "ink")
        private val backdropKinds = setOf("color", "image", "wash")
    }
}
