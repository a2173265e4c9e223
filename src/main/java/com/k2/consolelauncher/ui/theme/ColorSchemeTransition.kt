/*
 * Holds two Compose color schemes and a progress fraction, and builds the scheme to show from them
 * on demand. The from, to and progress fields are all snapshot state, so a composable that calls
 * currentScheme is recomposed when any of them changes. A visible blend needs progress below 1f,
 * because at 1f or above only to is returned. Progress starts at 1f and both ends start as the
 * same initial scheme, so a fresh instance shows initial unchanged.
 */
package com.k2.consolelauncher.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Animates between two [ColorScheme] values: [currentScheme] interpolates every color slot by [progress].
 */
class ColorSchemeTransition(initial: ColorScheme) {
    /**
     * The scheme shown at progress 0f; it is read only while progress is below 1f.
     */
    var from by mutableStateOf(initial)
    /**
     * The scheme shown at progress 1f; the blended result is built from a copy of it, so any slot
     * that is not interpolated comes from here.
     */
    var to by mutableStateOf(initial)
    /** 0f = fully `from`, 1f = fully `to`. */
    val progress = mutableFloatStateOf(1f)

    /**
     * Out-of-range fractions are clamped by the two early returns, so anything at or above 1f
     * yields to and anything at or below 0f yields from, with no extrapolation.
     */
    fun currentScheme(): ColorScheme {
        // The fraction is read once so that every slot in the copy is blended with the same value.
        val t = progress.floatValue
        // This check comes before from is read, so a finished transition records no read of from
        // and reassigning from alone does not recompose the caller.
        if (t >= 1f) return to
        val f = from
        // Both ends are read into locals once, so every slot below is taken from the same pair of
        // schemes.
        val s = to
        if (t <= 0f) return f
        // Copy of `to` with its 36 color slots interpolated; the remaining slots keep `to`'s values.
        return s.copy(
            primary = lerpColor(t, f.primary, s.primary),
            onPrimary = lerpColor(t, f.onPrimary, s.onPrimary),
            primaryContainer = lerpColor(t, f.primaryContainer, s.primaryContainer),
            onPrimaryContainer = lerpColor(t, f.onPrimaryContainer, s.onPrimaryContainer),
            inversePrimary = lerpColor(t, f.inversePrimary, s.inversePrimary),
            secondary = lerpColor(t, f.secondary, s.secondary),
            onSecondary = lerpColor(t, f.onSecondary, s.onSecondary),
            secondaryContainer = lerpColor(t, f.secondaryContainer, s.secondaryContainer),
            onSecondaryContainer = lerpColor(t, f.onSecondaryContainer, s.onSecondaryContainer),
            tertiary = lerpColor(t, f.tertiary, s.tertiary),
            onTertiary = lerpColor(t, f.onTertiary, s.onTertiary),
            tertiaryContainer = lerpColor(t, f.tertiaryContainer, s.tertiaryContainer),
            onTertiaryContainer = lerpColor(t, f.onTertiaryContainer, s.onTertiaryContainer),
            background = lerpColor(t, f.background, s.background),
            onBackground = lerpColor(t, f.onBackground, s.onBackground),
            surface = lerpColor(t, f.surface, s.surface),
            onSurface = lerpColor(t, f.onSurface, s.onSurface),
            surfaceVariant = lerpColor(t, f.surfaceVariant, s.surfaceVariant),
            onSurfaceVariant = lerpColor(t, f.onSurfaceVariant, s.onSurfaceVariant),
            surfaceTint = lerpColor(t, f.surfaceTint, s.surfaceTint),
            inverseSurface = lerpColor(t, f.inverseSurface, s.inverseSurface),
            inverseOnSurface = lerpColor(t, f.inverseOnSurface, s.inverseOnSurface),
            error = lerpColor(t, f.error, s.error),
            onError = lerpColor(t, f.onError, s.onError),
            errorContainer = lerpColor(t, f.errorContainer, s.errorContainer),
            onErrorContainer = lerpColor(t, f.onErrorContainer, s.onErrorContainer),
            outline = lerpColor(t, f.outline, s.outline),
            outlineVariant = lerpColor(t, f.outlineVariant, s.outlineVariant),
            scrim = lerpColor(t, f.scrim, s.scrim),
            surfaceBright = lerpColor(t, f.surfaceBright, s.surfaceBright),
            surfaceContainer = lerpColor(t, f.surfaceContainer, s.surfaceContainer),
            surfaceContainerHigh = lerpColor(t, f.surfaceContainerHigh, s.surfaceContainerHigh),
            surfaceContainerHighest = lerpColor(t, f.surfaceContainerHighest, s.surfaceContainerHighest),
            surfaceContainerLow = lerpColor(t, f.surfaceContainerLow, s.surfaceContainerLow),
            surfaceContainerLowest = lerpColor(t, f.surfaceContainerLowest, s.surfaceContainerLowest),
            surfaceDim = lerpColor(t, f.surfaceDim, s.surfaceDim),
        )
    }
}
