/*
 * Lays out the Market screen's shelves of app cards. cardWidth sizes every card from the layout
 * tile and the screen width. MarketShelfRow draws a title and count header above a LazyRow of
 * MarketAppCard. MarketSkeleton reuses the same width, padding and spacing for placeholder shelves
 * while content loads. Each card keeps a local focused flag that drives its corners, scale and
 * focus ring, and reports focus to LocalMarketHints. MarketShelfRow sets focus at the shelf edges
 * through focusProperties and an optional FocusRequester on the first card.
 */
package com.k2.consolelauncher.market

import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.components.clActivateOnA
import com.k2.consolelauncher.core.presentation.components.themeSlot
import com.k2.consolelauncher.ui.theme.ClHeightClass
import com.k2.consolelauncher.ui.theme.ClRingRoom
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.LocalClLayout
import com.k2.consolelauncher.ui.theme.focusScaleModifier
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import com.k2.consolelauncher.ui.theme.animatedTileCorners
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Returns the smaller of a tile-based width and a share of the screen, so cards shrink on narrow
 * screens. Example: a 240dp tile on a non-compact width gives 180dp; on a 400dp screen with 40dp
 * from horizontalPadding(), (400 - 40) / 2.4 = 150dp, so 150dp is returned.
 */
@Composable
fun cardWidth(): Dp {
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp
    // Compact widths use a smaller share of the tile, giving narrower cards.
    val multiplier = if (isCompactWidth()) 0.60f else 0.75f
    val baseW = LocalClLayout.current.tile * multiplier

    // About 2.4 cards fit in the width left after the horizontal padding, so the next card peeks in.
    val maxTwoCardsWidth = (screenWidthDp - horizontalPadding()) / 2.4f

    return minOf(baseW, maxTwoCardsWidth)
}

/**
 * One focusable app card; [onClick] fires on tap and on the A button.
 */
@Composable
fun MarketAppCard(
    item: MarketAppItem,
    selected: Boolean,
    onClick: (MarketAppItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Local focus flag; it drives the corner shape, the focus scale and the indicator below,
    // alongside the shared hints.
    var focused by remember { mutableStateOf(false) }
    val hints = LocalMarketHints.current
    val shape = animatedTileCorners(focused)

    // Selected cards use the RowSelected surface and onPrimaryContainer text; the rest use the
    // Card surface and onSurface.
    val bg = ClTheme.tokens.surfaces.surfaceFor(if (selected) SurfaceKind.RowSelected else SurfaceKind.Card).fill
    val fg = if (selected) {
        MaterialTheme.colorScheme.onPrimaryContainer
    } else {
        MaterialTheme.colorScheme.onSurface
    }

    // The caller's modifier comes first, so a focus requester and focus properties from
    // MarketShelfRow sit on the same focusable node as the focus callbacks below.
    val focusModifier = modifier
        .width(cardWidth())
        .themeSlot(if (selected) "surfaces.rowSelected" else "surfaces.card")
        .testTag("market_app_card")
        .onFocusChanged { state ->
            focused = state.isFocused
            // Every card reports focus gain and loss to the shared hints.
            hints.onCardFocusChanged(state.isFocused)
        }
        .focusScaleModifier(focused)
        .clFocusIndicator(shape, focused)
        .clActivateOnA { onClick(item) }

    // The Surface takes the same animated shape as the focus indicator, so fill and ring outline
    // stay matched while the corners animate.
    Surface(
        onClick = { onClick(item) },
        modifier = focusModifier,
        shape = shape,
        color = bg,
        contentColor = fg,
    ) {
        Column {
            Text(
                item.name,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * One titled shelf: a header with the shelf's app count above a horizontally scrolling row of
 * [MarketAppCard]s. The first card can take [firstItemFocusRequester]; focus never leaves past the
 * last card, nor past the first one when [trapFocusAtStart] is set.
 */
@Composable
fun MarketShelfRow(
    shelf: MarketShelf,
    selectedIds: Set<String>,
    isSearchResults: Boolean,
    onAppClick: (MarketAppItem) -> Unit,
    firstItemFocusRequester: FocusRequester?,
    modifier: Modifier = Modifier,
    trapFocusAtStart: Boolean,
) {
    val layout = LocalClLayout.current
    val shelfHorizontalPadding = horizontalPadding()
    val shelfEndPadding = verticalPadding()
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier.padding(
                start = shelfHorizontalPadding,
                top = if (!isCompactWidth() && layout.windowClass != ClHeightClass.Compact) 8.dp else 2.dp,
                end = shelfEndPadding,
            ),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Bottom,
        ) {
            Text(
                shelf.title,
                modifier = Modifier.weight(1f, fill = false),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium,
            )
            // Search results use a single formatted string; regular shelves pick a plural form,
            // with the app count passed both as the quantity and as the format argument.
            val countText = if (isSearchResults) {
                stringResource(R.string.market_result_count, shelf.apps.size)
            } else {
                pluralStringResource(R.plurals.market_app_count, shelf.apps.size, shelf.apps.size)
            }
            Text(
                countText,
                modifier = Modifier.padding(bottom = 3.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelLarge,
            )
        }

        // Vertical content padding equal to the ring room keeps the focus ring of a card, which
        // can also be scaled up, from being clipped at the row's top and bottom.
        val ringRoom = ClRingRoom.ringRoomExtent(cardWidth().value).dp
        // Cards sit at least far enough apart for the focus ring to fit between them.
        val cardSpacing = ClRingRoom.ringRoomExtent(cardWidth().value).dp.coerceAtLeast(layout.tileGap)

        LazyRow(
            contentPadding = PaddingValues(
                start = shelfHorizontalPadding,
                top = ringRoom,
                end = shelfHorizontalPadding,
                bottom = ringRoom,
            ),
            horizontalArrangement = Arrangement.spacedBy(cardSpacing),
        ) {
            // Selection is checked per item against selectedIds, so the same app can show as
            // selected on more than one shelf.
            itemsIndexed(shelf.apps) { index, item ->
                val selected = item.isItemInSet(selectedIds)
                var itemModifier: Modifier = Modifier
                // Only the first card receives the requester, and only when one is given; a caller
                // can then move focus to the start of this shelf.
                if (index == 0 && firstItemFocusRequester != null) {
                    itemModifier = itemModifier.focusRequester(firstItemFocusRequester)
                }
                MarketAppCard(
                    item,
                    selected,
                    onAppClick,
                    itemModifier.focusProperties {
                        // Blocking left on the first card keeps d-pad focus inside the shelf
                        // instead of leaving toward whatever lies to its left.
                        if (index == 0 && trapFocusAtStart) {
                            left = FocusRequester.Cancel
                        }
                        // Right is always blocked on the last card. With a single app, index 0 is
                        // both first and last, so both rules may apply to that one card.
                        if (index == shelf.apps.size - 1) {
                            right = FocusRequester.Cancel
                        }
                    },
                )
            }
        }
    }
}

/**
 * Placeholder shelves shown while the Market content loads.
 */
@Composable
fun MarketSkeleton(modifier: Modifier = Modifier) {
    val layout = LocalClLayout.current
    val skeletonPadding = horizontalPadding()
    val placeholderColor = ClTheme.tokens.surfaces.surfaceFor(SurfaceKind.Card).fill
    val loadingDescription = stringResource(R.string.market_loading)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag("market_skeleton")
            .semantics { contentDescription = loadingDescription },
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Two placeholder shelves, each a 160 by 20dp title bar above a row of two cards, all
        // filled with the Card surface color.
        repeat(2) {
            Box(
                Modifier
                    .padding(start = skeletonPadding, top = 8.dp)
                    .width(160.dp)
                    .height(20.dp)
                    .background(placeholderColor, MaterialTheme.shapes.small),
            )
            // Ring room and spacing use the same formulas as MarketShelfRow, so the placeholders
            // line up with the real cards that replace them.
            val ringRoom = ClRingRoom.ringRoomExtent(cardWidth().value).dp
            val cardSpacing = ClRingRoom.ringRoomExtent(cardWidth().value).dp.coerceAtLeast(layout.tileGap)
            LazyRow(
                contentPadding = PaddingValues(
                    start = skeletonPadding,
                    top = ringRoom,
                    end = skeletonPadding,
                    bottom = ringRoom,
                ),
                horizontalArrangement = Arrangement.spacedBy(cardSpacing),
                userScrollEnabled = false,
            ) {
                // Two cards per row at the real card width; with 2.4 cards fitting, the second
                // card may peek past the edge like real content.
                items(2) {
                    Box(
                        Modifier
                            .width(cardWidth())
                            .height(64.dp)
                            .background(placeholderColor),
                    )
                }
            }
        }
    }
}
