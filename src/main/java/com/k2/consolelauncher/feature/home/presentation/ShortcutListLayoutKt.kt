/*
 * Chooses a lazy grid for the shortcut list type and hosts the same content lambda and
 * caller-owned state in each. Row becomes a single-row horizontal grid, Grid a vertical grid with
 * the type's cells, and Column a one-column vertical grid. Spacing and padding come first from the
 * optional row or grid layout, then from the list type, then from fixed defaults. For rows with a
 * known item width, the measured container width is fed back through remembered state to widen the
 * end padding. A separate pure function turns a row anchor into a pixel position.
 */
package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.ShortcutListType
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * rowLayout is read only for Row. gridLayout gives padding to all three types (as a fallback for
 * Row) and spacing for Grid and Column.
 */
@Composable
internal fun ShortcutListLayout(
	listType: ShortcutListType,
	state: LazyGridState,
	modifier: Modifier,
	rowLayout: ShortcutRowLayout?,
	gridLayout: ShortcutGridLayout?,
	itemWidth: Dp?,
	content: LazyGridScope.() -> Unit,
) {
    // Grid layout padding, or 16.dp all around by default
    val defaultContentPadding = gridLayout?.contentPadding ?: PaddingValues(16.dp)

    when (listType) {
        is ShortcutListType.Row -> {
            var contentPadding = rowLayout?.contentPadding ?: defaultContentPadding
            // This starts at 0, so the first composition keeps the configured padding. The size
            // callback then stores the measured width, which recomposes with the widened padding.
            val containerWidthPx = remember { mutableIntStateOf(0) }
            val density = LocalDensity.current
            if (itemWidth != null && containerWidthPx.intValue > 0) {
                // Widen the end padding so the last tile can still scroll to the start position
                val containerWidth = with(density) { containerWidthPx.intValue.toDp() }
                val direction = LocalLayoutDirection.current
                val start = contentPadding.calculateStartPadding(direction)
                val end = contentPadding.calculateEndPadding(direction)
                // With a 360dp container, 16dp start and a 100dp item, the end padding becomes
                // 244dp unless the configured end is larger. When the container is narrower than
                // start plus item, the configured end is kept.
                contentPadding = PaddingValues(
                    start = start,
                    top = contentPadding.calculateTopPadding(),
                    end = (containerWidth - start - itemWidth).coerceAtLeast(end),
                    bottom = contentPadding.calculateBottomPadding(),
                )
            }
            // Without a row layout, tiles are packed from the start with no gap.
            val horizontalArrangement =
                if (rowLayout != null) Arrangement.spacedBy(rowLayout.spacing) else Arrangement.Start
            val rowModifier =
                if (itemWidth != null) {
                    // Width is measured only when itemWidth is given, since only the padding
                    // adjustment uses it.
                    modifier.onSizeChanged { containerWidthPx.intValue = it.width }
                } else {
                    modifier
                }

            // With a single fixed row, the horizontal grid scrolls as one line of tiles.
            LazyHorizontalGrid(
                rows = GridCells.Fixed(1),
                modifier = rowModifier,
                state = state,
                contentPadding = contentPadding,
                horizontalArrangement = horizontalArrangement,
            ) {
                content()
            }
        }

        is ShortcutListType.Grid -> {
            val horizontalArrangement =
                if (gridLayout != null) {
                    // An explicit horizontal arrangement in the grid layout takes precedence over
                    // its horizontal spacing.
                    gridLayout.horizontalArrangement ?: Arrangement.spacedBy(gridLayout.horizontalSpacing)
                } else {
                    // With no grid layout, the list type's own arrangement is used, falling back
                    // to 8dp gaps.
                    listType.horizontalArrangement ?: Arrangement.spacedBy(8.dp)
                }
            val verticalArrangement =
                if (gridLayout != null) {
                    // A grid layout's vertical spacing always wins here, ignoring any arrangement
                    // on the list type.
                    Arrangement.spacedBy(gridLayout.verticalSpacing)
                } else {
                    listType.verticalArrangement ?: Arrangement.spacedBy(8.dp)
                }

            // Grid and Column use the default padding directly and never apply the row-width
            // adjustment.
            LazyVerticalGrid(
                columns = listType.gridCells,
                modifier = modifier,
                state = state,
                contentPadding = defaultContentPadding,
                verticalArrangement = verticalArrangement,
                horizontalArrangement = horizontalArrangement,
            ) {
                content()
            }
        }

        is ShortcutListType.Column -> {
            val verticalArrangement =
                if (gridLayout != null) {
                    Arrangement.spacedBy(gridLayout.verticalSpacing)
                } else {
                    // Column has no fixed fallback, so the list type's arrangement is passed
                    // through as is.
                    listType.verticalArrangement
                }

            // A one-column vertical grid gets no horizontal arrangement, so the grid's default
            // applies.
            LazyVerticalGrid(
                columns = GridCells.Fixed(1),
                modifier = modifier,
                state = state,
                contentPadding = defaultContentPadding,
                verticalArrangement = verticalArrangement,
            ) {
                content()
            }
        }
    }
}

/** Pure logic to determine alignment offset based on [rowAnchor]. */
fun anchorPosition(rowAnchor: RowAnchor, scrollOrigin: Int, trackSize: Int, thumbHalf: Int): Int =
	when (rowAnchor) {
		// This takes the midpoint of origin and track size, minus thumbHalf divided by 2, rounded.
		// Origin 0, track 1000 and thumbHalf 100 give 500 minus 50, which is 450.
		RowAnchor.Center  -> ((scrollOrigin + trackSize) / 2f - thumbHalf / 2f).roundToInt()
		// Start ignores the track and thumb and returns the origin unchanged.
		RowAnchor.Start   -> scrollOrigin
	}
