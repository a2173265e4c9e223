/*
 * Shows the dock theme settings page. DockThemePane gets a view model from Koin, collects its
 * state and passes that state with the view model's apply method to DockThemeContent.
 * DockThemeContent shows a spinner while loading; otherwise it lays out one card per pack in a
 * lazy grid. Each card previews the shared preview IDs as a 2x2 icon grid. A click sends the pack
 * id and three localized titles back through onApply.
 */
package com.k2.consolelauncher.settings.presentation.customize

import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.DockId
import com.k2.consolelauncher.core.presentation.components.CLImage
import com.k2.consolelauncher.core.presentation.components.iconFor
import com.k2.consolelauncher.themes.data.DockThemePackOption
import org.koin.androidx.compose.koinViewModel

/**
 * Rows times columns (2x2) equals DOCK_ICON_COUNT, so a padded list of four IDs fills every cell.
 */
private const val DOCK_ICON_ROWS = 2
private const val DOCK_ICON_COLS = 2
private const val DOCK_ICON_COUNT = 4

internal val defaultDockIds = padDockIds(DockId.defaults())

/** Pads preview IDs with available defaults so the 2x2 grid is filled where possible. */
internal fun padDockIds(packIds: List<DockId>): List<DockId> {
    val all = DockId.defaults()
    // An empty input falls back to the defaults. Duplicates in a non-empty input are kept, because
    // the loop below only checks which defaults are missing.
    val padded = packIds.ifEmpty { all }.take(DOCK_ICON_COUNT).toMutableList()
    // The loop tops up from the defaults in their own order and skips IDs already present. With
    // pack [B] and defaults [A, B, C, D, E], the result is [B, A, C, D]. If there are fewer than
    // four distinct IDs in total, the result stays short.
    for (id in all) {
        if (padded.size >= DOCK_ICON_COUNT) break
        if (id !in padded) padded += id
    }
    return padded.take(DOCK_ICON_COUNT)
}

/** Renders a grid of dock icons for a pack card preview. */
@Composable
private fun DockIconGrid(
    previewIds: List<DockId>,
    themedIcons: Map<DockId, Any?>,
    tintIcons: Boolean,
) {
    val tokens = LocalThemeTokens.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        for (row in 0 until DOCK_ICON_ROWS) {
            Row(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                for (col in 0 until DOCK_ICON_COLS) {
                    // Cells map row by row: row 1, col 0 gives index 2.
                    val index = row * DOCK_ICON_COLS + col
                    // A missing ID ends the row. The icons drawn so far keep the only weights, so
                    // a lone icon spans the whole row.
                    val id = previewIds.getOrNull(index) ?: break
                    val themedIcon = themedIcons[id]
                    // The tint applies only to themed images of packs that request it. Fallback
                    // vector icons below are always tinted.
                    val tint = if (themedIcon != null && tintIcons) ColorFilter.tint(tokens.colors.iconTint) else null
                    val iconModifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .padding(2.dp)
                    if (themedIcon != null) {
                        CLImage(model = themedIcon, contentDescription = null, modifier = iconModifier, contentScale = ContentScale.Fit, colorFilter = tint)
                    } else {
                        Icon(imageVector = iconFor(id), contentDescription = null, modifier = iconModifier, tint = tokens.colors.iconTint)
                    }
                }
            }
        }
    }
}

/**
 * Wraps PackCard with no description or badge and uses the icon grid as its preview.
 */
@Composable
private fun DockThemePackCard(
    name: String, previewIds: List<DockId>,
    themedIcons: Map<DockId, Any?> = emptyMap(),
    tintIcons: Boolean = true,
    isSelected: Boolean = false, isLoading: Boolean = false,
    onClick: () -> Unit = {}, modifier: Modifier = Modifier,
) = PackCard(
    name = name,
    description = null, badge = null, selected = isSelected,
    preview = { DockIconGrid(previewIds, themedIcons, tintIcons) }, onClick = onClick,
    modifier = modifier, loading = isLoading,
)

@Composable
private fun DockThemeContent(
    state: DockThemeState,
    onApply: (packId: String, loadingTitle: String, errorTitle: String, appliedTitle: String) -> Unit,
) {
    NestedPageHeader(title = stringResource(R.string.nav_dock_theme)) {
        // While the catalogue loads a spinner stands in for the grid.
        if (state.isLoading) LoadingIndicator() else PreviewFrame {
            // Pack ids serve as lazy grid keys, so they must be unique within the list.
            items(state.packs, key = { it.id }) { pack ->
                val label = pack.name
                // Titles are resolved here because stringResource only works during composition,
                // and onApply runs later, outside it.
                val appliedTitle = stringResource(R.string.dock_theme_applied, label)
                val errorTitle = stringResource(R.string.error_with_message, label)
                val loadingTitle = stringResource(R.string.dock_theme_applying, label)
                // Selection and loading are matched by pack ID, so two packs sharing an ID would
                // both show as selected or loading. The stored setting is sanitized, so selection
                // compares it with the pack's sanitized id.
                val isSelected = state.selectedPackId == pack.normalizedId
                // Loading compares the raw id, the same value that is passed to onApply.
                val isLoading = state.loadingPackId == pack.id
                // Keying remember on every captured value keeps the lambda instance stable across
                // recompositions. It is rebuilt only when the pack, the titles or the callback
                // change.
                val handleClick = remember(onApply, pack, loadingTitle, errorTitle, appliedTitle) {
                    { onApply(pack.id, loadingTitle, errorTitle, appliedTitle) }
                }
                // Every card previews the same icon IDs. Only the themed images and the tint
                // differ per pack.
                DockThemePackCard(name = pack.name, previewIds = state.previewIds, themedIcons = pack.themedIcons, tintIcons = pack.shouldTint, isSelected = isSelected, isLoading = isLoading, onClick = handleClick)
            }
        }
    }
}

@Composable
fun DockThemePane() {
    val viewModel = koinViewModel<DockThemeViewModel>()
    // The screen recomposes on each new state emitted by the view model.
    val state by viewModel.state.collectAsState()
    DockThemeContent(
        state = state,
        onApply = viewModel::apply,
    )
}

/**
 * The ids include "default", which matches the initial selectedPackId in DockThemeState.
 */
internal val dockThemePacks = listOf(
    DockThemePackOption("default", "Default"),
    DockThemePackOption("neon", "Neon"),
    DockThemePackOption("minimal", "Minimal"),
    DockThemePackOption("retro", "Retro"),
)
