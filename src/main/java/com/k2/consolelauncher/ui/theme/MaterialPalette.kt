package com.k2.consolelauncher.ui.theme

import androidx.compose.ui.graphics.Color

/** The Material colour roles a built-in scheme sets, plus its optional surface container ramp. */
data class MaterialPalette(
    val primary: Color,
    val onPrimary: Color,
    val primaryContainer: Color,
    val onPrimaryContainer: Color,
    val secondary: Color,
    val onSecondary: Color,
    val secondaryContainer: Color,
    val onSecondaryContainer: Color,
    val tertiary: Color,
    val onTertiary: Color,
    val tertiaryContainer: Color,
    val onTertiaryContainer: Color,
    val error: Color,
    val errorContainer: Color,
    val onError: Color,
    val onErrorContainer: Color,
    val background: Color,
    val onBackground: Color,
    val surface: Color,
    val onSurface: Color,
    val surfaceVariant: Color,
    val onSurfaceVariant: Color,
    val outline: Color,
    val inverseOnSurface: Color,
    val inverseSurface: Color,
    val inversePrimary: Color,
    val surfaceTint: Color,
    val outlineVariant: Color,
    val scrim: Color,
    val surfaceContainers: SurfaceContainers? = null,
)

/** A surface container ramp; [bright] and [dim] are optional. */
data class SurfaceContainers(
    val lowest: Color,
    val low: Color,
    val mid: Color,
    val high: Color,
    val highest: Color,
    val bright: Color? = null,
    val dim: Color? = null,
)
