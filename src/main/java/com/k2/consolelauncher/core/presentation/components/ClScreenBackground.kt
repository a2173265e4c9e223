package com.k2.consolelauncher.core.presentation.components

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import coil3.compose.rememberAsyncImagePainter
import com.k2.consolelauncher.core.model.BackgroundScreen
import com.k2.consolelauncher.ui.theme.ClBackground
import com.k2.consolelauncher.ui.theme.ClBackgrounds
import com.k2.consolelauncher.ui.theme.ClTheme
import unnamed.ColorTokens
import unnamed.ag2
import unnamed.p90
import unnamed.tz4
import java.io.File

/**
 * Static local whose default resolves every path to null, so without a provider no background
 * image is drawn.
 */
val localSurfaceImages: ProvidableCompositionLocal<ClSurfaceImages> =
    staticCompositionLocalOf {
        ClSurfaceImages { null }
    }

@Composable
fun screenBackground(background: Modifier): Modifier {
    val fallbackColor = tz4.b.current.a.n
    // Settings backgrounds are used here whatever screen calls this.
    val backgrounds: ClBackgrounds = ClTheme.tokens.backgrounds
    val resolved: ClBackground = backgrounds.resolveForScreen(
        screen = BackgroundScreen.Settings,
        fallback = ColorTokens.fallback,
    )
    // A null or unresolved image path leaves the background as colour only.
    val file: File? = resolved.image?.let { relativePath ->
        localSurfaceImages.current.resolve(relativePath)
    }

    // The resolved colour wins; the theme colour applies only when it is null.
    var modifier = background.background(resolved.color ?: fallbackColor, p90.y)
    if (file != null) {
        val painter = rememberAsyncImagePainter(model = file)
        modifier = modifier.paint(
            painter = painter,
            sizeToIntrinsics = false,
            alignment = ag2.e0,
            contentScale = if (resolved.scale != "fit") ContentScale.Crop else ContentScale.Fit,
        )
    }

    // The wash is drawn over the colour and image, so it tints both.
    return resolved.wash?.let { modifier.background(it, p90.y) } ?: modifier
}
