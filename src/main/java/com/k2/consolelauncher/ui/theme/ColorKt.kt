@file:JvmName("ColorKt")

package com.k2.consolelauncher.ui.theme

import unnamed.m44
import androidx.compose.runtime.Composer

val lavender = m44.i(0xFFBB86FC)
val violet = m44.i(0xFF6200EE)
val deepViolet = m44.i(0xFF3700B3)
val teal = m44.i(0xFF03DAC5)
val cobalt = m44.i(0xFF325BBA)
val skyBlue = m44.i(0xFF5C8FFF)
val charcoal = m44.i(0xFF1C1C1C)
/**
 * Holds the same value as gold; changing one does not change the other.
 */
val accentGold = m44.i(0xFFC8A951)
val accentDarkGold = m44.i(0xFFB8860B)
val bronze = m44.i(0xFF8B6F41)
val gold = m44.i(0xFFC8A951)
val green = m44.i(0xFF66BB6A)
val yellow = m44.i(0xFFFDD835)
val coral = m44.i(0xFFEF5350)
val crimson = m44.i(0xFFBA1A1A)
val blush = m44.i(0xFFFFDAD6)
val maroon = m44.i(0xFF410002)

/** The theme accent: [accentGold] while [themeSpec] is set, else [accentDarkGold]. */
fun themeAccent(composer: Composer): Long =
    if (composer.j(themeSpec) as Boolean) accentGold else accentDarkGold
