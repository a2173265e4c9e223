package com.k2.consolelauncher.core.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import android.net.Uri
import coil3.request.ImageRequest
import coil3.size.Scale
import com.k2.consolelauncher.core.model.BackgroundFit
import com.k2.consolelauncher.core.model.FileType
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import java.io.File
import java.util.Locale

/**
 * Fit-aware background.
 *
 * - Draws [model] with [contentScale] (center-crop by default).
 * - When [fit] is [BackgroundFit.FitOnBlur] and the source is not a video, draws a low-resolution,
 *   dimmed copy behind an aspect-preserved foreground.
 * - Every other case keeps the plain [CLImage] path.
 */
@Composable
fun BackgroundImage(
    model: Any?,
    fit: BackgroundFit,
    modifier: Modifier,
    contentScale: ContentScale = ContentScale.Crop,
    options: VideoOptions = VideoOptions(),
    onComplete: (() -> Unit)? = null,
) {
    // Nothing to draw without a model.
    if (model == null) return
    val onReady: ((Boolean) -> Unit)? = onComplete?.let { done -> { _: Boolean -> done() } }
    // Unwrapping the request lets the video check look at the underlying data rather than the
    // request object.
    val source = remember(model) { if (model is ImageRequest) model.data else model }
    if (fit == BackgroundFit.FitOnBlur) {
        // Only Uri and File can be recognised as video; any other model is treated as
        // an image.
        val video =
            when (source) {
                is Uri -> isVideoUri(source)
                is File -> FileType.VIDEO.extensions.contains(source.extension.lowercase(Locale.ROOT))
                else -> false
            }
        if (!video) {
            val context = LocalContext.current
            // A 32x32 copy of the same source, scaled up, serves as the blurred backdrop.
            val blurRequest =
                remember(model) {
                    val builder =
                        if (model is ImageRequest) {
                            // Copying the caller's request keeps its data, headers and cache
                            // settings for the backdrop.
                            model.newBuilder()
                        } else {
                            ImageRequest.Builder(context).data(model)
                        }
                    // Scale.FILL makes the tiny image cover all 32x32 pixels, so stretching it
                    // hides all detail.
                    builder.size(32, 32).scale(Scale.FILL).build()
                }
            // Drawing order matters: backdrop first, then the 45% scrim, then the aspect-preserved
            // foreground on top.
            Box(modifier) {
                CLImage(
                    model = blurRequest,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                    contentDescription = null,
                )
                Box(Modifier.fillMaxSize().background(LocalThemeTokens.current.colors.scrim.copy(alpha = 0.45f)))
                // The caller's options and contentScale are not applied in this branch; the
                // foreground always uses Fit.
                CLImage(
                    model = model,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit,
                    contentDescription = null,
                    onReady = onReady,
                )
            }
            // The early return keeps the plain path below from drawing a second copy of the image.
            return
        }
    }
    CLImage(
        model = model,
        modifier = modifier,
        contentScale = contentScale,
        contentDescription = null,
        options = options,
        onReady = onReady,
    )
}
