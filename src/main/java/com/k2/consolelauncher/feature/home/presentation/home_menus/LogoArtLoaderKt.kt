package com.k2.consolelauncher.feature.home.presentation.home_menus

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import coil3.imageLoader
import coil3.request.SuccessResult
import coil3.request.allowHardware
import coil3.size.Precision
import coil3.toBitmap
import com.k2.consolelauncher.feature.home.presentation.OffLayoutDecode
import com.k2.consolelauncher.shortcuts.presentation.ImageModel
import com.k2.consolelauncher.ui.theme.LocalReducedMotion
import java.nio.ByteBuffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext
import androidx.compose.ui.platform.LocalInspectionMode

/**
 * Coroutine: load an app's big logo, then bake the style content.
 *
 * Decodes at 0.8 × the display size with hardware bitmaps off (the pixels are read back);
 * `#logo-art` keeps it a distinct memory-cache entry. Returns null when the load fails.
 */
suspend fun loadLogoArt(
    context: Context,
    model: ImageModel,
    style: LogoStyle,
): LogoArt? {
    // coerceAtLeast(1) keeps the request size valid if the display length reads as zero.
    val px = (OffLayoutDecode.longestDisplayEdge(context) * 0.8f).toInt().coerceAtLeast(1)
    val request = model.request.newBuilder()
        .size(px, px)
        .precision(Precision.INEXACT)
        .allowHardware(false)
        .memoryCacheKey(model.key + "#logo-art")
        .build()
    val cover = context.imageLoader.execute(request) as? SuccessResult
        ?: return null

    return withContext(Dispatchers.Default) {
        val image = cover.image.toBitmap()

        // Sample the outer border; when at least 95% of it is opaque, the art is an opaque
        // rectangle and is used as is.
        val width = image.width
        val height = image.height
        val pixels = IntArray(width * height)
        image.getPixels(pixels, 0, width, 0, 0, width, height)
        var total = 0
        var matched = 0
        for (x in 0 until width) {
            total += 2
            if (isTransparentPixel(width, x, 0, pixels)) matched++
            if (isTransparentPixel(width, x, height - 1, pixels)) matched++
        }
        for (y in 0 until height) {
            total += 2
            if (isTransparentPixel(width, 0, y, pixels)) matched++
            if (isTransparentPixel(width, width - 1, y, pixels)) matched++
        }
        // Border sampling counts each corner twice, so total is 2 × (width + height); at 100 × 100
        // that is 400 samples, of which at most 20 may be transparent.
        val opaqueRectangle = matched <= total * 0.05f

        // A one-pixel transparent margin around the silhouette.
        val silhouette = if (opaqueRectangle || style == LogoStyle.Flat) {
            image
        } else {
            // Padding keeps opaque edge pixels off the bitmap border, so the blur and threshold
            // have room to fade out.
            val padded = Bitmap.createBitmap(
                image.width + 2,
                image.height + 2,
                Bitmap.Config.ARGB_8888,
            )
            Canvas(padded).drawBitmap(image, 1f, 1f, null)
            padded
        }

        val blur = if (style == LogoStyle.LitSolid && !opaqueRectangle) {
            // The radius scales with the art, e.g. a 140-pixel-tall silhouette gives 10; small art
            // never goes below 3.
            gaussianBlurAlphaMask(silhouette, radius = (silhouette.height / 14).coerceAtLeast(3))
        } else {
            null
        }

        val flat = when {
            opaqueRectangle || style == LogoStyle.Flat -> silhouette
            else -> silhouette.thresholdAlpha()
        }

        LogoArt(silhouette, opaqueRectangle, blur, flat)
    }
}

/** Blurs the alpha channel of [bitmap] into an ALPHA_8 mask with two separable box-blur passes. */
private fun gaussianBlurAlphaMask(bitmap: Bitmap, radius: Int): Bitmap {
    val width = bitmap.width
    val height = bitmap.height
    val count = width * height
    val pixels = IntArray(count)
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
    val alpha = FloatArray(count)
    for (i in 0 until count) {
        alpha[i] = (pixels[i] ushr 24) / 255f
    }
    val pass = FloatArray(count)
    // Each box pass divides by the full window, including clamped repeats at the edges, so values
    // stay in 0..1; with radius 3 the window is 7 pixels.
    val span = radius * 2 + 1
    // Two box blurs in a row approximate a Gaussian more closely than one wider box.
    repeat(2) {
        // Horizontal: alpha -> pass, edges clamped.
        for (y in 0 until height) {
            val row = y * width
            var sum = 0f
            for (k in -radius..radius) {
                sum += alpha[row + k.coerceIn(0, width - 1)]
            }
            for (x in 0 until width) {
                pass[row + x] = sum / span
                // Sliding sum: add the sample entering on the right and drop the one leaving on
                // the left, so each row costs O(width) whatever the radius.
                sum += alpha[row + (x + radius + 1).coerceIn(0, width - 1)] -
                    alpha[row + (x - radius).coerceIn(0, width - 1)]
            }
        }
        // Vertical: pass -> alpha, edges clamped.
        for (x in 0 until width) {
            var sum = 0f
            for (k in -radius..radius) {
                sum += pass[k.coerceIn(0, height - 1) * width + x]
            }
            for (y in 0 until height) {
                alpha[y * width + x] = sum / span
                sum += pass[(y + radius + 1).coerceIn(0, height - 1) * width + x] -
                    pass[(y - radius).coerceIn(0, height - 1) * width + x]
            }
        }
    }
    // One byte per pixel matches ALPHA_8, whose rows are assumed packed to exactly width bytes.
    val buffer = ByteBuffer.allocate(count)
    for (i in 0 until count) {
        buffer.put((alpha[i].coerceIn(0f, 1f) * 255f).toInt().toByte())
    }
    // copyPixelsFromBuffer reads from the buffer's position, which put left at the end.
    buffer.rewind()
    val mask = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8)
    mask.copyPixelsFromBuffer(buffer)
    return mask
}

/** Alpha up to 89 becomes 0, from 166 becomes 255, and ramps linearly in between. */
private fun Bitmap.thresholdAlpha(): Bitmap {
    val width = width
    val height = height
    val count = width * height
    val pixels = IntArray(count)
    getPixels(pixels, 0, width, 0, 0, width, height)
    for (i in 0 until count) {
        val pixel = pixels[i]
        val alpha = pixel ushr 24
        val newAlpha = when {
            alpha <= 89 -> 0
            // 77 is the width of the ramp (166 − 89), so alpha 128 maps to (128 − 89) × 255 / 77 =
            // 129 and 165 maps to 251.
            alpha < 166 -> (alpha - 89) * 255 / 77
            else -> 255
        }
        // Only the alpha byte changes; the RGB in the low 24 bits is kept.
        pixels[i] = pixel and 0xffffff or (newAlpha shl 24)
    }
    return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
}

/** Observe the icon-derived logo art for [model] at [style]. null until loaded; a failed load gives a [LogoLoad] without art. */
@Composable
fun rememberLogoLoad(model: ImageModel, style: LogoStyle): LogoLoad? {
    val context = LocalContext.current
    // Keyed on model.key and style, so a change in either restarts the load and the old result
    // stays until the new one arrives.
    return produceState<LogoLoad?>(initialValue = null, model.key, style) {
        value = LogoLoad(loadLogoArt(context, model, style))
    }.value
}

/** Pick the tier: reduced motion > Flat; capable, cool, non-saving devices > LitSolid; else Extrude. */
@Composable
fun rememberLogoStyle(): LogoStyle {
    val reduced = LocalReducedMotion.current
    // When this flag is set the style is Flat before any environment is read or observed.
    if (LocalInspectionMode.current) return LogoStyle.Flat
    val context = LocalContext.current
    val source = remember(context) { LogoEnvironmentSource(context) }
    val env by remember(source) {
        source.changes.distinctUntilChanged().conflate()
    }.collectAsState(initial = remember(source) { source.readNow() })
    return when {
        reduced -> LogoStyle.Flat
        // 5L shl 30 is 5 GiB; thermal status below 2 means the device is not throttling much.
        env.sdkInt >= 33 && env.totalMemBytes >= 5L shl 30 && !env.batterySaver && env.thermalStatus < 2 -> LogoStyle.LitSolid
        else -> LogoStyle.Extrude
    }
}

/** Whether the packed ARGB pixel at ([x], [y]) is not opaque (alpha under 240, as LogoFx's isOpaquePixel reads it). */
private fun isTransparentPixel(width: Int, x: Int, y: Int, pixels: IntArray): Boolean =
    pixels[width * y + x] ushr 24 < 240
