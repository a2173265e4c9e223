/*
 * Builds a token tree from the current Material theme and the skin's ClTokens. The tree wraps the
 * colour scheme, typography and shapes in classes that offer many alias names, each pointing to
 * one Material role. Screens can then use whichever names they were written with and still read a
 * single theme. The wrapper getters read the wrapped scheme, typography or shapes on every access.
 */
package com.k2.consolelauncher.ui.theme

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

/**
 * The theme token tree the screens read as `LocalThemeTokens.current`: colours, type and shapes
 * taken from the current Material theme, plus the skin's [ClTokens].
 */
object LocalThemeTokens {
    /**
     * Must be read inside composition. Each read allocates a new tree and new wrappers; nothing is
     * cached.
     */
    val current: ThemeTokenTree
        @Composable
        @ReadOnlyComposable
        get() = ThemeTokenTree(
            MaterialTheme.colorScheme,
            MaterialTheme.typography,
            MaterialTheme.shapes,
            LocalClTokens.current,
        )
}

/**
 * The three wrappers and surfaces are fixed when the tree is built. colorTokens and shape return
 * the raw scheme and the same shape wrapper, not new objects.
 */
class ThemeTokenTree(
    val colorScheme: ColorScheme,
    type: Typography,
    materialShapes: Shapes,
    skin: ClTokens,
) {
    val colors = ThemeColorTokens(colorScheme)
    val colorTokens: ColorScheme get() = colorScheme
    val typography = ThemeTypeTokens(type)
    val shapes = ThemeShapeTokens(materialShapes)
    val shape: ThemeShapeTokens get() = shapes
    /**
     * Taken once from the skin tokens passed to the constructor.
     */
    val surfaces: ClSurfaces = skin.surfaces
}

/**
 * Many names share one role. For example, accent, accentColor, highlight, indicator and primary
 * all return scheme.primary. Changing one getter's role leaves its aliases unchanged.
 */
class ThemeColorTokens(private val scheme: ColorScheme) {
    val accent: Color get() = scheme.primary
    val accentColor: Color get() = scheme.primary
    val backdrop: Color get() = scheme.background
    val background: Color get() = scheme.background
    val border: Color get() = scheme.outline
    val contentColor: Color get() = scheme.onSurface
    /**
     * Dialogs use the high surface container, while panes use the mid container.
     */
    val dialogSurface: Color get() = scheme.surfaceContainerHigh
    val error: Color get() = scheme.error
    val foreground: Color get() = scheme.onBackground
    val frame: Color get() = scheme.outlineVariant
    val highlight: Color get() = scheme.primary
    val iconTint: Color get() = scheme.onSurfaceVariant
    val indicator: Color get() = scheme.primary
    val muted: Color get() = scheme.onSurfaceVariant
    val onHighlight: Color get() = scheme.onPrimary
    val onPrimary: Color get() = scheme.onPrimary
    val onPrimaryContainer: Color get() = scheme.onPrimaryContainer
    val onSurface: Color get() = scheme.onSurface
    val onSurfaceVariant: Color get() = scheme.onSurfaceVariant
    val onTertiary: Color get() = scheme.onTertiary
    val outline: Color get() = scheme.outline
    val paneBackground: Color get() = scheme.surfaceContainer
    val primary: Color get() = scheme.primary
    val primaryContainer: Color get() = scheme.primaryContainer
    val screenBackground: Color get() = scheme.background
    val scrim: Color get() = scheme.scrim
    val secondaryText: Color get() = scheme.onSurfaceVariant
    val surface: Color get() = scheme.surface
    val surfaceVariant: Color get() = scheme.surfaceVariant
    val tertiary: Color get() = scheme.tertiary
    val text: Color get() = scheme.onSurface
    val textMuted: Color get() = scheme.onSurfaceVariant
    val textPrimary: Color get() = scheme.onSurface
    val textSecondary: Color get() = scheme.onSurfaceVariant
    val title: Color get() = scheme.onSurface
}

/**
 * body and bodyMedium both return bodyMedium, and caption returns bodySmall.
 */
class ThemeTypeTokens(private val type: Typography) {
    val body: TextStyle get() = type.bodyMedium
    val bodyLarge: TextStyle get() = type.bodyLarge
    val bodyMedium: TextStyle get() = type.bodyMedium
    val bodySmall: TextStyle get() = type.bodySmall
    val caption: TextStyle get() = type.bodySmall
    /**
     * heading maps to titleLarge, while title maps to titleMedium.
     */
    val heading: TextStyle get() = type.titleLarge
    val label: TextStyle get() = type.labelLarge
    val labelLarge: TextStyle get() = type.labelLarge
    val labelSmall: TextStyle get() = type.labelSmall
    val secondaryLabel: TextStyle get() = type.labelMedium
    val subtitle: TextStyle get() = type.titleSmall
    val title: TextStyle get() = type.titleMedium
    val titleMedium: TextStyle get() = type.titleMedium
    val titleSmall: TextStyle get() = type.titleSmall
}

/**
 * card and surface use medium, panel and surfaceOpen use large, chip and control use small, and
 * dialog uses extraLarge.
 */
class ThemeShapeTokens(private val shapes: Shapes) {
    val card: Shape get() = shapes.medium
    val chip: Shape get() = shapes.small
    val control: Shape get() = shapes.small
    val dialog: Shape get() = shapes.extraLarge
    val extraLarge: Shape get() = shapes.extraLarge
    val large: Shape get() = shapes.large
    val medium: Shape get() = shapes.medium
    val panel: Shape get() = shapes.large
    /**
     * Always a circle, whatever the Material shapes hold.
     */
    val pill: Shape get() = CircleShape
    val small: Shape get() = shapes.small
    val surface: Shape get() = shapes.medium
    val surfaceOpen: Shape get() = shapes.large
}
