/*
 * Builds a Material ColorScheme from CustomThemeColors. Primary, surface and background are used
 * as given, and a missing secondary or tertiary falls back to primary. The other roles are blended
 * from these colors or chosen for contrast. contrastRatio, the WCAG ratio, backs ensureContrast,
 * which swaps any foreground below 4.5:1 for its background's contrasting color. lightColorScheme
 * receives 29 roles by position, and copy then fills the seven newer surface roles with tints that
 * stay near the surface.
 */
@file:JvmName("CustomThemeBuilderKt")

package com.k2.consolelauncher.ui.theme

import android.graphics.Color as AndroidColor
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import com.k2.consolelauncher.core.model.CustomThemeColors
import kotlin.math.max
import kotlin.math.min

/**
 * Clamping stops fractions outside 0 to 1 from overshooting: 1.3 yields end exactly, and -0.2
 * yields start.
 */
fun lerpColorClamped(fraction: Float, start: Color, end: Color): Color {
    return lerp(start, end, fraction.coerceIn(0f, 1f))
}

fun buildColorScheme(colors: CustomThemeColors): ColorScheme {
    val primaryRaw = colors.primary
    val secondaryRaw = colors.secondary
    val tertiaryRaw = colors.tertiary

    val primary = Color(primaryRaw)
    val surface = Color(colors.surface)
    val background = Color(colors.background)
    val onSurface = contrastingColor(surface)
    val onBackground = contrastingColor(background)
    // When secondary is null its container and on-colors are derived from primary, so they match
    // primary's.
    val secondary = secondaryRaw?.let { Color(it) } ?: primary
    val tertiary = tertiaryRaw?.let { Color(it) } ?: primary

    val surfaceVariant = lerpColorClamped(0.35f, surface, background)

    // Accent colors, kept distinguishable from the surface
    val accentColorRaw = run {
        // The outline candidate is onSurface blended 40% toward surface. It is kept if its
        // contrast with surface is at least 2.2. Otherwise black on light surfaces (luminance
        // above 0.5), or white on darker ones, is blended 45% toward surface.
        val candidate = lerpColorClamped(0.4f, onSurface, surface)
        val fallback = if (surface.luminance() > 0.5f) Color.Black else Color.White
        if (contrastRatio(candidate, surface) >= 2.2) candidate
        else lerpColorClamped(0.45f, fallback, surface)
    }
    // Moving halfway back toward surface gives outlineVariant a lower contrast than outline.
    val accentColorDeep = lerpColorClamped(0.5f, accentColorRaw, surface)

    // Each container is a 16% tint of its accent over surface.
    val primaryContainer = lerpColorClamped(0.16f, surface, primary)
    val secondaryContainer = lerpColorClamped(0.16f, surface, secondary)
    val tertiaryContainer = lerpColorClamped(0.16f, surface, tertiary)

    // Keeps the inverted brightness away from both extremes: values below 0.5 land in 0.1 to 0.2,
    // others in 0.8 to 0.9.
    val darkenIfDark = { value: Float ->
        if (value < 0.5f) value.coerceIn(0.1f, 0.2f) else value.coerceIn(0.8f, 0.9f)
    }

    val inverseSurface = run {
        val hsv = FloatArray(3)
        AndroidColor.colorToHSV(surface.toArgb(), hsv)
        // Only HSV value is inverted, so hue and saturation are kept. A surface with value 0.95
        // gives 0.05, which is raised to 0.1; value 0.1 gives 0.9; value 0.4 gives 0.6, which is
        // raised to 0.8.
        hsv[2] = darkenIfDark(1f - hsv[2])
        Color(AndroidColor.HSVToColor(hsv))
    }
    val inverseOnSurface = surface.ensureContrast(inverseSurface)

    val safeOnPrimary = contrastingColor(primary).ensureContrast(primary)
    val onPrimaryContainer = onSurface.ensureContrast(primaryContainer)
    val safeOnSecondary = contrastingColor(secondary).ensureContrast(secondary)
    val onSecondaryContainer = onSurface.ensureContrast(secondaryContainer)
    val safeOnTertiary = contrastingColor(tertiary).ensureContrast(tertiary)
    val onTertiaryContainer = onSurface.ensureContrast(tertiaryContainer)
    val onSurfaceVariant = onSurface.ensureContrast(surfaceVariant)

    // Arguments are positional, so their order must follow lightColorScheme's parameters. The
    // fifth, inversePrimary, is primary darkened 18% toward black. The twentieth, surfaceTint, is
    // plain surface. The last, scrim, is black at 35% alpha.
    val scheme = lightColorScheme(
        primary,
        safeOnPrimary,
        primaryContainer,
        onPrimaryContainer,
        lerpColorClamped(0.18f, primary, Color.Black),
        secondary,
        safeOnSecondary,
        secondaryContainer,
        onSecondaryContainer,
        tertiary,
        safeOnTertiary,
        tertiaryContainer,
        onTertiaryContainer,
        background,
        onBackground,
        surface,
        onSurface,
        surfaceVariant,
        onSurfaceVariant,
        surface,
        inverseSurface,
        inverseOnSurface,
        errorColor,
        contrastingColor(errorColor).ensureContrast(errorColor),
        onErrorContainerLight,
        errorLight.ensureContrast(onErrorContainerLight),
        accentColorRaw,
        accentColorDeep,
        Color.Black.copy(alpha = 0.35f)
    )

    val baseSurface = scheme.surface
    val baseOnSurface = scheme.onSurface
    // The container tints rise from 0.7% to 3% of onSurface blended into surface. Lowest, bright
    // and dim stay plain surface.
    val slightTint = lerpColorClamped(0.015f, baseSurface, baseOnSurface)
    val faintTint = lerpColorClamped(0.007f, baseSurface, baseOnSurface)

    // Keeps the first 29 roles and derives the remaining surface tones from surface and on-surface
    return scheme.copy(
        surfaceBright = baseSurface,
        surfaceContainer = slightTint,
        surfaceContainerHigh = lerpColorClamped(0.022f, baseSurface, baseOnSurface),
        surfaceContainerHighest = lerpColorClamped(0.03f, baseSurface, baseOnSurface),
        surfaceContainerLow = faintTint,
        surfaceContainerLowest = baseSurface,
        surfaceDim = baseSurface,
    )
}

// WCAG contrast ratio
fun contrastRatio(fg: Color, bg: Color): Double {
    // Luminance lies in 0 to 1, so the ratio runs from 1 to 21. Black against white gives 1.05 /
    // 0.05 = 21. The order of the arguments does not change the result.
    val l1 = fg.luminance().toDouble()
    val l2 = bg.luminance().toDouble()
    val lighter = max(l1, l2)
    val darker = min(l1, l2)
    return (lighter + 0.05) / (darker + 0.05)
}

// Same lightness and hue, chroma lowered to 16
fun lowChromaTone(color: Color): Color {
    val lch = toLch(color)
    // For hues between -360 and 360, adding 360 before the modulo keeps the result in 0 to under
    // 360: -30 becomes 330.
    return lchToColor(lch.lightness, 16.0, (lch.hue + 0.0 + 360.0) % 360.0)
}

// Same lightness, chroma 24, hue turned by 60 degrees
fun hueShiftedTone(color: Color): Color {
    val lch = toLch(color)
    // With the 60 degree turn, a hue of 330 becomes 390, which the modulo wraps to 30.
    return lchToColor(lch.lightness, 24.0, (lch.hue + 60.0 + 360.0) % 360.0)
}

// Keeps this color when it reaches 4.5:1 contrast against background, else uses background's contrasting color
fun Color.ensureContrast(background: Color): Color {
    // The contrasting color that replaces this one is not checked against the 4.5 threshold again.
    return if (contrastRatio(this, background) >= 4.5) this else contrastingColor(background)
}
