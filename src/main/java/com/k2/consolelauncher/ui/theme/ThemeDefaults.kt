package com.k2.consolelauncher.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color

/** The app's base typography: the Material 3 type scale. */
val AppTypography = Typography()

/** The OLED scheme: the basic dark scheme on true-black background and surfaces. */
val oledDarkScheme: ColorScheme = BasicTheme.darkScheme.copy(
    background = Color.Black,
    surface = Color.Black,
    surfaceDim = Color.Black,
    surfaceContainerLowest = Color.Black,
)

/** The schemes used on Switchroot devices (the app's basic dark and light schemes). */
object SwitchrootTheme {
    val darkColorScheme: ColorScheme get() = BasicTheme.darkScheme
    val lightColorScheme: ColorScheme get() = BasicTheme.lightScheme
}
