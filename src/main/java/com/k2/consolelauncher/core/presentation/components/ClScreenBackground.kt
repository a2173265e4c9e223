/*
 * Builds a background modifier for the Settings screen from the theme's background tokens. It
 * paints a solid colour, then an optional image file on top, then an optional wash colour over
 * both. Image paths are turned into files through localSurfaceImages, whose default returns null
 * for every path. Without a provided value, only colours are drawn.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import coil3.compose.rememberAsyncImagePainter
import com.k2.consolelauncher.core.model.BackgroundScreen
import com.k2.consolelauncher.ui.theme.ClBackground
import com.k2.consolelauncher.ui.theme.ClBackgrounds
import com.k2.consolelauncher.ui.theme.ClTheme
import java.io.File

val localSurfaceImages: ProvidableCompositionLocal<ClSurfaceImages> =
    staticCompositionLocalOf {
        ClSurfaceImages { null }
    }

@Composable
fun screenBackground(background: Modifier): Modifier {
    val fallbackColor = MaterialTheme.colorScheme.background
    val backgrounds: ClBackgrounds = ClTheme.tokens.backgrounds
    val resolved: ClBackground = backgrounds.resolveForScreen(
        screen = BackgroundScreen.Settings,
    )
    val file: File? = resolved.image?.let { relativePath ->
        localSurfaceImages.current.fileFor(relativePath)
    }

    // Falls back to the Material theme background when the token has no colour.
    var modifier = background.background(resolved.color ?: fallbackColor, RectangleShape)
    if (file != null) {
        val painter = rememberAsyncImagePainter(model = file)
        // Any fit value other than "fit" crops the image to fill the bounds.
        modifier = modifier.paint(
            painter = painter,
            sizeToIntrinsics = false,
            alignment = Alignment.Center,
            contentScale = if (resolved.fit != "fit") ContentScale.Crop else ContentScale.Fit,
        )
    }

    // The wash is applied last, so it tints both the colour and the image.
    return resolved.wash?.let { modifier.background(it, RectangleShape) } ?: modifier
}
