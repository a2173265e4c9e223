package com.k2.consolelauncher.core.presentation.components

import android.graphics.ColorFilter
import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable
import android.util.LruCache
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import com.k2.consolelauncher.core.model.NinePatchTintMode
import java.io.File
import com.k2.consolelauncher.ui.theme.LocalThemeTokens

/**
 * Parsed nine-patches keyed by path, modification time, target size, density, scale axis and scale.
 */
private val framePatchCache = LruCache<String, ParsedNinePatch>(32)

/**
 * Draws [file] as a nine-patch frame behind [content], insetting the content by the frame's padding.
 * With [size], the image is resized so that the side picked by [axis] matches it, times [scale].
 *
 * @param axis which side of the frame [size] applies to
 * @param scale extra factor applied to [size]
 * @param alignment where the content sits inside the frame
 * @param tint tint color handed to the tinter together with [tintMode] and [alpha]
 */
@Composable
internal fun NinePatchFrame(
    file: File,
    modifier: Modifier,
    size: Dp?,
    axis: NinePatchScaleAxis = NinePatchScaleAxis.Height,
    scale: Float = 1f,
    alignment: Alignment = Alignment.TopStart,
    tint: Color = LocalThemeTokens.current.colors.frame,
    tintMode: NinePatchTintMode,
    alpha: Float?,
    content: @Composable BoxScope.() -> Unit,
) {
    // Alpha defaults to 0 when absent; the filter is rebuilt only when mode, tint or alpha change.
    val colorFilter =
        remember(tintMode, tint, alpha) {
            DefaultTinter.createFilterForMode(tintMode, tint, alpha ?: 0f)?.asAndroidColorFilter()
        }

    val density = LocalDensity.current
    val context = LocalContext.current
    // Size is converted to whole pixels, so fractional pixels are dropped before parsing.
    val sizePx = size?.let { with(density) { it.toPx() }.toInt() }
    val targetDpi = context.resources.displayMetrics.densityDpi

    val drawable =
        remember(file.absolutePath, file.lastModified(), sizePx, targetDpi, axis, scale) {
            // Density is part of the cache key, so entries with the same path, time, size,
            // axis and scale are not shared across density changes.
            val key = "${file.absolutePath}|${file.lastModified()}|$sizePx|$targetDpi|$axis|$scale"
            val parsed = framePatchCache[key] ?: file.inputStream().use { stream ->
                when (axis) {
                    NinePatchScaleAxis.Height -> parseNinePatch(
                        stream, targetDpi, targetH = sizePx, scale = scale
                    )
                    // Only one target dimension is passed; the parser scales the other side by the
                    // same factor to keep the aspect ratio.
                    NinePatchScaleAxis.Width -> parseNinePatch(stream, targetDpi, targetW = sizePx, scale = scale)
                }
            }?.also { framePatchCache.put(key, it) }
            parsed?.let {
                // A new drawable is made per remembered result even when the parse came from the
                // cache, so bounds and filter set while drawing stay per frame.
                NinePatchDrawable(context.resources, it.bitmap, it.chunk, Rect(it.padding), null)
                    .apply { setTargetDensity(context.resources.displayMetrics) }
            }
        }

    if (drawable == null) {
        // The image could not be decoded: show the content without a frame.
        Box(modifier = modifier, contentAlignment = alignment) {
            content()
        }
        return
    }

    // The frame border itself insets the content so it never sits on top of it.
    val padding = remember(drawable, density) {
        val rect = Rect()
        drawable.getPadding(rect)
        with(density) {
            PaddingValues(
                rect.left.toDp(),
                rect.top.toDp(),
                rect.right.toDp(),
                rect.bottom.toDp()
            )
        }
    }

    Box(
        modifier = modifier.drawNinePatchModifier(drawable, colorFilter),
        contentAlignment = alignment
    ) {
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            content()
        }
    }
}

fun Modifier.drawNinePatchModifier(
    drawable: NinePatchDrawable,
    colorFilter: ColorFilter? = null
): Modifier =
    drawBehind { drawNinePatchInScope(drawable, colorFilter) }

fun DrawScope.drawNinePatchInScope(drawable: NinePatchDrawable, colorFilter: ColorFilter?) {
    // Sizes are truncated to whole pixels; an area below one pixel draws nothing.
    val width = size.width.toInt()
    val height = size.height.toInt()
    if (width <= 0 || height <= 0) return
    // Filter and bounds are set on every draw because the drawable may be shared between draws of
    // different sizes.
    drawable.colorFilter = colorFilter
    drawable.setBounds(0, 0, width, height)
    drawable.draw(drawContext.canvas.nativeCanvas)
}
