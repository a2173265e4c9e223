/*
 * Builds and caches Compose color filters that draw nine-patch tints, and maps between nine-patch
 * tint modes and theme tint modes. createFilterForMode wraps a color and a strength in an
 * ImageTint and passes them to createColorFilter. createColorFilter keys its LRU cache on mode,
 * fill, highlight and strength bits.
 */
package com.k2.consolelauncher.core.presentation.components

import android.util.LruCache
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.ColorMatrixColorFilter
import com.k2.consolelauncher.core.model.NinePatchTintMode
import com.k2.consolelauncher.ui.theme.ClTintMode
import com.k2.consolelauncher.ui.theme.ImageTint

/**
 * Builds cached color filters for nine-patch tinting. Overlay tints blend the tint color over the
 * image; every other mode uses the tint's color matrix.
 */
class SurfaceTinter {
    /**
     * Holds up to 64 filters and evicts the least recently used ones.
     */
    private val tintCache = LruCache<String, ColorFilter>(64)

    fun createColorFilter(tint: ImageTint, fill: Long, highlight: Long, strengthBits: Int): ColorFilter? {
        if (tint.isNoOp) return null
        val key = "${tint.mode}|$fill|$highlight|$strengthBits"
        tintCache.get(key)?.let { return it }
        // A mode without a color matrix returns null, and that result is not cached.
        val filter = when (tint.mode) {
            // SrcAtop paints the tint only where the image has coverage, with the strength as the
            // tint's alpha.
            ClTintMode.Overlay -> BlendModeColorFilter(tint.color.copy(alpha = tint.strength), BlendMode.SrcAtop)
            else -> ColorMatrixColorFilter(ColorMatrix(tint.colorMatrix() ?: return null))
        }
        tintCache.put(key, filter)
        return filter
    }

    /**
     * Uses the tint color as the fill key part and the raw float bits of strength, so 0.5f and
     * 0.50001f get separate entries.
     */
    fun createFilterForMode(mode: NinePatchTintMode, tintColor: Color, strength: Float): ColorFilter? =
        createColorFilter(
            ImageTint(mode.toClTintMode(), color = tintColor, strength = strength),
            fill = tintColor.value.toLong(),
            highlight = 0L,
            strengthBits = strength.toBits(),
        )

    companion object
}

/** Shared instance so tintCache is reused across composables. */
val DefaultTinter = SurfaceTinter()

/**
 * Maps each nine-patch mode to the theme mode of the same name.
 */
fun NinePatchTintMode.toClTintMode(): ClTintMode = when (this) {
    NinePatchTintMode.None -> ClTintMode.None
    NinePatchTintMode.Overlay -> ClTintMode.Overlay
    NinePatchTintMode.Replace -> ClTintMode.Replace
    NinePatchTintMode.Vibrant -> ClTintMode.Vibrant
    NinePatchTintMode.Mask -> ClTintMode.Mask
}

fun ClTintMode.toNinePatchMode(): NinePatchTintMode = when (this) {
    ClTintMode.None -> NinePatchTintMode.None
    ClTintMode.Overlay -> NinePatchTintMode.Overlay
    ClTintMode.Replace -> NinePatchTintMode.Replace
    ClTintMode.Vibrant -> NinePatchTintMode.Vibrant
    ClTintMode.Mask -> NinePatchTintMode.Mask
    // Nine-patches have no Monochrome, Duotone or Gradient mode.
    else -> NinePatchTintMode.None
}
