/*
 * Chooses the colour set a pause card paints with. colorsForTone maps each PauseCardTone to a
 * PauseCardColors. Neutral takes the theme's card surface blended with the current surface tint
 * and leaves tint and highlight null. Hero and Accent build every role from a container colour and
 * its on-colour. currentPauseCardColors prefers a set provided through LocalPauseCardColors and
 * otherwise falls back to the Neutral set.
 */
package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.ui.theme.ClAlphas
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.currentSurfaceTint
import com.k2.consolelauncher.ui.theme.blendTint

/**
 * The null default means no set was provided. currentPauseCardColors then computes the Neutral
 * colours instead.
 */
internal val LocalPauseCardColors =
    compositionLocalOf<PauseCardColors?> { null }

/** The pause card colours provided by [LocalPauseCardColors], else the [PauseCardTone.Neutral] ones. */
@Composable
internal fun currentPauseCardColors(): PauseCardColors =
    LocalPauseCardColors.current ?: colorsForTone(PauseCardTone.Neutral)

/**
 * The [PauseCardColors] a pause card of [tone] paints with. Tinted tones wash their content
 * colour over the card base.
 */
@Composable
internal fun colorsForTone(tone: PauseCardTone): PauseCardColors {
    val c = MaterialTheme.colorScheme
    return when (tone) {
        PauseCardTone.Neutral -> {
            // The Neutral background and progress track come from the theme's surface tokens, not
            // from the Material colour scheme.
            val surfaceSpec = ClTheme.tokens.surfaces.card
            PauseCardColors(
                background = blendTint(surfaceSpec.fill, currentSurfaceTint(), surfaceSpec.tint),
                content = c.onSurface,
                border = c.onSurfaceVariant,
                tint = null,
                highlight = null,
                progressTrack = ClTheme.tokens.surfaces.surfaceFor(SurfaceKind.ProgressTrack).fill,
            )
        }

        // Hero and Accent differ only in their container pair, primary versus tertiary. In
        // buildPauseCardColors, an accent at alpha 0.2 composited over an opaque base gives 0.2 ×
        // accent + 0.8 × base for each channel.
        PauseCardTone.Hero ->
            buildPauseCardColors(
                c.primaryContainer,
                c.onPrimaryContainer,
                ClTheme.tokens.alphas,
            )

        PauseCardTone.Accent ->
            buildPauseCardColors(
                c.tertiaryContainer,
                c.onTertiaryContainer,
                ClTheme.tokens.alphas,
            )
    }
}

/** [accent] content on [base]; the other roles composite [accent] over [base] at the theme's alphas. */
private fun buildPauseCardColors(
    base: Color,
    accent: Color,
    alphas: ClAlphas,
) = PauseCardColors(
    background = base,
    content = accent,
    border = accent.copy(alpha = alphas.variant).compositeOver(base),
    tint = accent.copy(alpha = alphas.washSoft).compositeOver(base),
    highlight = accent.copy(alpha = alphas.wash).compositeOver(base),
    progressTrack = accent.copy(alpha = alphas.washSoft).compositeOver(base),
)
