/*
 * Holds a fixed, ordered, read-only list of six built-in theme presets. Each preset pairs a
 * string-resource label with a CustomThemeColors value. The list is built once, on first access to
 * the object, and every caller shares that one instance. Index order follows declaration order.
 */
package com.k2.consolelauncher.settings.presentation.customize

import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.CustomThemeColors

internal object CustomThemePresets {
    /**
     * The first preset relies on the CustomThemeColors defaults. Hex literals like 0xFF0B6E99
     * exceed Int.MAX_VALUE, so Kotlin types them as Long, and toInt() keeps the low 32 bits, which
     * gives a negative Int. The two forest presets pass six colour arguments instead of four and
     * set notForNextRelease.
     */
    val presets = listOf(
        CustomThemePreset(
            label = R.string.custom_theme_preset_default,
            colors = CustomThemeColors(),
        ),
        CustomThemePreset(
            label = R.string.custom_theme_preset_ocean,
            colors = CustomThemeColors(
                0xFF0B6E99.toInt(),
                0xFFE6F1F6.toInt(),
                0xFFF3F9FB.toInt(),
                0.35f,
            ),
        ),
        CustomThemePreset(
            label = R.string.custom_theme_preset_sunset,
            colors = CustomThemeColors(
                0xFFD84315.toInt(),
                0xFFFBEDE6.toInt(),
                0xFFFFF6F2.toInt(),
                0.50f,
            ),
        ),
        CustomThemePreset(
            label = R.string.custom_theme_preset_midnight,
            colors = CustomThemeColors(
                0xFF4DD0E1.toInt(),
                0xFF14202B.toInt(),
                0xFF0B141C.toInt(),
                0.60f,
            ),
        ),
        CustomThemePreset(
            label = R.string.custom_theme_preset_forest,
            colors = CustomThemeColors(
                0xFF2E7D50.toInt(),
                0xFFF4F8F4.toInt(),
                0xFFFAFCFA.toInt(),
                0.40f,
                0xFF173A27.toInt(),
                0xFF7B5918.toInt(),
            ),
            notForNextRelease = true,
        ),
        CustomThemePreset(
            label = R.string.custom_theme_preset_forest_night,
            colors = CustomThemeColors(
                0xFF7CCB98.toInt(),
                0xFF132F20.toInt(),
                0xFF0F2118.toInt(),
                0.50f,
                0xFFB5E0C3.toInt(),
                0xFFE3BD75.toInt(),
            ),
            notForNextRelease = true,
        ),
    )
}
