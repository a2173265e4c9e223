package com.k2.consolelauncher.core.data.packs

import androidx.compose.ui.text.font.AndroidFont
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import java.io.File

/**
 * Creates a font from a font file.
 */
fun interface FontFileLoader {
    /**
     * Weight and style are passed through as given; nothing is read from the file to check them.
     */
    fun loadFont(file: File, weight: FontWeight, style: FontStyle): AndroidFont
}
