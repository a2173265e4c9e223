/*
 * Top-level palette colors shared by the theme, plus a read-only composable that reads
 * LocalDarkTheme to pick between two of them; the JvmName makes Java callers see these members on
 * ColorKt.
 */
@file:JvmName("ColorKt")

package com.k2.consolelauncher.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

val lavender = Color(0xFFBB86FC)
val violet = Color(0xFF6200EE)
val deepViolet = Color(0xFF3700B3)
val teal = Color(0xFF03DAC5)
val cobalt = Color(0xFF325BBA)
val skyBlue = Color(0xFF5C8FFF)
val charcoal = Color(0xFF1C1C1C)
val accentGold = Color(0xFFC8A951)
val accentDarkGold = Color(0xFFB8860B)
val bronze = Color(0xFF8B6F41)
/**
 * gold holds the same ARGB value as accentGold, so the two render identically and changing one
 * does not change the other.
 */
val gold = Color(0xFFC8A951)
val green = Color(0xFF66BB6A)
val yellow = Color(0xFFFDD835)
val errorColor = Color(0xFFEF5350)
val errorLight = Color(0xFFBA1A1A)
val errorContainerLight = Color(0xFFFFDAD6)
val onErrorContainerLight = Color(0xFF410002)

/** The theme accent: [accentGold] in a dark theme, else [accentDarkGold]. */
@Composable
@ReadOnlyComposable
@JvmName("themeAccent")
fun themeAccent(): Color =
    if (LocalDarkTheme.current) accentGold else accentDarkGold
