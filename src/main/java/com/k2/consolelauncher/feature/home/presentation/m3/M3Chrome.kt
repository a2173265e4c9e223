package com.k2.consolelauncher.feature.home.presentation.m3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.components.clSurfaceContainer
import com.k2.consolelauncher.core.presentation.components.drawsSurfaceContainer
import com.k2.consolelauncher.core.presentation.components.withSurfacePadding
import com.k2.consolelauncher.ui.theme.ClSurface
import com.k2.consolelauncher.ui.theme.ClTheme

/** The Chrome surface colour with its alpha scaled by the theme's chrome alpha factor. */
@Composable
fun chromeContentColor(): Color =
    ClTheme.tokens.surfaces.surfaceFor(SurfaceKind.Chrome).fill.let { fill ->
        fill.copy(alpha = fill.alpha * ClTheme.tokens.alphas.chromePlate)
    }

/**
 * Shared chrome row for the home-screen overlays.
 *
 * When [surfaced] is `true`, the row is drawn on a surface: either the forwarded [surface]
 * (when it should be used) or the theme's Chrome surface, padded by [horizontalPadding] and
 * [verticalPadding]. When `false`, [modifier] is applied unchanged. Content is centred vertically.
 */
@Composable
fun M3Chrome(
    modifier: Modifier = Modifier,
    surfaced: Boolean = true,
    surface: ClSurface? = null,
    horizontalPadding: Dp = 14.dp,
    verticalPadding: Dp = 2.dp,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    content: @Composable RowScope.() -> Unit,
) {
    val chromeModifier = if (surfaced) {
        val chromeSurface = ClTheme.tokens.surfaces.surfaceFor(SurfaceKind.Chrome)
        // The decision is made once so that the fill and the padding below both follow the same
        // surface.
        val useProvided = drawsSurfaceContainer(surface)
        val fill = if (useProvided) {
            Modifier.clSurfaceContainer(surface)
        } else {
            // The content colour is the Chrome fill with its alpha multiplied by the theme's
            // chrome alpha, so a fill at 0.8 with a factor of 0.5 gives 0.4.
            Modifier.clSurfaceContainer(chromeSurface, ClTheme.tokens.shapes.capsule, chromeContentColor())
        }
        // The test tag is only attached when surfaced, so tests finding m3Chrome see only the
        // surfaced variant.
        modifier.testTag("m3Chrome").then(fill).withSurfacePadding(
            if (useProvided) surface else chromeSurface,
            PaddingValues(
                start = horizontalPadding,
                top = verticalPadding,
                end = horizontalPadding,
                bottom = verticalPadding,
            ),
        )
    } else {
        // Unsurfaced rows get no tag, fill or padding, only the caller's modifier.
        modifier
    }
    Row(
        modifier = chromeModifier,
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}
