package com.k2.consolelauncher.core.presentation.components

import android.graphics.BitmapFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.produceState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import com.k2.consolelauncher.core.data.BackgroundManager
import com.k2.consolelauncher.core.data.findSlot
import com.k2.consolelauncher.core.model.ScreenWallpaperTarget
import com.k2.consolelauncher.ui.theme.dominantColor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import unnamed.getAbsolutePath
import unnamed.lastModified
import kotlin.math.max

/**
 * Returns null when the file cannot be decoded or has no positive size.
 */
internal fun loadWallpaperColor(path: String): Color? {
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    // Reads only the dimensions; no pixels are allocated.
    BitmapFactory.decodeFile(path, bounds)
    val originalWidth = bounds.outWidth
    val originalHeight = bounds.outHeight
    if (originalWidth <= 0 || originalHeight <= 0) return null

    // Largest power-of-two downsampling that keeps the longer edge at 48 px or more.
    var inSampleSize = 1
    // For example, a 4000 px long edge gives a sample size of 64, decoding to about 62 px.
    while (max(originalWidth, originalHeight) / (inSampleSize * 2) >= 48) {
        inSampleSize *= 2
    }
    val decodeOptions = BitmapFactory.Options().apply { this.inSampleSize = inSampleSize }
    val bitmap = BitmapFactory.decodeFile(path, decodeOptions) ?: return null
    try {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return dominantColor(pixels)
    } finally {
        // Recycled even if dominantColor throws, freeing the bitmap at once.
        bitmap.recycle()
    }
}

/**
 * The dominant color (see [dominantColor]) of the currently selected main-screen
 * wallpaper, or `null` when no wallpaper is active. Updates reactively when the
 * wallpaper changes. Preview-safe via [LocalInspectionMode], and returns `null`
 * while Koin is not started.
 *
 * Resolves the wallpaper via Koin ([BackgroundManager]).
 */
@Composable
internal fun rememberWallpaperColor(): Color? {
    val isPreview = LocalInspectionMode.current
    val backgroundManager: BackgroundManager? =
        if (isPreview || GlobalContext.getOrNull() == null) null else koinInject()
    // Null in previews or before Koin starts, so no injection is attempted there.
    if (backgroundManager == null) return null
    val wallpaper = backgroundManager.bgFlow(findSlot(ScreenWallpaperTarget.MainScreen)).collectAsState().value
        ?: return null
    // Keyed on path and modification time so replacing the file in place still recomputes the
    // color.
    val key = wallpaper.getAbsolutePath() to wallpaper.lastModified()
    return produceState<Color?>(initialValue = null, key) {
        value = withContext(Dispatchers.IO) {
            // Any decoding failure yields null instead of crashing the composition.
            runCatching { loadWallpaperColor(wallpaper.getAbsolutePath()) }.getOrNull()
        }
    }.value
}
