/*
 * Turns appearance settings and a theme pack's tokens into a Material 3 colour scheme, shape set
 * and typography, then provides them to content along with app tokens and dark and reduced-motion
 * flags. Colour runs in a fixed order: the effective mode picks a base scheme from fixed, custom,
 * OLED or system dynamic colours. Pack colour overrides are folded onto that base, and the result
 * is animated unless reduced motion is on. Shapes, typography and app tokens are each memoised on
 * the inputs they read. A standalone helper picks black or white for text over any colour by
 * comparing contrast ratios.
 */
@file:JvmName("ThemeKt")

package com.k2.consolelauncher.ui.theme

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.k2.consolelauncher.core.model.AppearanceSettings
import com.k2.consolelauncher.core.model.ColorRole
import com.k2.consolelauncher.core.model.PackMode
import com.k2.consolelauncher.core.model.ThemeMode
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MotionScheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalContext

/**
 * Whether the theme is dark. Outside applyAppearanceTheme this local resolves to false.
 */
val LocalDarkTheme = staticCompositionLocalOf { false }

/**
 * Resolves the effective theme mode, dark flag and colour scheme, memoises shapes, typography and
 * app tokens, and wraps content in MaterialTheme plus LocalClTokens, LocalDarkTheme and
 * LocalReducedMotion. For mode, a pack whose modes list holds exactly one distinct value wins over
 * settings.theme. For example, [Dark, Dark] reduces to {Dark} and forces ThemeMode.Dark. [Dark,
 * Light], an empty list or a null list falls back to settings.theme. Any single mode other than
 * PackMode.Dark becomes ThemeMode.Light.
 */
@Composable
fun applyAppearanceTheme(
    settings: AppearanceSettings,
    forceDark: Boolean,
    highContrast: Boolean,
    dynamicColor: Boolean,
    lookup: PackFontLookup,
    content: @Composable () -> Unit,
) {
    // Custom colours are read in Custom mode for the dark test, the scheme build and the strength
    // override.
    val customColors = settings.customTheme
    // Pack tokens drive mode, colour overrides, shapes, typography and app tokens.
    val theme = settings.themeTokens
    // Derive ThemeMode from theme tokens when the pack declares a single mode, otherwise fall back to settings.theme
    val effectiveTheme = theme.modes?.let { m ->
        val firstEntry = m.toSet().singleOrNull()
        // Yields null unless the set has exactly one element, which sends the elvis below to
        // settings.theme.
        firstEntry?.let { if (it == PackMode.Dark) ThemeMode.Dark else ThemeMode.Light }
    } ?: settings.theme
    // Read during composition because the dynamic branches below pass it to getColor and the
    // dynamic scheme builders.
    val context = LocalContext.current
    // The dark flag decides which pack override map applies and is published through
    // LocalDarkTheme. It is also passed to buildClTokens, so it must agree with the scheme chosen
    // below.
    val darkTheme = when (effectiveTheme) {
        // In System mode, darkness follows the highContrast parameter, the same flag that picks
        // dark variants in the System scheme branch.
        ThemeMode.System -> highContrast
        ThemeMode.Dark -> true
        ThemeMode.Light -> false
        // Luminance runs from 0 to 1. A black surface (0) counts as dark and a white surface (1)
        // as light, with 0.5 as the cut-off.
        ThemeMode.Custom -> Color(customColors.surface).luminance() < 0.5f
        // OLED mode is always dark, matching oledDarkScheme below.
        ThemeMode.Oled -> true
        else -> highContrast
    }
    // Only Custom mode swaps in the user's strength. Every later consumer (overrides, shapes,
    // type, buildClTokens) reads effectiveTokens, so the change reaches all of them.
    val effectiveTokens = if (effectiveTheme == ThemeMode.Custom) {
        theme.copy(strength = customColors.strength)
    } else theme
    // Feeds both the motion spec key and LocalReducedMotion, so animation and content see the same
    // value.
    val reducedMotion = rememberSystemReducedMotion()

    // Any ThemeMode not handled here falls to the else branch, which picks the Switchroot dark or
    // light scheme by highContrast, as forceDark does in System mode.
    val targetScheme = when (effectiveTheme) {
        // Fixed schemes ignore highContrast and dynamic colour.
        ThemeMode.Dark -> BasicTheme.darkScheme
        ThemeMode.Light -> BasicTheme.lightScheme
        // Built from the same custom colours whose surface luminance set darkTheme above.
        ThemeMode.Custom -> buildColorScheme(customColors)
        // System mode tries forceDark first, then dynamic colour, then the basic schemes.
        ThemeMode.System -> {
            // forceDark bypasses dynamic colour entirely, even on devices that support it.
            if (forceDark) {
                // highContrast only chooses between the dark and light Switchroot schemes here.
                if (highContrast) SwitchrootTheme.darkColorScheme else SwitchrootTheme.lightColorScheme
            } else {
                // Conditions are tested in order, so dynamic colour wins whenever it is enabled
                // and supported.
                when {
                    // The dynamic scheme builders and system colour resources need API 31 (S).
                    // Below that, or with dynamicColor off, control drops to the highContrast
                    // check.
                    dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                        // The dark dynamic scheme is the only branch whose container pairs go
                        // through polarityScheme; the light branch is used as built.
                        if (highContrast) {
                            // On API 34 and above, every role comes straight from system colour
                            // resources, including surface container and fixed roles. The inverse
                            // roles are filled from their light counterparts, and surfaceTint
                            // reuses the primary colour.
                            val dynamic = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                // The fixed roles have no dark or light suffix, so this block and
                                // the light block read the same resources for them.
                                darkColorScheme(
                                    primary = Color(context.getColor(android.R.color.system_primary_dark)),
                                    onPrimary = Color(context.getColor(android.R.color.system_on_primary_dark)),
                                    primaryContainer = Color(context.getColor(android.R.color.system_primary_container_dark)),
                                    onPrimaryContainer = Color(context.getColor(android.R.color.system_on_primary_container_dark)),
                                    inversePrimary = Color(context.getColor(android.R.color.system_primary_light)),
                                    secondary = Color(context.getColor(android.R.color.system_secondary_dark)),
                                    onSecondary = Color(context.getColor(android.R.color.system_on_secondary_dark)),
                                    secondaryContainer = Color(context.getColor(android.R.color.system_secondary_container_dark)),
                                    onSecondaryContainer = Color(context.getColor(android.R.color.system_on_secondary_container_dark)),
                                    tertiary = Color(context.getColor(android.R.color.system_tertiary_dark)),
                                    onTertiary = Color(context.getColor(android.R.color.system_on_tertiary_dark)),
                                    tertiaryContainer = Color(context.getColor(android.R.color.system_tertiary_container_dark)),
                                    onTertiaryContainer = Color(context.getColor(android.R.color.system_on_tertiary_container_dark)),
                                    background = Color(context.getColor(android.R.color.system_background_dark)),
                                    onBackground = Color(context.getColor(android.R.color.system_on_background_dark)),
                                    surface = Color(context.getColor(android.R.color.system_surface_dark)),
                                    onSurface = Color(context.getColor(android.R.color.system_on_surface_dark)),
                                    surfaceVariant = Color(context.getColor(android.R.color.system_surface_variant_dark)),
                                    onSurfaceVariant = Color(context.getColor(android.R.color.system_on_surface_variant_dark)),
                                    surfaceTint = Color(context.getColor(android.R.color.system_primary_dark)),
                                    inverseSurface = Color(context.getColor(android.R.color.system_surface_light)),
                                    inverseOnSurface = Color(context.getColor(android.R.color.system_on_surface_light)),
                                    outline = Color(context.getColor(android.R.color.system_outline_dark)),
                                    outlineVariant = Color(context.getColor(android.R.color.system_outline_variant_dark)),
                                    surfaceBright = Color(context.getColor(android.R.color.system_surface_bright_dark)),
                                    surfaceContainer = Color(context.getColor(android.R.color.system_surface_container_dark)),
                                    surfaceContainerHigh = Color(context.getColor(android.R.color.system_surface_container_high_dark)),
                                    surfaceContainerHighest = Color(context.getColor(android.R.color.system_surface_container_highest_dark)),
                                    surfaceContainerLow = Color(context.getColor(android.R.color.system_surface_container_low_dark)),
                                    surfaceContainerLowest = Color(context.getColor(android.R.color.system_surface_container_lowest_dark)),
                                    surfaceDim = Color(context.getColor(android.R.color.system_surface_dim_dark)),
                                    primaryFixed = Color(context.getColor(android.R.color.system_primary_fixed)),
                                    primaryFixedDim = Color(context.getColor(android.R.color.system_primary_fixed_dim)),
                                    onPrimaryFixed = Color(context.getColor(android.R.color.system_on_primary_fixed)),
                                    onPrimaryFixedVariant = Color(context.getColor(android.R.color.system_on_primary_fixed_variant)),
                                    secondaryFixed = Color(context.getColor(android.R.color.system_secondary_fixed)),
                                    secondaryFixedDim = Color(context.getColor(android.R.color.system_secondary_fixed_dim)),
                                    onSecondaryFixed = Color(context.getColor(android.R.color.system_on_secondary_fixed)),
                                    onSecondaryFixedVariant = Color(context.getColor(android.R.color.system_on_secondary_fixed_variant)),
                                    tertiaryFixed = Color(context.getColor(android.R.color.system_tertiary_fixed)),
                                    tertiaryFixedDim = Color(context.getColor(android.R.color.system_tertiary_fixed_dim)),
                                    onTertiaryFixed = Color(context.getColor(android.R.color.system_on_tertiary_fixed)),
                                    onTertiaryFixedVariant = Color(context.getColor(android.R.color.system_on_tertiary_fixed_variant)),
                                )
                            } else {
                                // Below API 34, Compose derives the dark dynamic scheme from the
                                // context instead.
                                dynamicDarkColorScheme(context)
                            }
                            // Container pairs whose polarity needs correcting get replaced; others stay as-is
                            val primaryPair = polarityScheme(
                                dynamic.primary, dynamic.primaryContainer, dynamic.onPrimaryContainer,
                            )
                            // Same rule as primary: a null result keeps the original secondary
                            // container colours.
                            val secondaryPair = polarityScheme(
                                dynamic.secondary, dynamic.secondaryContainer, dynamic.onSecondaryContainer,
                            )
                            // Same rule for tertiary: first replaces the container, second
                            // replaces its on-colour.
                            val tertiaryPair = polarityScheme(
                                dynamic.tertiary, dynamic.tertiaryContainer, dynamic.onTertiaryContainer,
                            )
                            // With all three results null, the dynamic scheme is returned as the
                            // same instance with no copy.
                            if (primaryPair != null || secondaryPair != null || tertiaryPair != null) {
                                // Each slot falls back to the dynamic value independently. For
                                // example, a non-null primaryPair with null others changes only
                                // the two primary container roles.
                                dynamic.copy(
                                    primaryContainer = primaryPair?.first ?: dynamic.primaryContainer,
                                    onPrimaryContainer = primaryPair?.second ?: dynamic.onPrimaryContainer,
                                    secondaryContainer = secondaryPair?.first ?: dynamic.secondaryContainer,
                                    onSecondaryContainer = secondaryPair?.second ?: dynamic.onSecondaryContainer,
                                    tertiaryContainer = tertiaryPair?.first ?: dynamic.tertiaryContainer,
                                    onTertiaryContainer = tertiaryPair?.second ?: dynamic.onTertiaryContainer,
                                )
                            } else dynamic
                        } else {
                            // Mirror of the dark branch for API 34 and above, with inverse roles
                            // taken from the dark resources and no polarity pass.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                // surfaceTint again equals primary, here the light primary.
                                lightColorScheme(
                                    primary = Color(context.getColor(android.R.color.system_primary_light)),
                                    onPrimary = Color(context.getColor(android.R.color.system_on_primary_light)),
                                    primaryContainer = Color(context.getColor(android.R.color.system_primary_container_light)),
                                    onPrimaryContainer = Color(context.getColor(android.R.color.system_on_primary_container_light)),
                                    inversePrimary = Color(context.getColor(android.R.color.system_primary_dark)),
                                    secondary = Color(context.getColor(android.R.color.system_secondary_light)),
                                    onSecondary = Color(context.getColor(android.R.color.system_on_secondary_light)),
                                    secondaryContainer = Color(context.getColor(android.R.color.system_secondary_container_light)),
                                    onSecondaryContainer = Color(context.getColor(android.R.color.system_on_secondary_container_light)),
                                    tertiary = Color(context.getColor(android.R.color.system_tertiary_light)),
                                    onTertiary = Color(context.getColor(android.R.color.system_on_tertiary_light)),
                                    tertiaryContainer = Color(context.getColor(android.R.color.system_tertiary_container_light)),
                                    onTertiaryContainer = Color(context.getColor(android.R.color.system_on_tertiary_container_light)),
                                    background = Color(context.getColor(android.R.color.system_background_light)),
                                    onBackground = Color(context.getColor(android.R.color.system_on_background_light)),
                                    surface = Color(context.getColor(android.R.color.system_surface_light)),
                                    onSurface = Color(context.getColor(android.R.color.system_on_surface_light)),
                                    surfaceVariant = Color(context.getColor(android.R.color.system_surface_variant_light)),
                                    onSurfaceVariant = Color(context.getColor(android.R.color.system_on_surface_variant_light)),
                                    surfaceTint = Color(context.getColor(android.R.color.system_primary_light)),
                                    inverseSurface = Color(context.getColor(android.R.color.system_surface_dark)),
                                    inverseOnSurface = Color(context.getColor(android.R.color.system_on_surface_dark)),
                                    outline = Color(context.getColor(android.R.color.system_outline_light)),
                                    outlineVariant = Color(context.getColor(android.R.color.system_outline_variant_light)),
                                    surfaceBright = Color(context.getColor(android.R.color.system_surface_bright_light)),
                                    surfaceContainer = Color(context.getColor(android.R.color.system_surface_container_light)),
                                    surfaceContainerHigh = Color(context.getColor(android.R.color.system_surface_container_high_light)),
                                    surfaceContainerHighest = Color(context.getColor(android.R.color.system_surface_container_highest_light)),
                                    surfaceContainerLow = Color(context.getColor(android.R.color.system_surface_container_low_light)),
                                    surfaceContainerLowest = Color(context.getColor(android.R.color.system_surface_container_lowest_light)),
                                    surfaceDim = Color(context.getColor(android.R.color.system_surface_dim_light)),
                                    primaryFixed = Color(context.getColor(android.R.color.system_primary_fixed)),
                                    primaryFixedDim = Color(context.getColor(android.R.color.system_primary_fixed_dim)),
                                    onPrimaryFixed = Color(context.getColor(android.R.color.system_on_primary_fixed)),
                                    onPrimaryFixedVariant = Color(context.getColor(android.R.color.system_on_primary_fixed_variant)),
                                    secondaryFixed = Color(context.getColor(android.R.color.system_secondary_fixed)),
                                    secondaryFixedDim = Color(context.getColor(android.R.color.system_secondary_fixed_dim)),
                                    onSecondaryFixed = Color(context.getColor(android.R.color.system_on_secondary_fixed)),
                                    onSecondaryFixedVariant = Color(context.getColor(android.R.color.system_on_secondary_fixed_variant)),
                                    tertiaryFixed = Color(context.getColor(android.R.color.system_tertiary_fixed)),
                                    tertiaryFixedDim = Color(context.getColor(android.R.color.system_tertiary_fixed_dim)),
                                    onTertiaryFixed = Color(context.getColor(android.R.color.system_on_tertiary_fixed)),
                                    onTertiaryFixedVariant = Color(context.getColor(android.R.color.system_on_tertiary_fixed_variant)),
                                )
                            } else {
                                // Below API 34, Compose builds the light dynamic scheme from the
                                // context.
                                dynamicLightColorScheme(context)
                            }
                        }
                    }
                    // Reached when dynamic colour is off or the API is below 31. highContrast
                    // picks the basic dark scheme, otherwise the basic light one.
                    highContrast -> BasicTheme.darkScheme
                    else -> BasicTheme.lightScheme
                }
            }
        }
        // OLED ignores highContrast and dynamic colour.
        ThemeMode.Oled -> oledDarkScheme
        else -> if (highContrast) SwitchrootTheme.darkColorScheme else SwitchrootTheme.lightColorScheme
    }

    // Apply color overrides from theme tokens on top of the base mode scheme
    val colors = effectiveTokens.colors
    // The override map is chosen by darkTheme rather than by the mode. A Custom theme with a dark
    // surface therefore uses colors.dark. If colors or the chosen map is null, the fold below
    // returns targetScheme unchanged.
    val overrideColors = if (darkTheme) colors?.dark else colors?.light
    // Each entry is applied to the scheme produced by the previous one, starting from
    // targetScheme. An entry whose key ColorRole.fromKey does not recognise is skipped and leaves
    // the scheme as it was.
    val resolvedModeScheme = (overrideColors ?: emptyMap()).entries.fold(targetScheme) { scheme, (roleKey, hex) ->
        val role = ColorRole.fromKey(roleKey) ?: return@fold scheme
        // A hex string that parseHexColor rejects skips only that entry; the fold continues with
        // the rest.
        val color = parseHexColor(hex) ?: return@fold scheme
        // The returned scheme becomes the accumulator for the next entry.
        withColorRole(scheme, role, color)
    }

    // Reduced motion switches scheme changes from animated to immediate
    val motionSpec = remember(reducedMotion) {
        // Keyed on reducedMotion, so the spec is rebuilt only when that flag flips. The null case
        // is passed straight to animateColorScheme.
        if (reducedMotion) null else MotionScheme.expressive().slowEffectsSpec<Float>()
    }
    // Overrides are resolved before animation, so pack colours transition along with the base
    // scheme. The result feeds both MaterialTheme and buildClTokens.
    val colorScheme = animateColorScheme(resolvedModeScheme, motionSpec)

    // Recomputed only when effectiveTokens changes. A Custom-mode strength change counts as a
    // change because it produces a new copy.
    val shapeTokens = remember(effectiveTokens) {
        // A null shapes block sends every slot to the default pack's value.
        val sp = effectiveTokens.shapes
        // The default pack must declare shapes; the !! throws if it does not.
        val defaultShapes = ClDefaultThemePack.theme.shapes!!
        // Each of the eight slots resolves on its own, so a pack may set some sizes and inherit
        // the rest.
        Shapes(
            extraSmall = resolveShape(sp?.extraSmall, defaultShapes.extraSmall),
            small = resolveShape(sp?.small, defaultShapes.small),
            medium = resolveShape(sp?.medium, defaultShapes.medium),
            large = resolveShape(sp?.large, defaultShapes.large),
            largeIncreased = resolveShape(sp?.largeIncreased, defaultShapes.largeIncreased),
            extraLarge = resolveShape(sp?.extraLarge, defaultShapes.extraLarge),
            extraLargeIncreased = resolveShape(sp?.extraLargeIncreased, defaultShapes.extraLargeIncreased),
            extraExtraLarge = resolveShape(sp?.extraExtraLarge, defaultShapes.extraExtraLarge),
        )
    }

    // Pack type groups restyle the baseline roles; emphasized roles keep the defaults
    val typeRoles = remember(effectiveTokens, lookup) {
        // AppTypography is the baseline for every role and is returned unchanged when the pack has
        // no type block.
        val defaultRoles = AppTypography
        // Each type group restyles the large, medium and small roles of one family. For example,
        // type.display is applied to displayLarge, displayMedium and displaySmall.
        val type = effectiveTokens.type
        // A null type block skips construction and reuses AppTypography as is.
        if (type != null) {
            // Arguments are positional: fifteen baseline roles followed by fifteen emphasized
            // roles. Reordering them would assign styles to the wrong roles.
            Typography(
                applyTypeGroup(defaultRoles.displayLarge, lookup, type.display),
                applyTypeGroup(defaultRoles.displayMedium, lookup, type.display),
                applyTypeGroup(defaultRoles.displaySmall, lookup, type.display),
                applyTypeGroup(defaultRoles.headlineLarge, lookup, type.headline),
                applyTypeGroup(defaultRoles.headlineMedium, lookup, type.headline),
                applyTypeGroup(defaultRoles.headlineSmall, lookup, type.headline),
                applyTypeGroup(defaultRoles.titleLarge, lookup, type.title),
                applyTypeGroup(defaultRoles.titleMedium, lookup, type.title),
                applyTypeGroup(defaultRoles.titleSmall, lookup, type.title),
                applyTypeGroup(defaultRoles.bodyLarge, lookup, type.body),
                applyTypeGroup(defaultRoles.bodyMedium, lookup, type.body),
                applyTypeGroup(defaultRoles.bodySmall, lookup, type.body),
                applyTypeGroup(defaultRoles.labelLarge, lookup, type.label),
                applyTypeGroup(defaultRoles.labelMedium, lookup, type.label),
                applyTypeGroup(defaultRoles.labelSmall, lookup, type.label),
                defaultRoles.displayLargeEmphasized,
                defaultRoles.displayMediumEmphasized,
                defaultRoles.displaySmallEmphasized,
                defaultRoles.headlineLargeEmphasized,
                defaultRoles.headlineMediumEmphasized,
                defaultRoles.headlineSmallEmphasized,
                defaultRoles.titleLargeEmphasized,
                defaultRoles.titleMediumEmphasized,
                defaultRoles.titleSmallEmphasized,
                defaultRoles.bodyLargeEmphasized,
                defaultRoles.bodyMediumEmphasized,
                defaultRoles.bodySmallEmphasized,
                defaultRoles.labelLargeEmphasized,
                defaultRoles.labelMediumEmphasized,
                defaultRoles.labelSmallEmphasized,
            )
        } else defaultRoles
    }

    // Keyed on the animated colorScheme, so tokens are rebuilt whenever it yields a different
    // scheme. They are also rebuilt when the tokens, the font lookup or the dark flag change.
    val tokens = remember(effectiveTokens, colorScheme, lookup, darkTheme) {
        buildClTokens(effectiveTokens, colorScheme, lookup, darkTheme)
    }

    // The expressive motion scheme is passed regardless of reducedMotion. Reduced motion only
    // removes the colour animation spec and is exposed through LocalReducedMotion.
    MaterialTheme(colorScheme, MotionScheme.expressive(), shapeTokens, typeRoles) {
        // The locals sit inside MaterialTheme, so content sees the Material theme and these values
        // together. LocalDarkTheme carries the computed flag, not a value read back from the
        // scheme.
        CompositionLocalProvider(
            LocalClTokens provides tokens,
            LocalDarkTheme provides darkTheme,
            LocalReducedMotion provides reducedMotion,
            content = content,
        )
    }
}

/** Returns white or black, whichever contrasts more with the given color. */
fun contrastingColor(color: Color): Color {
    // Adding 0.05 gives the colour's side of the contrast ratio (lighter + 0.05) / (darker +
    // 0.05). Here white contributes 1.05 and black 0.05.
    val d = color.luminance() + 0.05
    // Picks white when its ratio is at least black's, so ties go to white. At luminance 0.2, d =
    // 0.25, giving 4.2 against 5.0, so the result is black. At 0.1, d = 0.15, giving 7.0 against
    // 3.0, so the result is white.
    return if (1.05 / d >= d / 0.05) Color.White else Color.Black
}
