/*
 * Animates between Material color schemes inside Compose. animateColorScheme remembers one
 * ColorSchemeTransition per call site and relaunches animateColorSchemeTo whenever the target or
 * the spec changes. It returns transition.currentScheme() on each recomposition.
 * animateColorSchemeTo writes the transition's from, to and progress. colorsToList flattens a
 * scheme into 36 colors so that two schemes can be compared by value.
 */
@file:JvmName("ColorSchemeTransitionKt")

package com.k2.consolelauncher.ui.theme

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

/**
 * Returns end unchanged when the two colors are equal, so identical colors skip
 * interpolation.
 */
fun lerpColor(fraction: Float, start: Color, end: Color): Color {
    // The fraction goes to lerp unclamped, unlike lerpColorClamped in the theme builder.
    return if (start == end) end else lerp(start, end, fraction)
}

/**
 * The order is fixed, so two lists are equal only when all 36 roles match pairwise.
 */
fun colorsToList(scheme: ColorScheme): List<Color> = listOf(
    scheme.primary,
    scheme.onPrimary,
    scheme.primaryContainer,
    scheme.onPrimaryContainer,
    scheme.inversePrimary,
    scheme.secondary,
    scheme.onSecondary,
    scheme.secondaryContainer,
    scheme.onSecondaryContainer,
    scheme.tertiary,
    scheme.onTertiary,
    scheme.tertiaryContainer,
    scheme.onTertiaryContainer,
    scheme.background,
    scheme.onBackground,
    scheme.surface,
    scheme.onSurface,
    scheme.surfaceVariant,
    scheme.onSurfaceVariant,
    scheme.surfaceTint,
    scheme.inverseSurface,
    scheme.inverseOnSurface,
    scheme.error,
    scheme.onError,
    scheme.errorContainer,
    scheme.onErrorContainer,
    scheme.outline,
    scheme.outlineVariant,
    scheme.scrim,
    scheme.surfaceBright,
    scheme.surfaceContainer,
    scheme.surfaceContainerHigh,
    scheme.surfaceContainerHighest,
    scheme.surfaceContainerLow,
    scheme.surfaceContainerLowest,
    scheme.surfaceDim,
)

/**
 * Suspends until the animation ends. LaunchedEffect cancels it when the target or spec changes,
 * which leaves progress at its last written value.
 */
suspend fun animateColorSchemeTo(
    listener: AnimationSpec<Float>?,
    transition: ColorSchemeTransition,
    target: ColorScheme
) {
    // A null spec jumps straight to the target and leaves from untouched.
    if (listener == null) {
        transition.to = target
        transition.progress.floatValue = 1f
        return
    }
    // If the target is the same object, or has all 36 colors equal, only the rest of the current
    // run is played: progress 0.6 animates 0.6 to 1 instead of restarting at 0.
    val current = transition.to
    if (target === current || colorsToList(target) == colorsToList(current)) {
        val start = transition.progress.floatValue
        if (start < 1f) {
            animate(start, 1f, animationSpec = listener) { progress, _ ->
                transition.progress.floatValue = progress
            }
        }
        return
    }
    // currentScheme() is read before to and progress are reassigned, so the new start reflects the
    // state as it was at that moment.
    transition.from = transition.currentScheme()
    transition.to = target
    transition.progress.floatValue = 0f
    animate(0f, 1f, animationSpec = listener) { progress, _ ->
        transition.progress.floatValue = progress
    }
}

/**
 * The colour scheme animated toward [target] with [animationSpec]; a null spec switches at once.
 */
@Composable
fun animateColorScheme(target: ColorScheme, animationSpec: AnimationSpec<Float>?): ColorScheme {
    // The initial target is used only on first composition; later targets reach the transition
    // through the effect below.
    val transition = remember { ColorSchemeTransition(target) }
    LaunchedEffect(target, animationSpec) { animateColorSchemeTo(animationSpec, transition, target) }
    return transition.currentScheme()
}
