/*
 * Turns a MaterialPalette into a Compose ColorScheme in two steps: darkScheme or lightScheme
 * passes every palette role by name into darkColorScheme or lightColorScheme, and withContainers
 * then copies the surface container ramp over the result. The two builders differ only in which
 * factory they call, so any role the palette does not supply falls back to that factory's dark or
 * light default. The JvmName pins the generated class name for Java callers.
 */
@file:JvmName("BasicThemeKt")

package com.k2.consolelauncher.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme

/**
 * Roles not listed here, such as surfaceBright, surfaceDim and the surfaceContainer family, start
 * at darkColorScheme defaults and are only replaced by withContainers.
 */
internal fun darkScheme(p: MaterialPalette): ColorScheme {
    val scheme = darkColorScheme(
        primary                = p.primary,
        onPrimary              = p.onPrimary,
        primaryContainer       = p.primaryContainer,
        onPrimaryContainer     = p.onPrimaryContainer,
        inversePrimary         = p.inversePrimary,

        secondary              = p.secondary,
        onSecondary            = p.onSecondary,
        secondaryContainer     = p.secondaryContainer,
        onSecondaryContainer   = p.onSecondaryContainer,

        tertiary               = p.tertiary,
        onTertiary             = p.onTertiary,
        tertiaryContainer      = p.tertiaryContainer,
        onTertiaryContainer    = p.onTertiaryContainer,

        background             = p.background,
        onBackground           = p.onBackground,

        surface                = p.surface,
        onSurface              = p.onSurface,
        surfaceVariant         = p.surfaceVariant,
        onSurfaceVariant       = p.onSurfaceVariant,

        surfaceTint            = p.surfaceTint,
        inverseSurface         = p.inverseSurface,
        inverseOnSurface       = p.inverseOnSurface,

        error                  = p.error,
        onError                = p.onError,
        errorContainer         = p.errorContainer,
        onErrorContainer       = p.onErrorContainer,

        outline                = p.outline,
        outlineVariant         = p.outlineVariant,
        scrim                  = p.scrim,
    )
    // The ramp goes on after construction because it is applied with copy on the finished scheme;
    // with a null ramp the factory's scheme is returned as is.
    return withContainers(scheme, p.surfaceContainers)
}

/**
 * Keeps the same argument list as darkScheme, so a role added to one builder must be added to the
 * other or the two modes drift apart.
 */
internal fun lightScheme(p: MaterialPalette): ColorScheme {
    val scheme = lightColorScheme(
        primary                = p.primary,
        onPrimary              = p.onPrimary,
        primaryContainer       = p.primaryContainer,
        onPrimaryContainer     = p.onPrimaryContainer,
        inversePrimary         = p.inversePrimary,

        secondary              = p.secondary,
        onSecondary            = p.onSecondary,
        secondaryContainer     = p.secondaryContainer,
        onSecondaryContainer   = p.onSecondaryContainer,

        tertiary               = p.tertiary,
        onTertiary             = p.onTertiary,
        tertiaryContainer      = p.tertiaryContainer,
        onTertiaryContainer    = p.onTertiaryContainer,

        background             = p.background,
        onBackground           = p.onBackground,

        surface                = p.surface,
        onSurface              = p.onSurface,
        surfaceVariant         = p.surfaceVariant,
        onSurfaceVariant       = p.onSurfaceVariant,

        surfaceTint            = p.surfaceTint,
        inverseSurface         = p.inverseSurface,
        inverseOnSurface       = p.inverseOnSurface,

        error                  = p.error,
        onError                = p.onError,
        errorContainer         = p.errorContainer,
        onErrorContainer       = p.onErrorContainer,

        outline                = p.outline,
        outlineVariant         = p.outlineVariant,
        scrim                  = p.scrim,
    )
    return withContainers(scheme, p.surfaceContainers)
}

/**
 * Applies the surface container ramp from [surfaceContainers] to [e];
 * a null ramp leaves [e] unchanged.
 */
internal fun withContainers(
    e: ColorScheme,
    surfaceContainers: SurfaceContainers?,
): ColorScheme {
    // Returning early hands back the very same instance rather than a copy. Otherwise the five
    // ramp steps always overwrite the scheme, while bright and dim are optional: a ramp with
    // bright = null and dim set keeps e.surfaceBright but replaces surfaceDim.
    if (surfaceContainers == null) return e
    return e.copy(
        surfaceBright           = surfaceContainers.bright ?: e.surfaceBright,
        surfaceDim              = surfaceContainers.dim ?: e.surfaceDim,
        surfaceContainer        = surfaceContainers.mid,
        surfaceContainerHigh    = surfaceContainers.high,
        surfaceContainerHighest = surfaceContainers.highest,
        surfaceContainerLow     = surfaceContainers.low,
        surfaceContainerLowest  = surfaceContainers.lowest,
    )
}
