/*
 * Draws the market page heading and its hero card. MarketPageTitle shows a title above an app
 * count that uses plural forms. MarketStatusBadge is a pill that shows either the installed label
 * with a check mark or a get label built from detail. MarketHeroItem is a focusable card that
 * routes its entry when clicked or activated, and it sets the shared hint to Open when it gains
 * focus. heroHeight works out a card height from the screen height, and the insets come from the
 * layout helpers in the same package.
 */
package com.k2.consolelauncher.market

import com.k2.consolelauncher.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceIn
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.presentation.components.clActivateOnA
import com.k2.consolelauncher.ui.theme.ClRingRoom
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import com.k2.consolelauncher.ui.theme.focusScaleModifier
import com.k2.consolelauncher.ui.theme.animatedTileCorners
import com.k2.consolelauncher.ui.theme.LocalThemeTokens
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check

// ─── section heading ─────────────────────────────────────────────────────────

@Composable
fun MarketPageTitle(
    title: String,
    count: Int,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = verticalPadding(), top = 8.dp, end = horizontalPadding())
            .semantics(mergeDescendants = true) { heading() }
            .testTag("market_page_title"),
    ) {
        Text(
            text = title,
            style = LocalThemeTokens.current.typography.title,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // count is passed twice: once to choose the plural form and once as the format argument
        // shown in the text.
        val countText = pluralStringResource(R.plurals.market_app_count, count, count)
        Text(
            text = countText,
            color = LocalThemeTokens.current.colors.onSurfaceVariant,
            style = LocalThemeTokens.current.typography.caption,
        )
    }
}

// ─── hero card ───────────────────────────────────────────────────────────────

@Composable
fun MarketStatusBadge(
    active: Boolean,
    detail: String,
) {
    val c = LocalThemeTokens.current.colors
    Row(
        modifier = Modifier
            .clip(LocalThemeTokens.current.shapes.extraLarge)
            .background(c.primary)
            .padding(horizontal = 14.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The check icon has no content description because the label text beside it carries the
        // meaning.
        if (active) {
            Icon(
                imageVector = Icons.Rounded.Check,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = c.onPrimary,
            )
        }
        val label = if (active) {
            stringResource(R.string.market_badge_installed)
        } else {
            // detail is used only here, as the format argument of the get label, and it is ignored
            // when active is true.
            stringResource(R.string.market_badge_get, detail)
        }
        Text(
            text = label,
            color = c.onPrimary,
            style = LocalThemeTokens.current.typography.label,
        )
    }
}

@Composable
fun MarketHeroItem(
    entry: MarketAppItem,
    infoVisible: Boolean,
    selected: Dp,
    route: (MarketAppItem) -> Unit,
    modifier: Modifier,
) {
    // One local focus flag drives the animated corners, the scale and the focus indicator, so all
    // three follow the same focus change.
    val focused = remember { mutableStateOf(false) }
    val hints = LocalMarketHints.current
    val focusShape = animatedTileCorners(focused.value)
    val c = LocalThemeTokens.current.colors
    val startPadding = verticalPadding()
    Surface(
        onClick = { route(entry) },
        modifier = modifier
            // keep the card clear of the focus ring on the leading edge
            .padding(
                start = maxOf(ClRingRoom.ringRoomExtent(LocalConfiguration.current.screenWidthDp.toFloat()).dp, startPadding),
                end = horizontalPadding(),
            )
            .fillMaxWidth()
            .height(selected)
            .testTag("market_hero")
            .onFocusChanged { state ->
                focused.value = state.isFocused
                // Only gaining focus writes the hint, and losing focus leaves whatever hint was
                // last set.
                if (state.isFocused) {
                    hints.currentHint = MarketHint.Open
                }
            }
            .focusScaleModifier(focused.value)
            .clFocusIndicator(focusShape, focused.value)
            .clActivateOnA { route(entry) },
        shape = focusShape,
        color = c.primaryContainer,
        contentColor = c.onPrimaryContainer,
    ) {
        // The column repeats the card height and arranges its content to the bottom, so the name
        // sits along the lower edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(selected)
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.Bottom,
        ) {
            // The name gets one line when info is visible and two otherwise, and it is ellipsized
            // in both cases.
            Text(
                text = entry.name,
                color = c.onPrimaryContainer,
                maxLines = if (infoVisible) 1 else 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

// Hero height as a share of the screen height, clamped to a fixed range.
@Composable
fun heroHeight(focused: Boolean): Dp {
    val screenHeightDp = LocalConfiguration.current.screenHeightDp
    // On an 800dp-tall screen, focused gives 176dp, which is inside 150..200, and unfocused
    // portrait gives 240dp, which is clamped to 180dp.
    return if (focused) {
        (screenHeightDp * 0.22f).dp.coerceIn(150.dp, 200.dp)
    } else {
        // Landscape uses 0.28, so a 400dp-tall landscape screen gives 112dp unfocused, while
        // focused it gives 88dp, which is raised to 150dp.
        val fraction = if (isLandscape()) 0.28f else 0.3f
        (screenHeightDp * fraction).dp.coerceIn(104.dp, 180.dp)
    }
}
