/*
 * Turns a themed surface's named image into a tinted, padded nine-patch frame for Compose.
 * rememberSurfaceFrame works out the tint from the live or preview theme inputs, then asks
 * loadNinePatch for a patch. loadNinePatch parses the file, tints its pixels, checks the content
 * area's contrast against a foreground color and caches each outcome in patchCache. A surviving
 * patch becomes a NinePatchDrawable with a matching color filter from DefaultTinter, and its pixel
 * padding is converted to dp.
 */
package com.k2.consolelauncher.core.presentation.components

import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable
import android.util.LruCache
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import com.k2.consolelauncher.ui.theme.ClSurface
import com.k2.consolelauncher.ui.theme.ClTintMode
import com.k2.consolelauncher.ui.theme.ClUserTint
import com.k2.consolelauncher.ui.theme.ImageTint
import com.k2.consolelauncher.ui.theme.LocalAccentTint
import com.k2.consolelauncher.ui.theme.LocalSurfaceTint
import com.k2.consolelauncher.ui.theme.LocalWallpaperColor
import com.k2.consolelauncher.ui.theme.TintInputs
import com.k2.consolelauncher.ui.theme.blendTint
import com.k2.consolelauncher.ui.theme.resolveTintColor
import com.k2.consolelauncher.ui.theme.validation.NinePatchInsets
import com.k2.consolelauncher.ui.theme.validation.SurfaceImageContrast
import java.io.File
import java.io.FileInputStream
import kotlin.math.max
import kotlin.math.min

/** Provides the store that maps surface image names to files. */
val LocalSurfaceImages = staticCompositionLocalOf { ClSurfaceImages { null } }

/**
 * Process-wide cache of audited patches. Keyed by the source file's identity plus every input that
 * shapes the output, so a theme or density change never serves a stale frame.
 */
val patchCache = LruCache<String, Audited>(32)

/**
 * Resolves [surface] to a painted frame, or null for flat surfaces and unusable images. Loading is
 * cached process-wide, so re-composition costs only map lookups.
 */
@Composable
fun rememberSurfaceFrame(surface: ClSurface?, fallback: Color): SurfaceFrame? {
    // A null surface, or a surface without an image, yields no frame before any composition local
    // is read.
    val shape = surface ?: return null
    val image = shape.image ?: return null
    val images = LocalSurfaceImages.current
    val context = LocalContext.current
    val density = LocalDensity.current
    val colors = MaterialTheme.colorScheme
    val poster = colors.surface
    val preview = LocalSurfaceTint.current
    val liveInputs = TintInputs(
        user = LocalAccentTint.current,
        accent = colors.primary,
        wallpaper = LocalWallpaperColor.current,
    )
    // A preview tint forces following on and overrides accent and wallpaper only where it sets
    // them; values it leaves out come from the live theme.
    val inputs = if (preview == null) {
        liveInputs
    } else {
        TintInputs(
            user = ClUserTint(true),
            accent = preview.accent ?: liveInputs.accent,
            wallpaper = preview.wallpaper ?: liveInputs.wallpaper,
        )
    }
    val explicitTint = shape.tintMode
    // None applies when the user tint doesn't follow or the shape asks for None. Mask derives a
    // fill from the wallpaper and a highlight from the resolved color. Every other mode needs a
    // resolved color and drops to None without one.
    val tint = when {
        !inputs.user.follow || explicitTint == ClTintMode.None -> ImageTint(ClTintMode.None)
        else -> {
            // The user's chosen source takes precedence over the shape's own tintSource.
            val resolved = resolveTintColor(
                source = inputs.user.source ?: shape.tintSource,
                accent = inputs.accent,
                wallpaper = inputs.wallpaper,
                manual = shape.tintColor,
            )
            if (explicitTint == ClTintMode.Mask) {
                ImageTint(
                    mode = ClTintMode.Mask,
                    fill = blendTint(shape.fill, inputs.wallpaper, shape.tint),
                    highlight = blendTint(shape.highlight, resolved, shape.tint),
                )
            } else if (resolved != null) {
                // A non-positive shape.tint means full strength: 0f gives 1f, while 0.4f stays
                // 0.4f.
                ImageTint(
                    mode = explicitTint,
                    color = resolved,
                    strength = if (shape.tint > 0f) shape.tint else 1f,
                )
            } else {
                ImageTint(ClTintMode.None)
            }
        }
    }
    val fallbackForAudit = colors.inverseOnSurface
    // Every input of the load is a key, so a change in theme colors, tint or density rebuilds the
    // frame, while the heavy decoding is still shared through patchCache.
    return remember(images, image, fallback, fallbackForAudit, poster, tint, context, density) {
        val targetDensity = context.resources.displayMetrics.densityDpi
        val file = images.fileFor(image)
        // The foreground the surviving patch was audited against.
        var foreground = fallbackForAudit
        // The patch is first audited against fallback. Only if that fails and a tint is active is
        // it retried against inverseOnSurface, and foreground then keeps that color so the frame
        // records which color passed.
        var audited = loadNinePatch(file, fallback, targetDensity, poster, tint)
        if (audited == null && !tint.isNoOp) {
            audited = loadNinePatch(file, fallbackForAudit, targetDensity, poster, tint)
        } else {
            foreground = fallback
        }
        when (audited) {
            null -> null
            else -> {
                val patch = audited.padding
                val bitmap = audited.bitmap
                val resources = context.resources
                // The drawable gets its own copy of the padding Rect rather than sharing the
                // cached patch's rect.
                val drawable = NinePatchDrawable(resources, bitmap, audited.chunk, Rect(patch), null)
                // Scales the patch to the display's density.
                drawable.setTargetDensity(resources.displayMetrics)
                // The filter applies on screen the same tint whose pixels the audit measured. Mask
                // passes fill and highlight as cache key parts with zero strength bits, and other
                // modes go through the mode mapping.
                if (!tint.isNoOp) {
                    val holder = if (tint.mode == ClTintMode.Mask) {
                        DefaultTinter.createColorFilter(
                            ImageTint(ClTintMode.Mask, fill = tint.fill, highlight = tint.highlight),
                            tint.fill.value.toLong(),
                            tint.highlight.value.toLong(),
                            0,
                        )
                    } else {
                        DefaultTinter.createFilterForMode(
                            tint.mode.toNinePatchMode(),
                            tint.color,
                            tint.strength,
                        )
                    }
                    drawable.colorFilter = holder?.asAndroidColorFilter()
                }
                // The frame color is the untinted middle pixel passed through the same tint, for
                // example pixel (30, 20) of a 60×40 bitmap.
                val center = bitmap.getPixel(
                    bitmap.width / 2,
                    bitmap.height / 2,
                )
                SurfaceFrame(
                    drawable,
                    with(density) {
                        // Padding insets are in pixels and become dp through the current density,
                        // so 24 px at density 3 gives 8 dp.
                        PaddingValues(
                            patch.left.toDp(),
                            patch.top.toDp(),
                            patch.right.toDp(),
                            patch.bottom.toDp(),
                        )
                    },
                    Color(tint.tintColor(center)),
                    foreground,
                )
            }
        }
    }
}

/**
 * Loads and audits one patch, memoised in [patchCache]. Unreadable sources simply yield null, and so
 * do patches whose content area can't keep a 4.5:1 contrast with [foreground] over [poster].
 */
fun loadNinePatch(file: File?, foreground: Color, targetDensity: Int, poster: Color?, tint: ImageTint): ParsedNinePatch? {
    // A missing path or a directory fails before any cache lookup.
    file ?: return null
    if (!file.isFile) return null
    // Modification time and length make an edited file miss the cache. Every no-op tint shares one
    // key segment.
    val key = "${file.absolutePath}|${file.lastModified()}|${file.length()}|$targetDensity|${foreground.toArgb()}|${poster?.toArgb()}|${if (tint.isNoOp) null else tint}"
    // Audited wraps nullable results, so a failed parse or audit is also served from the cache
    // until some key input changes.
    patchCache.get(key)?.let { return it.patch }
    // Any exception while reading or parsing counts as an unusable image.
    val parsed = try {
        FileInputStream(file).use { stream ->
            parseNinePatch(stream, targetDensity)
        }
    } catch (e: Exception) {
        null
    }
    val audited = parsed?.let { patch ->
        val bitmap = patch.bitmap
        // Rejects a patch whose chunk reports no horizontal and no vertical stretch divisions.
        if (patch.chunk[1] <= 0 && patch.chunk[2] <= 0) return@let null
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        // The audit measures the tinted pixels, not the raw bitmap.
        if (!tint.isNoOp) {
            for (index in pixels.indices) pixels[index] = tint.tintColor(pixels[index])
        }
        val patchRect = patch.padding
        val geometry = NinePatchInsets(
            left = patchRect.left,
            top = patchRect.top,
            right = patchRect.right,
            bottom = patchRect.bottom,
        )
        val foregroundLuminance = foreground.luminance().toDouble()
        var nearestBrighter = Double.POSITIVE_INFINITY
        var nearestDarker = Double.NEGATIVE_INFINITY
        // Finds, within the content area, the nearest luminance at or below the foreground and the
        // nearest one above it. With a null poster nothing is sampled.
        for (backdrop in listOfNotNull(poster)) {
            var luminance = 0.0
            var previous = 0
            var first = true
            for (y in geometry.top until height - geometry.bottom) {
                for (x in geometry.left until width - geometry.right) {
                    val pixel = pixels[y * width + x]
                    // Luminance is recomputed only when a pixel differs from the one before it, so
                    // a run of one color costs one conversion.
                    if (first || pixel != previous) {
                        val alpha = (pixel ushr 24) / 255f
                        // Composites each channel over the backdrop using the pixel's alpha. The
                        // shifts 16, 8 and 0 select the red, green and blue bytes of the ARGB int.
                        luminance = Color(
                            SurfaceImageContrast.blend(alpha, backdrop.red, pixel, 16),
                            SurfaceImageContrast.blend(alpha, backdrop.green, pixel, 8),
                            SurfaceImageContrast.blend(alpha, backdrop.blue, pixel, 0),
                        ).luminance().toDouble()
                        previous = pixel
                        first = false
                    }
                    if (luminance <= foregroundLuminance) {
                        if (luminance > nearestDarker) nearestDarker = luminance
                    } else if (luminance < nearestBrighter) {
                        nearestBrighter = luminance
                    }
                }
            }
        }
        // Contrast is the lower WCAG ratio (L1 + 0.05) / (L2 + 0.05) of the two nearest
        // luminances, which is the worst case over the content area. With foreground 0.0 and
        // nearest brighter 0.2, the ratio is 0.25 / 0.05 = 5.0 and passes; 0.15 gives 4.0 and
        // fails. If neither bound is finite, the ratio stays infinite and the patch passes.
        var contrast = Double.POSITIVE_INFINITY
        if (nearestDarker.isFinite()) {
            contrast = min(
                contrast,
                (max(foregroundLuminance, nearestDarker) + 0.05) / (min(foregroundLuminance, nearestDarker) + 0.05),
            )
        }
        if (nearestBrighter.isFinite()) {
            contrast = min(
                contrast,
                (max(foregroundLuminance, nearestBrighter) + 0.05) / (min(foregroundLuminance, nearestBrighter) + 0.05),
            )
        }
        patch.takeIf { contrast >= 4.5 }
    }
    // Failures are cached as well, so an unusable file is parsed only once per key.
    patchCache.put(key, Audited(audited))
    return audited
}
