package com.k2.consolelauncher.ui.theme

import androidx.compose.ui.text.font.FontFamily

/** Looks up a font family a theme pack declares, by its font id. */
fun interface PackFontLookup {
    fun resolve(fontId: String): FontFamily?
}
