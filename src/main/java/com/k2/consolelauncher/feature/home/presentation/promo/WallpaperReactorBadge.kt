/*
 * Draws the Reactor drawable centred inside a square box of the caller's size, dressed as a
 * selected chip using the theme's strip shape, so it reads as one element sized by a single Dp
 * value.
 */
package com.k2.consolelauncher.feature.home.presentation.promo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.feature.home.presentation.applySurfaceKind
import com.k2.consolelauncher.ui.theme.ClTheme

/**
 * Chip-styled badge of the given size showing the Reactor icon.
 */
@Composable
fun ReactorBadge(size: Dp, modifier: Modifier = Modifier) {
    // The size modifier comes before the surface modifier in the chain, so the chip styling is
    // laid out on the fixed square rather than on the incoming constraints.
    Box(
        modifier = modifier
            .size(size)
            .applySurfaceKind(SurfaceKind.ChipSelected, ClTheme.tokens.strip.shape),
        contentAlignment = Alignment.Center,
    ) {
        // The icon is scaled to 65% of the badge, so a 40.dp badge holds a 26.dp icon centred with
        // 7.dp margins on each side.
        Image(
            painter = painterResource(R.drawable.ic_boot_reactor),
            contentDescription = null,
            modifier = Modifier.size(size * 0.65f),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimaryContainer),
        )
    }
}
