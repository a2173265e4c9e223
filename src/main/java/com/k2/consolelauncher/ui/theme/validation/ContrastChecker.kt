/*
 * Holds the fixed inputs for theme contrast checks, all kept in the companion because the private
 * constructor allows no instance. They are: the bundled dark and light schemes tagged with a
 * boolean, the role pairs to measure, the roles in focusRoles, and two lists of labelled reference
 * backdrops. A Finding pairs a path and a description with two doubles, ratio and min. Every list
 * is a fixed listOf value, so iteration order matches declaration order.
 */
package com.k2.consolelauncher.ui.theme.validation

import androidx.compose.ui.graphics.Color
import com.k2.consolelauncher.core.model.ColorRole
import com.k2.consolelauncher.ui.theme.BasicTheme

/**
 * ThemeCheck declares no members, so implementing it only gives this class that shared type.
 */
class ContrastChecker private constructor() : ThemeCheck {

    /**
     * Being a data class, two findings with equal path, ratio, min and what compare equal.
     */
    data class Finding(
        val path: String,
        val ratio: Double,
        val min: Double,
        val what: String
    )

    companion object {
        /** Bundled schemes paired with their flag. */
        val bundledSchemes = listOf(
            false to BasicTheme.darkScheme,
            true to BasicTheme.lightScheme,
        )

        /**
         * Holds exactly one role, Outline.
         */
        val focusRoles = listOf(ColorRole.Outline)

        /** Foreground/background role pairs. */
        val rolePairs = listOf(
            ColorRole.OnPrimary to ColorRole.Primary,
            ColorRole.OnPrimaryContainer to ColorRole.PrimaryContainer,
            ColorRole.OnSecondary to ColorRole.Secondary,
            ColorRole.OnSecondaryContainer to ColorRole.SecondaryContainer,
            ColorRole.OnTertiary to ColorRole.Tertiary,
            ColorRole.OnTertiaryContainer to ColorRole.TertiaryContainer,
            ColorRole.OnBackground to ColorRole.Background,
            ColorRole.OnSurface to ColorRole.Surface,
            ColorRole.OnSurfaceVariant to ColorRole.SurfaceVariant,
            ColorRole.OnError to ColorRole.Error,
            ColorRole.OnErrorContainer to ColorRole.ErrorContainer,
            ColorRole.InverseOnSurface to ColorRole.InverseSurface,
        )

        /** Reference backdrops with their labels. */
        val backdrops = listOf(
            Color.White to "white",
            Color.Black to "black",
            Color(0xFFE53935) to "red",
            Color(0xFF1E88E5) to "blue",
        )

        /**
         * Repeats the first two entries of backdrops, white and black, without red and blue.
         */
        val plainBackdrops = listOf(
            Color.White to "white",
            Color.Black to "black",
        )
    }
}
