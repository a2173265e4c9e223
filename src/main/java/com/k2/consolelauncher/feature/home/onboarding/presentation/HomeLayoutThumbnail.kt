package com.k2.consolelauncher.feature.home.onboarding.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.model.HomeThemes

/**
 * A schematic of a home theme's layout, as the home selection step and the setup companion show
 * it; the selected one is outlined in the primary colour.
 */
@Composable
fun HomeLayoutThumbnail(theme: HomeThemes, selected: Boolean, modifier: Modifier) {
    val colors = MaterialTheme.colorScheme
    val shape = MaterialTheme.shapes.medium
    val outline = if (selected) colors.primary else colors.outlineVariant
    Column(
        modifier = modifier
            .clip(shape)
            .background(colors.surfaceDim)
            .border(if (selected) 3.dp else 1.dp, outline, shape)
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        when (theme) {
            // One large featured tile over a short row.
            HomeThemes.Spotlight -> {
                Tile(Modifier.fillMaxWidth().weight(2f), colors.primary)
                Row(Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(6.dp)) { repeat(3) { RowTile() } }
            }
            // A single row of tiles across the middle.
            HomeThemes.Stream -> {
                Box(Modifier.weight(1f))
                Row(Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(6.dp)) { repeat(4) { RowTile() } }
                Box(Modifier.weight(1f))
            }
            // A wide hero above a row of tiles, for a television.
            HomeThemes.Lounge -> {
                Tile(Modifier.fillMaxWidth().weight(3f), colors.tertiary)
                Row(Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(6.dp)) { repeat(5) { RowTile() } }
            }
            // A grid of equal tiles.
            HomeThemes.Canvas -> repeat(3) {
                Row(Modifier.weight(1f), horizontalArrangement = Arrangement.spacedBy(6.dp)) { repeat(4) { RowTile() } }
            }
            // Artwork over the whole screen with a bar at the bottom.
            HomeThemes.Backdrop -> {
                Tile(Modifier.fillMaxWidth().weight(4f), colors.secondaryContainer)
                Tile(Modifier.fillMaxWidth().weight(1f), colors.surfaceContainerHighest)
            }
        }
    }
}

@Composable
private fun RowScope.RowTile() {
    Tile(Modifier.weight(1f).fillMaxHeight(), MaterialTheme.colorScheme.surfaceContainerHighest)
}

@Composable
private fun Tile(modifier: Modifier, color: androidx.compose.ui.graphics.Color) {
    Box(modifier = modifier.clip(MaterialTheme.shapes.small).background(color))
}
