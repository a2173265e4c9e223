package com.k2.consolelauncher.settings.presentation.customize

import androidx.compose.ui.graphics.toArgb
import androidx.compose.material3.ColorScheme

// Fixed preset swatches as ARGB ints.
val presetColors =
    listOf(
        0xFF2163CAL,
        0xFF6750A4L,
        0xFF006A6AL,
        0xFF8B5000L,
        0xFFB3261EL,
        0xFF386A20L,
    ).map { it.toInt() }

// Swatches for a palette: the presets followed by four of the palette's
// colours, without repeats, at most eight.
fun paletteSwatches(palette: ColorScheme): List<Int> {
    val heroes = listOf(palette.primary, palette.secondary, palette.tertiary, palette.surface)
        .map { it.toArgb() }
    // With six presets, at most two palette colours fit before the cap of eight, and only if they
    // differ from the presets.
    return (presetColors + heroes).distinct().take(8)
}
