/*
 * Draws a small sample of a color scheme. ThemePreviewCard resolves the launcher surface fills
 * from the scheme and a strength value. It then renders a clock pill, a row of tiles and a card of
 * text bars inside a MaterialTheme that uses that scheme. The helpers take their surface fill as a
 * plain color parameter, while accent roles such as primary and tertiaryContainer are read from
 * the ambient theme, which is the previewed scheme.
 */
package com.k2.consolelauncher.settings.presentation.customize

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.ThemeTokens
import com.k2.consolelauncher.ui.theme.ClFocusTokens
import com.k2.consolelauncher.ui.theme.ClSurfaces
import com.k2.consolelauncher.ui.theme.buildClTokens

/** Card with two placeholder text bars; the first bar uses the primary color when [emphasized]. */
@Composable
fun SurfaceBarsPreview(modifier: Modifier, emphasized: Boolean, background: Color) {
    Column(
        modifier = modifier
            .background(background, MaterialTheme.shapes.large)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // The bar fills 60% of the card width when emphasized and 45% otherwise; ThemePreviewCard
        // always passes true, so it shows a primary bar at 60%.
        Box(
            Modifier
                .fillMaxWidth(if (emphasized) 0.6f else 0.45f)
                .height(8.dp)
                .background(
                    if (emphasized) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                    CircleShape,
                )
        )
        // The second bar is always 80% wide and onSurfaceVariant, whatever emphasized is.
        Box(
            Modifier
                .fillMaxWidth(0.8f)
                .height(6.dp)
                .background(MaterialTheme.colorScheme.onSurfaceVariant, CircleShape)
        )
    }
}

/** Pill with a status dot and a sample clock time. */
@Composable
fun ClockPreview(color: Color) {
    Row(
        modifier = Modifier
            .background(color, CircleShape)
            .padding(horizontal = 10.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            Modifier
                .size(14.dp)
                .background(MaterialTheme.colorScheme.tertiaryContainer, CircleShape)
        )
        // The time is fixed sample text, not the current clock.
        Text(
            "12:30",
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/**
 * Titled preview of [colorScheme], rendered under its own [MaterialTheme] with surfaces
 * resolved from the scheme and the palette [strength].
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun ThemePreviewCard(
    colorScheme: ColorScheme,
    modifier: Modifier = Modifier,
    strength: Float = 0f,
) {
    // Memoized on both inputs so surfaces are re-resolved only when the scheme or strength
    // changes, not on every recomposition.
    val surfaces: ClSurfaces = remember(colorScheme, strength) {
        // Only strength is set on ThemeTokens, so its other values keep their defaults, and only
        // the surfaces of the built tokens are kept.
        buildClTokens(ThemeTokens(strength = strength), colorScheme, null, null).surfaces
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = ClFocusTokens.focusInset)
    ) {
        // The title sits outside the nested MaterialTheme, so its color comes from the surrounding
        // app theme, not the previewed scheme.
        Text(
            text = stringResource(R.string.theme_preview),
            modifier = Modifier.padding(start = 4.dp, bottom = 8.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelLarge,
        )
        // Only the color scheme is swapped; motion, shapes and typography are forwarded from the
        // enclosing theme, so the previews differ from the app only in color.
        MaterialTheme(
            colorScheme = colorScheme,
            motionScheme = MaterialTheme.motionScheme,
            shapes = MaterialTheme.shapes,
            typography = MaterialTheme.typography,
        ) {
            // Each preview gets a different resolved surface: the clock uses the panel fill, the
            // tiles the tile plate fill and the bars the card fill.
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                ClockPreview(surfaces.panel.fill)
                TilesPreview(surfaces.tilePlate.fill)
                SurfaceBarsPreview(Modifier.fillMaxWidth(), true, surfaces.card.fill)
            }
        }
    }
}

/** Row of three tiles; the middle one is drawn as focused with a primary border. */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun TilesPreview(color: Color) {
    Row(
        modifier = Modifier.padding(2.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Three tiles are drawn, and only index 1 (the middle) counts as focused.
        for (index in 0 until 3) {
            val focused = index == 1
            val shape = if (focused) MaterialTheme.shapes.extraLarge else MaterialTheme.shapes.largeIncreased
            val border = if (focused) {
                // The border is applied before the padding, so the 3dp padding insets the focused
                // tile's fill inside its 3dp border. Unfocused tiles get no border and no padding,
                // so their fill covers the full 56 by 44 box.
                Modifier.border(3.dp, MaterialTheme.colorScheme.primary, shape)
            } else {
                Modifier
            }
            Box(
                Modifier
                    .size(56.dp, 44.dp)
                    .then(border)
                    .padding(if (focused) 3.dp else 0.dp)
                    .background(if (focused) MaterialTheme.colorScheme.primaryContainer else color, shape)
            )
        }
    }
}
