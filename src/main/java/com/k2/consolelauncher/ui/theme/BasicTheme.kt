/*
 * Holds the app's fixed light and dark Material 3 color schemes. Each is built once, when the
 * object is first accessed, by passing a MaterialPalette through lightScheme or darkScheme. Those
 * functions copy every palette role into Compose's own factory and then lay the five-step surface
 * container ramp over the result with withContainers. The two palettes mirror each other: the
 * light scheme's inversePrimary is the dark scheme's primary and the reverse, so inverse surfaces
 * in either mode pick up the other mode's accent.
 */
package com.k2.consolelauncher.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Both schemes are plain vals, so every read returns the same ColorScheme instance and nothing
 * here reacts to system settings; choosing between them is left to the caller.
 */
object BasicTheme {
    private val accent = Color(0xFF5C8FFF)

    /**
     * surfaceTint repeats primary (0xFF1558C6), so tonal elevation tints light surfaces with the
     * primary blue. The ramp climbs from pure white at lowest to 0xFFE5E4E9 at highest, each step
     * a little darker than the last. bright and dim are not passed here, so withContainers takes
     * them from SurfaceContainers and falls back to lightColorScheme's own values where they are
     * null.
     */
    val lightScheme: ColorScheme = lightScheme(
        MaterialPalette(
            // ── primary / secondary / tertiary families ──
            primary                = Color(0xFF1558C6),
            onPrimary              = Color(0xFFFFFFFF),
            primaryContainer       = Color(0xFFD9E2FF),
            onPrimaryContainer     = Color(0xFF001946),
            secondary              = Color(0xFF585E71),
            onSecondary            = Color(0xFFFFFFFF),
            secondaryContainer     = Color(0xFFDCE2F9),
            onSecondaryContainer   = Color(0xFF151B2C),
            tertiary               = Color(0xFF7B5900),
            onTertiary             = Color(0xFFFFFFFF),
            tertiaryContainer      = Color(0xFFFFDEA0),
            onTertiaryContainer    = Color(0xFF2E1500),

            // ── error family ──
            error                  = errorLight,
            errorContainer         = errorContainerLight,
            onError                = Color(0xFFFFFFFF),
            onErrorContainer       = onErrorContainerLight,

            // ── backgrounds ──
            background             = Color(0xFFFEFBFF),
            onBackground           = Color(0xFF1B1B1F),
            surface                = Color(0xFFFEFBFF),
            onSurface              = Color(0xFF1B1B1F),
            surfaceVariant         = Color(0xFFE1E2EC),
            onSurfaceVariant       = Color(0xFF44464F),
            outline                = Color(0xFF757780),
            inverseOnSurface       = Color(0xFFF2F0F4),
            inverseSurface         = Color(0xFF303034),
            inversePrimary         = Color(0xFFB1C6FF),
            surfaceTint            = Color(0xFF1558C6),
            outlineVariant         = Color(0xFFC5C6D0),
            scrim                  = Color(0xFF000000),

            // ── surface containers ──
            surfaceContainers = SurfaceContainers(
                lowest  = Color(0xFFFFFFFF),
                low     = Color(0xFFF7F5FA),
                mid     = Color(0xFFF1EFF4),
                high    = Color(0xFFEBE9EE),
                highest = Color(0xFFE5E4E9),
            ),
        ),
    )

    /**
     * The dark ramp runs the other way, from 0xFF151518 at lowest up to 0xFF39393D at highest, so
     * the higher containers sit lighter than the 0xFF1B1B1F background and surface. surfaceTint
     * again equals primary, here the light blue 0xFFB1C6FF.
     */
    val darkScheme: ColorScheme = darkScheme(
        MaterialPalette(
            // ── primary / secondary / tertiary families ──
            primary                = Color(0xFFB1C6FF),
            onPrimary              = Color(0xFF002C70),
            primaryContainer       = Color(0xFF00419D),
            onPrimaryContainer     = Color(0xFFD9E2FF),
            secondary              = Color(0xFFC0C6DC),
            onSecondary            = Color(0xFF2A3042),
            secondaryContainer     = Color(0xFF404659),
            onSecondaryContainer   = Color(0xFFDCE2F9),
            tertiary               = Color(0xFFF3BF48),
            onTertiary             = Color(0xFF432C00),
            tertiaryContainer      = Color(0xFF5E4200),
            onTertiaryContainer    = Color(0xFFFFDEA0),

            // ── error family ──
            error                  = Color(0xFFFFB4AB),
            errorContainer         = Color(0xFF93000A),
            onError                = Color(0xFF690005),
            onErrorContainer       = errorContainerLight,

            // ── backgrounds ──
            background             = Color(0xFF1B1B1F),
            onBackground           = Color(0xFFE4E2E6),
            surface                = Color(0xFF1B1B1F),
            onSurface              = Color(0xFFE4E2E6),
            surfaceVariant         = Color(0xFF44464F),
            onSurfaceVariant       = Color(0xFFC5C6D0),
            outline                = Color(0xFF8F9099),
            inverseOnSurface       = Color(0xFF1B1B1F),
            inverseSurface         = Color(0xFFE4E2E6),
            inversePrimary         = Color(0xFF1558C6),
            surfaceTint            = Color(0xFFB1C6FF),
            outlineVariant         = Color(0xFF44464F),
            scrim                  = Color(0xFF000000),

            // ── surface containers ──
            surfaceContainers = SurfaceContainers(
                lowest  = Color(0xFF151518),
                low     = Color(0xFF1F1F23),
                mid     = Color(0xFF242428),
                high    = Color(0xFF2E2E32),
                highest = Color(0xFF39393D),
            ),
        ),
    )
}
