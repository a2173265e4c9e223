package com.k2.consolelauncher.core.presentation.pause

import android.graphics.BitmapFactory
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import com.k2.consolelauncher.core.domain.PackAssets
import com.k2.consolelauncher.core.model.BackgroundScreen
import com.k2.consolelauncher.ui.theme.ClTheme
import java.io.File
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext

/**
 * Null means the image comes from the injected pack assets.
 */
internal val LocalPauseBackdropImages =
    compositionLocalOf<PauseBackdropImages?> { null }

/**
 * Paints the theme's pause-screen background (colour, image and wash) behind the content.
 * Returns the modifier unchanged when there is nothing to paint.
 */
@Composable
fun Modifier.pauseBackdrop(): Modifier {
    val bg = ClTheme.tokens.backgrounds.forScreen(BackgroundScreen.Pause)
    // An injected image provider replaces the pack assets as the image source.
    val imageHook = LocalPauseBackdropImages.current
    val assets =
        if (imageHook == null && !LocalInspectionMode.current && GlobalContext.getOrNull() != null) {
            // Without Koin (e.g. in previews) there are no pack assets.
            //noinspection KotlinInternalInComposableCall
            koinInject<PackAssets>()
        } else {
            null
        }
    // Without pack assets the version is a fixed local flow of 0, so only a file change triggers a
    // re-decode.
    val snapshotVersion = assets?.version ?: remember { MutableStateFlow(0L) }
    // A pack version change reloads the image.
    val version by snapshotVersion.collectAsState()
    val request = bg.image
    val localFile =
        if (request != null) {
            // An injected provider wins even when it returns null only if its result is non-null;
            // a null from it falls back to the pack logo.
            imageHook?.file() ?: assets?.getLogo(request)?.file
        } else {
            null
        }
    // Decoded off the main thread; re-decoded when the file or the pack version changes.
    val imageBitmap by
        produceState<ImageBitmap?>(
            null,
            localFile,
            version,
        ) {
            value = localFile?.let { withContext(Dispatchers.IO) { decodeBackdropBitmap(it) } }
        }
    // Nothing to paint: leave the modifier unchanged.
    if (bg.color ==
        null &&
        bg.wash ==
        null &&
        imageBitmap ==
        null
    ) {
        return this
    }
    // Paint order is colour, image, wash, then content, so the wash tints the image but never the
    // content.
    return drawWithContent {
        bg.color?.let { drawRect(it) }
        imageBitmap?.let { bmp ->
            val imageWidth = bmp.width.toFloat()
            val imageHeight = bmp.height.toFloat()
            // Aspect-preserving "crop to fill": scale
            // by the larger factor, centre, then clip to the bounds — never stretched.
            val fillScale = max(size.width / imageWidth, size.height / imageHeight)
            val w = imageWidth * fillScale
            val h = imageHeight * fillScale
            val left = (size.width - w) / 2f
            val top = (size.height - h) / 2f
            // The overflow from the centred fill lands outside the bounds, so the clip keeps it
            // from painting past this element.
            clipRect {
                drawImage(
                    image = bmp,
                    dstOffset = IntOffset(left.roundToInt(), top.roundToInt()),
                    dstSize = IntSize(w.roundToInt(), h.roundToInt()),
                )
            }
        }
        // The style's wash over the image.
        bg.wash?.let { drawRect(it) }
        drawContent()
    }
}

/**
 * Decodes [file] into a bitmap whose longer edge is sampled down to at most 2048 px, or null
 * when decoding fails.
 */
private suspend fun decodeBackdropBitmap(file: File): ImageBitmap? =
    runCatching {
        val maxEdge = 2048
        // Sample down at decode time so a multi-megapixel photo never lands in memory whole.
        val sample =
            BitmapFactory
                .Options()
                .run {
                    // Bounds-only pass: nothing is allocated, only outWidth and outHeight are
                    // filled in.
                    inJustDecodeBounds = true
                    BitmapFactory.decodeFile(file.path, this)
                    var s = 1
                    // Doubling keeps the sample a power of two, which is what inSampleSize rounds
                    // to; e.g. a 6000 px edge gives 2048 < 6000/2 = 3000, then 6000/4 = 1500, so
                    // 4.
                    while (max(outWidth, outHeight) / s > maxEdge) s *= 2
                    s
                }
        BitmapFactory
            .decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?.asImageBitmap()
    }.getOrNull()
