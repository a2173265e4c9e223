package com.k2.consolelauncher.ui.theme

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.k2.consolelauncher.core.model.AppearanceSettings
import com.k2.consolelauncher.core.model.ColorRole
import com.k2.consolelauncher.core.model.PackMode
import com.k2.consolelauncher.core.model.ThemeMode
import unnamed.Color
import unnamed.ColorResourceHelper
import unnamed.CompositionLocalProvider
import unnamed.LocalContext
import unnamed.MaterialTheme
import unnamed.Shapes
import unnamed.SpringSpecs
import unnamed.StaticProvidableCompositionLocal
import unnamed.Typography
import unnamed.darkColorScheme
import unnamed.dynamicTonalPalette
import unnamed.lightColorScheme
import unnamed.luminance

/**
 * Outside applyAppearanceTheme this local resolves to null, so readers must handle a missing
 * theme.
 */
val themeSpec = StaticProvidableCompositionLocal<ClTokens?> { null }

@Composable
fun applyAppearanceTheme(
    settings: AppearanceSettings,
    forceDark: Boolean,
    highContrast: Boolean,
    dynamicColor: Boolean,
    lookup: PackFontLookup,
    content: @Composable () -> Unit,
) {
    val customColors = settings.customTheme
    val theme = settings.themeTokens
    // Derive ThemeMode from theme tokens when available, otherwise fall back to settings.theme
    val effectiveTheme = theme.modes?.let { m ->
        val firstEntry = m.toSet().sorted().firstOrNull()
        firstEntry?.let { if (it == PackMode.Dark) ThemeMode.Dark else ThemeMode.Light }
    } ?: settings.theme
    val context = LocalContext.current
    val darkTheme = when (effectiveTheme) {
        // Under System, the dark flag follows highContrast, not forceDark. That same flag later
        // picks the override set and is published as LocalDarkTheme, so it must stay in step with
        // the scheme branches below.
        ThemeMode.System -> highContrast
        ThemeMode.Dark -> true
        ThemeMode.Light -> false
        // A custom theme counts as dark when its surface colour's luminance is below 0.5. For
        // example, a surface of luminance 0.2 gives dark, and one of 0.7 gives light.
        ThemeMode.Custom -> Color(customColors.surface).luminance() < 0.5f
        ThemeMode.Oled -> true
        else -> highContrast
    }
    // Only Custom replaces the pack's strength, taking it from the custom colours. Every other
    // mode keeps the tokens unchanged.
    val effectiveTokens = if (effectiveTheme == ThemeMode.Custom) {
        theme.copy(strength = customColors.strength)
    } else theme
    // Reduced motion is read from the system, not from the settings. It is also published to
    // content through LocalReducedMotion.
    val reducedMotion = rememberSystemReducedMotion()

    // The scheme is picked by effectiveTheme, while the overrides below are picked by darkTheme.
    // Changing either mapping on its own can put light overrides on a dark base or the reverse.
    val targetScheme = when (effectiveTheme) {
        ThemeMode.Dark -> BasicTheme.darkScheme
        ThemeMode.Light -> BasicTheme.lightScheme
        ThemeMode.Custom -> buildColorScheme(customColors)
        ThemeMode.System -> {
            // With forceDark set, the dynamic-colour branch is skipped entirely and highContrast
            // alone chooses between the two SwitchrootTheme schemes.
            if (forceDark) {
                if (highContrast) SwitchrootTheme.darkColorScheme else SwitchrootTheme.lightColorScheme
            } else {
                when {
                    // Dynamic colour needs API 31 (S). With dynamicColor off, or on older
                    // releases, the fallback cases below apply instead.
                    dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
                        if (highContrast) {
                            // On API 34 (UPSIDE_DOWN_CAKE) and later, every role comes straight
                            // from the system colour resources. Earlier dynamic-capable releases
                            // build the roles from tonal palette steps instead.
                            val dynamic = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                darkColorScheme(
                                    primary = ColorResourceHelper.getColor(context, android.R.color.system_primary_dark),
                                    onPrimary = ColorResourceHelper.getColor(context, android.R.color.system_on_primary_dark),
                                    primaryContainer = ColorResourceHelper.getColor(context, android.R.color.system_primary_container_dark),
                                    onPrimaryContainer = ColorResourceHelper.getColor(context, android.R.color.system_on_primary_container_dark),
                                    inversePrimary = ColorResourceHelper.getColor(context, android.R.color.system_primary_light),
                                    secondary = ColorResourceHelper.getColor(context, android.R.color.system_secondary_dark),
                                    onSecondary = ColorResourceHelper.getColor(context, android.R.color.system_on_secondary_dark),
                                    secondaryContainer = ColorResourceHelper.getColor(context, android.R.color.system_secondary_container_dark),
                                    onSecondaryContainer = ColorResourceHelper.getColor(context, android.R.color.system_on_secondary_container_dark),
                                    tertiary = ColorResourceHelper.getColor(context, android.R.color.system_tertiary_dark),
                                    onTertiary = ColorResourceHelper.getColor(context, android.R.color.system_on_tertiary_dark),
                                    tertiaryContainer = ColorResourceHelper.getColor(context, android.R.color.system_tertiary_container_dark),
                                    onTertiaryContainer = ColorResourceHelper.getColor(context, android.R.color.system_on_tertiary_container_dark),
                                    background = ColorResourceHelper.getColor(context, android.R.color.system_background_dark),
                                    onBackground = ColorResourceHelper.getColor(context, android.R.color.system_on_background_dark),
                                    surface = ColorResourceHelper.getColor(context, android.R.color.system_surface_dark),
                                    onSurface = ColorResourceHelper.getColor(context, android.R.color.system_on_surface_dark),
                                    surfaceVariant = ColorResourceHelper.getColor(context, android.R.color.system_surface_variant_dark),
                                    onSurfaceVariant = ColorResourceHelper.getColor(context, android.R.color.system_on_surface_variant_dark),
                                    surfaceTint = ColorResourceHelper.getColor(context, android.R.color.system_primary_dark),
                                    inverseSurface = ColorResourceHelper.getColor(context, android.R.color.system_surface_light),
                                    inverseOnSurface = ColorResourceHelper.getColor(context, android.R.color.system_on_surface_light),
                                    outline = ColorResourceHelper.getColor(context, android.R.color.system_outline_dark),
                                    outlineVariant = ColorResourceHelper.getColor(context, android.R.color.system_outline_variant_dark),
                                    surfaceBright = ColorResourceHelper.getColor(context, android.R.color.system_surface_bright_dark),
                                    surfaceContainer = ColorResourceHelper.getColor(context, android.R.color.system_surface_container_dark),
                                    surfaceContainerHigh = ColorResourceHelper.getColor(context, android.R.color.system_surface_container_high_dark),
                                    surfaceContainerHighest = ColorResourceHelper.getColor(context, android.R.color.system_surface_container_highest_dark),
                                    surfaceContainerLow = ColorResourceHelper.getColor(context, android.R.color.system_surface_container_low_dark),
                                    surfaceContainerLowest = ColorResourceHelper.getColor(context, android.R.color.system_surface_container_lowest_dark),
                                    surfaceDim = ColorResourceHelper.getColor(context, android.R.color.system_surface_dim_dark),
                                    primaryFixed = ColorResourceHelper.getColor(context, android.R.color.system_primary_fixed),
                                    primaryFixedDim = ColorResourceHelper.getColor(context, android.R.color.system_primary_fixed_dim),
                                    onPrimaryFixed = ColorResourceHelper.getColor(context, android.R.color.system_on_primary_fixed),
                                    onPrimaryFixedVariant = ColorResourceHelper.getColor(context, android.R.color.system_on_primary_fixed_variant),
                                    secondaryFixed = ColorResourceHelper.getColor(context, android.R.color.system_secondary_fixed),
                                    secondaryFixedDim = ColorResourceHelper.getColor(context, android.R.color.system_secondary_fixed_dim),
                                    onSecondaryFixed = ColorResourceHelper.getColor(context, android.R.color.system_on_secondary_fixed),
                                    onSecondaryFixedVariant = ColorResourceHelper.getColor(context, android.R.color.system_on_secondary_fixed_variant),
                                    tertiaryFixed = ColorResourceHelper.getColor(context, android.R.color.system_tertiary_fixed),
                                    tertiaryFixedDim = ColorResourceHelper.getColor(context, android.R.color.system_tertiary_fixed_dim),
                                    onTertiaryFixed = ColorResourceHelper.getColor(context, android.R.color.system_on_tertiary_fixed),
                                    onTertiaryFixedVariant = ColorResourceHelper.getColor(context, android.R.color.system_on_tertiary_fixed_variant),
                                )
                            } else {
                                // On this path the dark roles come from fixed tonal steps. For
                                // example, primary uses step 80 on primary step 20, and surfaces
                                // use neutral steps 4 to 24.
                                val v = dynamicTonalPalette(context)
                                darkColorScheme(
                                    primary = v.primary80, onPrimary = v.primary20, primaryContainer = v.primary30,
                                    onPrimaryContainer = v.primary90, inversePrimary = v.primary40,
                                    secondary = v.secondary80, onSecondary = v.secondary20,
                                    secondaryContainer = v.secondary30, onSecondaryContainer = v.secondary90,
                                    tertiary = v.tertiary80, onTertiary = v.tertiary20,
                                    tertiaryContainer = v.tertiary30, onTertiaryContainer = v.tertiary90,
                                    background = v.neutral6, onBackground = v.neutral90,
                                    surface = v.neutral6, onSurface = v.neutral90,
                                    surfaceVariant = v.neutralVariant30,
                                    onSurfaceVariant = v.neutralVariant80,
                                    surfaceTint = v.primary80,
                                    inverseSurface = v.neutral90,
                                    inverseOnSurface = v.neutral20,
                                    outline = v.neutralVariant60,
                                    outlineVariant = v.neutralVariant30,
                                    scrim = v.neutral0,
                                    surfaceBright = v.neutral24, surfaceContainer = v.neutral12,
                                    surfaceContainerHigh = v.neutral17, surfaceContainerHighest = v.neutral22,
                                    surfaceContainerLow = v.neutral10, surfaceContainerLowest = v.neutral4,
                                    surfaceDim = v.neutral6,
                                    primaryFixed = v.primary90, primaryFixedDim = v.primary80,
                                    onPrimaryFixed = v.primary10, onPrimaryFixedVariant = v.primary30,
                                    secondaryFixed = v.secondary90, secondaryFixedDim = v.secondary80,
                                    onSecondaryFixed = v.secondary10, onSecondaryFixedVariant = v.secondary30,
                                    tertiaryFixed = v.tertiary90, tertiaryFixedDim = v.tertiary80,
                                    onTertiaryFixed = v.tertiary10, onTertiaryFixedVariant = v.tertiary30,
                                )
                            }
                            // Container pairs whose polarity needs correcting get replaced; others stay as-is
                            val p = polarityScheme(
                                dynamic.primary, dynamic.primaryContainer, dynamic.onPrimaryContainer,
                            )
                            // polarityScheme returns a replacement container/on-container pair, or
                            // null when that family is left as it is. The primary, secondary and
                            // tertiary families are checked independently.
                            val s = polarityScheme(
                                dynamic.secondary, dynamic.secondaryContainer, dynamic.onSecondaryContainer,
                            )
                            val b = polarityScheme(
                                dynamic.tertiary, dynamic.tertiaryContainer, dynamic.onTertiaryContainer,
                            )
                            // A copy is made only when at least one family was replaced, so the
                            // common case keeps the scheme it was given. In the copy, any family
                            // that returned null keeps its original pair.
                            if (p != null || s != null || b != null) {
                                dynamic.copy(
                                    primaryContainer = p?.first ?: dynamic.primaryContainer,
                                    onPrimaryContainer = p?.second ?: dynamic.onPrimaryContainer,
                                    secondaryContainer = s?.first ?: dynamic.secondaryContainer,
                                    onSecondaryContainer = s?.second ?: dynamic.onSecondaryContainer,
                                    tertiaryContainer = b?.first ?: dynamic.tertiaryContainer,
                                    onTertiaryContainer = b?.second ?: dynamic.onTertiaryContainer,
                                )
                            } else dynamic
                        } else {
                            // This is the light counterpart of the dark branch above, again
                            // reading system resources on API 34 and later. It is reached only
                            // when highContrast is false.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                lightColorScheme(
                                    primary = ColorResourceHelper.getColor(context, android.R.color.system_primary_light),
                                    onPrimary = ColorResourceHelper.getColor(context, android.R.color.system_on_primary_light),
                                    primaryContainer = ColorResourceHelper.getColor(context, android.R.color.system_primary_container_light),
                                    onPrimaryContainer = ColorResourceHelper.getColor(context, android.R.color.system_on_primary_container_light),
                                    inversePrimary = ColorResourceHelper.getColor(context, android.R.color.system_primary_dark),
                                    secondary = ColorResourceHelper.getColor(context, android.R.color.system_secondary_light),
                                    onSecondary = ColorResourceHelper.getColor(context, android.R.color.system_on_secondary_light),
                                    secondaryContainer = ColorResourceHelper.getColor(context, android.R.color.system_secondary_container_light),
                                    onSecondaryContainer = ColorResourceHelper.getColor(context, android.R.color.system_on_secondary_container_light),
                                    tertiary = ColorResourceHelper.getColor(context, android.R.color.system_tertiary_light),
                                    onTertiary = ColorResourceHelper.getColor(context, android.R.color.system_on_tertiary_light),
                                    tertiaryContainer = ColorResourceHelper.getColor(context, android.R.color.system_tertiary_container_light),
                                    onTertiaryContainer = ColorResourceHelper.getColor(context, android.R.color.system_on_tertiary_container_light),
                                    background = ColorResourceHelper.getColor(context, android.R.color.system_background_light),
                                    onBackground = ColorResourceHelper.getColor(context, android.R.color.system_on_background_light),
                                    surface = ColorResourceHelper.getColor(context, android.R.color.system_surface_light),
                                    onSurface = ColorResourceHelper.getColor(context, android.R.color.system_on_surface_light),
                                    surfaceVariant = ColorResourceHelper.getColor(context, android.R.color.system_surface_variant_light),
                                    onSurfaceVariant = ColorResourceHelper.getColor(context, android.R.color.system_on_surface_variant_light),
                                    surfaceTint = ColorResourceHelper.getColor(context, android.R.color.system_primary_light),
                                    inverseSurface = ColorResourceHelper.getColor(context, android.R.color.system_surface_dark),
                                    inverseOnSurface = ColorResourceHelper.getColor(context, android.R.color.system_on_surface_dark),
                                    outline = ColorResourceHelper.getColor(context, android.R.color.system_outline_light),
                                    outlineVariant = ColorResourceHelper.getColor(context, android.R.color.system_outline_variant_light),
                                    surfaceBright = ColorResourceHelper.getColor(context, android.R.color.system_surface_bright_light),
                                    surfaceContainer = ColorResourceHelper.getColor(context, android.R.color.system_surface_container_light),
                                    surfaceContainerHigh = ColorResourceHelper.getColor(context, android.R.color.system_surface_container_high_light),
                                    surfaceContainerHighest = ColorResourceHelper.getColor(context, android.R.color.system_surface_container_highest_light),
                                    surfaceContainerLow = ColorResourceHelper.getColor(context, android.R.color.system_surface_container_low_light),
                                    surfaceContainerLowest = ColorResourceHelper.getColor(context, android.R.color.system_surface_container_lowest_light),
                                    surfaceDim = ColorResourceHelper.getColor(context, android.R.color.system_surface_dim_light),
                                    primaryFixed = ColorResourceHelper.getColor(context, android.R.color.system_primary_fixed),
                                    primaryFixedDim = ColorResourceHelper.getColor(context, android.R.color.system_primary_fixed_dim),
                                    onPrimaryFixed = ColorResourceHelper.getColor(context, android.R.color.system_on_primary_fixed),
                                    onPrimaryFixedVariant = ColorResourceHelper.getColor(context, android.R.color.system_on_primary_fixed_variant),
                                    secondaryFixed = ColorResourceHelper.getColor(context, android.R.color.system_secondary_fixed),
                                    secondaryFixedDim = ColorResourceHelper.getColor(context, android.R.color.system_secondary_fixed_dim),
                                    onSecondaryFixed = ColorResourceHelper.getColor(context, android.R.color.system_on_secondary_fixed),
                                    onSecondaryFixedVariant = ColorResourceHelper.getColor(context, android.R.color.system_on_secondary_fixed_variant),
                                    tertiaryFixed = ColorResourceHelper.getColor(context, android.R.color.system_tertiary_fixed),
                                    tertiaryFixedDim = ColorResourceHelper.getColor(context, android.R.color.system_tertiary_fixed_dim),
                                    onTertiaryFixed = ColorResourceHelper.getColor(context, android.R.color.system_on_tertiary_fixed),
                                    onTertiaryFixedVariant = ColorResourceHelper.getColor(context, android.R.color.system_on_tertiary_fixed_variant),
                                )
                            } else {
                                // Light roles use the mirrored tonal steps. For example, primary
                                // uses step 40 on primary step 100, and the container uses step 90
                                // on step 10.
                                val v = dynamicTonalPalette(context)
                                lightColorScheme(
                                    primary = v.primary40, onPrimary = v.primary100,
                                    primaryContainer = v.primary90, onPrimaryContainer = v.primary10,
                                    inversePrimary = v.primary80,
                                    secondary = v.secondary40, onSecondary = v.secondary100,
                                    secondaryContainer = v.secondary90, onSecondaryContainer = v.secondary10,
                                    tertiary = v.tertiary40, onTertiary = v.tertiary100,
                                    tertiaryContainer = v.tertiary90, onTertiaryContainer = v.tertiary10,
                                    background = v.neutral98, onBackground = v.neutral10,
                                    surface = v.neutral98, onSurface = v.neutral10,
                                    surfaceVariant = v.neutral90,
                                    onSurfaceVariant = v.neutralVariant30,
                                    surfaceTint = v.primary40,
                                    inverseSurface = v.neutral20,
                                    inverseOnSurface = v.neutral95,
                                    outline = v.neutralVariant50,
                                    outlineVariant = v.neutralVariant80,
                                    scrim = v.neutral0,
                                    surfaceBright = v.neutral98, surfaceContainer = v.neutral94,
                                    surfaceContainerHigh = v.neutral92, surfaceContainerHighest = v.neutral90,
                                    surfaceContainerLow = v.neutral96, surfaceContainerLowest = v.neutral100,
                                    surfaceDim = v.neutral87,
                                    primaryFixed = v.primary90, primaryFixedDim = v.primary80,
                                    onPrimaryFixed = v.primary10, onPrimaryFixedVariant = v.primary30,
                                    secondaryFixed = v.secondary90, secondaryFixedDim = v.secondary80,
                                    onSecondaryFixed = v.secondary10, onSecondaryFixedVariant = v.secondary30,
                                    tertiaryFixed = v.tertiary90, tertiaryFixedDim = v.tertiary80,
                                    onTertiaryFixed = v.tertiary10, onTertiaryFixedVariant = v.tertiary30,
                                )
                            }
                        }
                    }
                    // This case is reached with dynamic colour unavailable or off. High contrast
                    // then selects the basic dark scheme, and otherwise the basic light scheme
                    // applies.
                    highContrast -> BasicTheme.darkScheme
                    else -> BasicTheme.lightScheme
                }
            }
        }
        // Oled uses its own scheme, but darkTheme is always true for it above, so it receives the
        // dark overrides.
        ThemeMode.Oled -> oledDarkScheme
        else -> if (highContrast) SwitchrootTheme.darkColorScheme else SwitchrootTheme.lightColorScheme
    }

    // Apply color overrides from theme tokens on top of the base mode scheme
    val colors = effectiveTokens.colors
    // Overrides are chosen by darkTheme, not by which scheme was picked. If no colours or no set
    // exist for this polarity, the base scheme passes through unchanged.
    val overrideColors = if (darkTheme) colors?.dark else colors?.light
    // Entries are applied in the map's iteration order. If two keys resolve to the same role, the
    // later entry replaces the earlier one.
    val resolvedModeScheme = (overrideColors ?: emptyMap()).entries.fold(targetScheme) { scheme, (roleKey, hex) ->
        val role = ColorRole.fromKey(roleKey) ?: return@fold scheme
        // A hex string that parseHexColor rejects is likewise skipped, and the base colour for
        // that role stays.
        val color = parseHexColor(hex) ?: return@fold scheme
        withColorRole(scheme, role, color)
    }

    // Reduced motion switches scheme changes from animated to immediate
    val motionSpec = remember(reducedMotion) {
        // A null spec makes scheme changes apply immediately. It is remembered per reducedMotion
        // value, so the spec is not rebuilt on every recomposition.
        if (reducedMotion) null else SpringSpecs.noBounceSpring
    }
    // The scheme passed to MaterialTheme is the animated value, not the resolved target. During a
    // transition it holds intermediate colours.
    val colorScheme = animateColorScheme(resolvedModeScheme, motionSpec)

    // Shapes are rebuilt only when effectiveTokens changes by equality. Each shape the pack leaves
    // unset falls back to the default pack's value.
    val shapeTokens = remember(effectiveTokens) {
        val sp = effectiveTokens.shapes
        // This throws if the default pack defines no shapes. Every shape fallback depends on it.
        val defaultShapes = ClDefaultThemePack.theme.shapes!!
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
        // With no type block in the pack, the app typography is used unchanged.
        val defaultRoles = AppTypography
        val type = effectiveTokens.type
        if (type != null) {
            // The arguments are positional. Their order must match the Typography constructor: the
            // fifteen baseline roles first, then the fifteen emphasized ones. Only the baseline
            // roles take the pack's groups.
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

    // The key includes colorScheme, so the tokens are rebuilt whenever the animated scheme
    // changes, which can happen on every frame of a transition.
    val tokens = remember(effectiveTokens, colorScheme, lookup, darkTheme) {
        buildClTokens(effectiveTokens, colorScheme, lookup, darkTheme)
    }

    // The tokens and flags are provided inside MaterialTheme, so content sees both the Material
    // values and these locals.
    MaterialTheme(colorScheme, SpringSpecs.motionScheme, shapeTokens, typeRoles) {
        CompositionLocalProvider(
            themeSpec provides tokens,
            LocalDarkTheme provides darkTheme,
            LocalReducedMotion provides reducedMotion,
            content = content,
        )
    }
}

/** Returns white or black, whichever contrasts more with the given color. */
fun contrastingColor(color: Color): Color {
    // This is the contrast-ratio comparison (L + 0.05 over the darker L + 0.05): 1.05 / d is the
    // ratio against white and d / 0.05 the ratio against black. Example: luminance 0.18 gives d =
    // 0.23, so white scores about 4.57 and black 4.6, and black wins. The two are equal near
    // luminance 0.179, and a tie returns white.
    val d = color.luminance() + 0.05
    return if (1.05 / d >= d / 0.05) Color.White else Color.Black
}
