package com.k2.consolelauncher.ui.theme

import android.graphics.Color
import com.k2.consolelauncher.core.model.CustomThemeColors
import kotlin.math.max
import kotlin.math.min
import unnamed.e51
import unnamed.g51
import unnamed.j45
import unnamed.m44
import unnamed.s41

/**
 * The fraction is clamped to 0..1 first, so values such as 1.5 give end and -0.2 give start.
 */
fun lerpColorClamped(fraction: Float, start: Long, end: Long): Long {
    return m44.U(j45.A(fraction, 0f, 1f), start, end)
}

fun buildColorScheme(colors: CustomThemeColors): e51 {
    val primaryRaw = colors.primary
    val secondaryRaw = colors.secondary
    val tertiaryRaw = colors.tertiary

    val primary = m44.f(primaryRaw)
    val surface = m44.f(colors.surface)
    val background = m44.f(colors.background)
    val onSurface = surface.contrastingColor()
    val onBackground = background.contrastingColor()
    // A missing secondary or tertiary color falls back to primary.
    val secondary = secondaryRaw?.let { m44.f(it) } ?: primary
    val tertiary = tertiaryRaw?.let { m44.f(it) } ?: primary

    val surfaceVariant = lerpColorClamped(0.35f, surface, background)

    // Accent colors, kept distinguishable from the surface
    val accentColorRaw = run {
        val candidate = lerpColorClamped(0.4f, onSurface, surface)
        val fallback = if (m44.V(surface) > 0.5f) s41.b else s41.e
        // Uses the blend when it reaches 2.2:1 against the surface, otherwise blends a fixed
        // fallback chosen by surface luminance.
        if (contrastRatio(candidate, surface) >= 2.2) candidate
        else lerpColorClamped(0.45f, fallback, surface)
    }
    val accentColorDeep = lerpColorClamped(0.5f, accentColorRaw, surface)

    val primaryContainer = lerpColorClamped(0.16f, surface, primary)
    val secondaryContainer = lerpColorClamped(0.16f, surface, secondary)
    val tertiaryContainer = lerpColorClamped(0.16f, surface, tertiary)

    // Pins a flipped brightness to 0.1..0.2 when dark or 0.8..0.9 when light, for example 0.95
    // becomes 0.9.
    val darkenIfDark = { value: Float ->
        if (value < 0.5f) j45.A(value, 0.1f, 0.2f) else j45.A(value, 0.8f, 0.9f)
    }

    val inverseSurface = run {
        val hsv = FloatArray(3)
        Color.colorToHSV(m44.v0(surface), hsv)
        // Inverts HSV brightness, so a surface at 0.95 gives 0.05, which darkenIfDark lifts to
        // 0.1.
        hsv[2] = darkenIfDark(1f - hsv[2])
        m44.f(Color.HSVToColor(hsv))
    }
    val inverseOnSurface = surface.ensureContrast(inverseSurface)

    // Each on-color falls back to the background's contrasting color when below 4.5:1.
    val safeOnPrimary = primary.contrastingColor().ensureContrast(primary)
    val onPrimaryContainer = onSurface.ensureContrast(primaryContainer)
    val safeOnSecondary = secondary.contrastingColor().ensureContrast(secondary)
    val onSecondaryContainer = onSurface.ensureContrast(secondaryContainer)
    val safeOnTertiary = tertiary.contrastingColor().ensureContrast(tertiary)
    val onTertiaryContainer = onSurface.ensureContrast(tertiaryContainer)
    val onSurfaceVariant = onSurface.ensureContrast(surfaceVariant)

    val scheme = g51.f(
        primary,
        safeOnPrimary,
        primaryContainer,
        onPrimaryContainer,
        lerpColorClamped(0.18f, primary, s41.b),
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
        errorColor.contrastingColor().ensureContrast(errorColor),
        errorDark,
        errorLight.ensureContrast(errorDark),
        accentColorRaw,
        accentColorDeep,
        s41.b(0.35f, s41.b)
    )

    val baseSurface = scheme.p
    val baseOnSurface = scheme.q
    val slightTint = lerpColorClamped(0.015f, baseSurface, baseOnSurface)
    val faintTint = lerpColorClamped(0.007f, baseSurface, baseOnSurface)

    // Keeps the first 29 roles and derives the remaining surface tones from surface and on-surface
    return scheme.a(
        scheme.a, scheme.b, scheme.c, scheme.d, scheme.e,
        scheme.f, scheme.g, scheme.h, scheme.i, scheme.j,
        scheme.k, scheme.l, scheme.m, scheme.n, scheme.o,
        scheme.p, scheme.q, scheme.r, scheme.s, scheme.t,
        scheme.u, scheme.v, scheme.w, scheme.x, scheme.y,
        scheme.z, scheme.A, scheme.B, scheme.C,
        baseSurface,
        slightTint,
        lerpColorClamped(0.015f, baseSurface, baseOnSurface),
        lerpColorClamped(0.022f, baseSurface, baseOnSurface),
        lerpColorClamped(0.03f, baseSurface, baseOnSurface),
        faintTint,
        baseSurface
    )
}

// WCAG contrast ratio
fun contrastRatio(fg: Long, bg: Long): Double {
    val l1 = m44.V(fg).toDouble()
    val l2 = m44.V(bg).toDouble()
    val lighter = max(l1, l2)
    val darker = min(l1, l2)
    return (lighter + 0.05) / (darker + 0.05)
}

// Same lightness and hue, chroma lowered to 16
fun lowChromaTone(color: Long): Long {
    val lch = toLch(color)
    // Adding 0.0 and 360 before the modulo keeps a negative hue within 0..360.
    return lchToColor(lch.lightness, 16.0, (lch.hue + 0.0 + 360.0) % 360.0)
}

// Same lightness, chroma 24, hue turned by 60 degrees
fun hueShiftedTone(color: Long): Long {
    val lch = toLch(color)
    return lchToColor(lch.lightness, 24.0, (lch.hue + 60.0 + 360.0) % 360.0)
}

// Keeps this color when it reaches 4.5:1 contrast against background, else uses background's contrasting color
fun Long.ensureContrast(background: Long): Long {
    return if (contrastRatio(this, background) >= 4.5) this else background.contrastingColor()
}
