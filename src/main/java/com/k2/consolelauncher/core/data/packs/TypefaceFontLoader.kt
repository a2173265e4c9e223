/*
 * Wraps a Typeface built from a file in an AndroidFont that uses the Blocking loading strategy.
 * Loader then hands the typeface back by casting the font to LoadedFont, so it serves only fonts
 * this object created. awaitLoad simply delegates to loadBlocking.
 */
package com.k2.consolelauncher.core.data.packs

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.text.font.AndroidFont
import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import java.io.File

object TypefaceFontLoader : FontFileLoader {
    object Loader : AndroidFont.TypefaceLoader {
        override fun loadBlocking(
            context: Context,
            font: AndroidFont,
        ): Typeface? =
            (font as LoadedFont).typeface

        override suspend fun awaitLoad(
            context: Context,
            font: AndroidFont,
        ): Typeface? =
            loadBlocking(context, font)
    }

    override fun loadFont(
        file: File,
        weight: FontWeight,
        style: FontStyle,
    ): AndroidFont {
        // The !! turns a null result into a NullPointerException.
        val typeface = Typeface.createFromFile(file)!!
        return LoadedFont(typeface, weight, style)
    }

    private class LoadedFont(
        val typeface: Typeface,
        override val weight: FontWeight,
        override val style: FontStyle,
    ) : AndroidFont(FontLoadingStrategy.Blocking, Loader, FontVariation.Settings()) {
        /**
         * Styles other than Normal and Italic print as "Invalid".
         */
        override fun toString(): String =
            "LoadedFont(${weight}, ${
                when (style) {
                    FontStyle.Normal -> "Normal"
                    FontStyle.Italic -> "Italic"
                    else -> "Invalid"
                }
            })"
    }
}
