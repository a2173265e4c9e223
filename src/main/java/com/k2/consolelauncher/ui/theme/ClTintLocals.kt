package com.k2.consolelauncher.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

/** The user's tint choice; by default the tint is followed from the surface's own source. */
val LocalAccentTint = staticCompositionLocalOf { ClUserTint() }

/** A tint preview (from the theme editor) that overrides the live colours it sets; null when none. */
val LocalSurfaceTint = staticCompositionLocalOf<ClTintPreview?> { null }

/** The wallpaper's colour, null while unknown. */
val LocalWallpaperColor = staticCompositionLocalOf<Color?> { null }

/** The colours a surface tint is resolved from. */
data class TintInputs(
    val user: ClUserTint,
    val accent: Color,
    val wallpaper: Color?,
)

/** The tint colour for [source]; a [manual] colour wins, and a missing wallpaper colour gives null. */
fun resolveTintColor(source: ClTintSource, accent: Color, wallpaper: Color?, manual: Color?): Color? =
    manual ?: when (source) {
        ClTintSource.Wallpaper -> wallpaper
        ClTintSource.Accent -> accent
    }

/** [base] moved toward [toward] by [amount] (0..1); unchanged without a target. */
fun blendTint(base: Color, toward: Color?, amount: Float): Color =
    if (toward == null) base else lerp(base, toward, amount.coerceIn(0f, 1f))
