/*
 * Draws the Market's category navigation in two forms: a horizontal tab row and a fixed 96 dp
 * vertical sidebar. Both forms take the given strings, add a trailing null entry, name each entry
 * through labelOrDefault and draw it with renderNavItem. Clicks report the raw entry, including
 * null, through onSelect. The caller's selected value is matched by equality, so a null selection
 * highlights the trailing entry. L1/R1 shoulder prompts sit on either side of the list: the
 * sidebar always shows them, and the tab row shows them only while a controller is connected.
 */
package com.k2.consolelauncher.market

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Apps
import androidx.compose.material.icons.rounded.Build
import androidx.compose.material.icons.rounded.Dashboard
import androidx.compose.material.icons.rounded.LiveTv
import androidx.compose.material.icons.rounded.Palette
import androidx.compose.material.icons.rounded.SportsEsports
import androidx.compose.material.icons.rounded.Storefront
import androidx.compose.material.icons.rounded.VideogameAsset
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.LocalButtonPromptConfig
import com.k2.consolelauncher.core.presentation.components.ButtonPrompt
import com.k2.consolelauncher.core.presentation.components.ButtonType
import com.k2.consolelauncher.core.presentation.components.focusRoom
import com.k2.consolelauncher.core.presentation.components.focusRoomLabeled
import com.k2.consolelauncher.ui.theme.ClFocusTokens
import com.k2.consolelauncher.ui.theme.ClRingRoom
import com.k2.consolelauncher.ui.theme.ringRoomSpacing

/**
 * Draws one navigation entry. selected controls the colours, text weight and auto-scroll, and
 * focusFlow switches between the sidebar form (icon stacked over the label) and the tab form (icon
 * beside the label).
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun renderNavItem(
    label: String,
    icon: ImageVector?,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    focusFlow: Boolean,
) {
    val colors = MaterialTheme.colorScheme
    // The sidebar (focusFlow true) uses the large shape and the tab row uses extraLarge, so the
    // same composable looks different in each container.
    val shape = if (focusFlow) {
        MaterialTheme.shapes.large
    } else {
        MaterialTheme.shapes.extraLarge
    }
    val contentColor = if (selected) {
        colors.onSecondaryContainer
    } else {
        colors.onSurfaceVariant
    }
    val textStyle = if (selected) {
        MaterialTheme.typography.labelLargeEmphasized
    } else {
        MaterialTheme.typography.labelLarge
    }
    // Unselected entries have no fill of their own, so the parent's background shows through, for
    // example surfaceContainerHigh in the sidebar.
    val containerColor = if (selected) {
        colors.secondaryContainer
    } else {
        Color.Transparent
    }
    // Remembered so that recomposition keeps the same requester that is attached to the Surface
    // modifier below; a fresh one would not be attached to anything.
    val bringIntoView = remember { BringIntoViewRequester() }
    // The effect is keyed on Unit, so it runs when an entry becomes selected and not again while
    // it stays selected. After deselection it leaves composition, so selecting the entry again
    // scrolls it again.
    if (selected) {
        // Wait one frame so the item is laid out before scrolling it into view.
        LaunchedEffect(Unit) {
            withFrameNanos { }
            bringIntoView.bringIntoView()
        }
    }
    // Every entry carries the same test tag, so tests find them as a group rather than one by one.
    // focusableWithHint gets the same shape and click action as the Surface.
    Surface(
        onClick = onClick,
        modifier = modifier
            .testTag("market_nav_item")
            .bringIntoViewRequester(bringIntoView)
            .focusableWithHint(shape, MarketHint.Open, onClick),
        shape = shape,
        color = containerColor,
        contentColor = contentColor,
    ) {
        if (focusFlow) {
            Column(
                modifier = Modifier.padding(vertical = 10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The tab row always passes a null icon, so in practice only sidebar entries reach
                // this branch with an icon.
                if (icon != null) {
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                    )
                }
                Text(
                    text = label,
                    style = textStyle,
                    maxLines = 1,
                )
            }
        } else {
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (icon != null) {
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                    )
                    // The gap is added only with an icon, so a text-only tab has no leading blank
                    // space.
                    Spacer(Modifier.width(12.dp))
                }
                Text(
                    text = label,
                    style = textStyle,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * Horizontal form of the navigation; focus and scrolling are handled by focusRoom on the inner
 * row.
 */
@Composable
fun MarketTabs(
    tabs: List<String>,
    selected: String?,
    onSelect: (String?) -> Unit,
    modifier: Modifier,
) {
    // The same scroll state is shared with focusRoom, which positions the inner row.
    val scrollState = rememberScrollState()
    Row(
        modifier = modifier
            .fillMaxWidth()
            .testTag("market_tabs"),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RailButtonPromptIfEnabled(ButtonType.L1)
        // weight(1f) lets the entries take all the width left between the two shoulder prompts.
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = ClRingRoom.ringRoomExtent(56f).dp)
                .focusRoom(scrollState, ringRoomSpacing(160f).dp),
            horizontalArrangement = Arrangement.spacedBy(ClRingRoom.ringRoomExtent(80f).dp),
        ) {
            // With tabs ["Games", "Tools"] this draws three entries, the last labelled with the
            // fallback string. An empty list still draws that one entry.
            for (tab in tabs + listOf(null)) {
                renderNavItem(
                    label = labelOrDefault(tab),
                    icon = null,
                    selected = tab == selected,
                    onClick = { onSelect(tab) },
                    modifier = Modifier,
                    focusFlow = false,
                )
            }
        }
        RailButtonPromptIfEnabled(ButtonType.R1)
    }
}

/**
 * Vertical form of the navigation: a fixed 96 dp rail whose 80 dp entries show an icon above the
 * label.
 */
@Composable
fun MarketSidebar(
    categories: List<String>,
    selected: String?,
    onSelect: (String?) -> Unit,
    modifier: Modifier,
) {
    val tokens = MaterialTheme.colorScheme
    Column(
        modifier = modifier
            .width(96.dp)
            .fillMaxHeight()
            .background(tokens.surfaceContainerHigh, RectangleShape)
            .padding(vertical = ClFocusTokens.focusInset)
            .testTag("market_rail"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        RailButtonPrompt(frame = ButtonType.L1)
        // The scroll state is remembered at this call site and handed straight to
        // focusRoomLabeled; weight(1f) fills the height between the prompts.
        Column(
            modifier = Modifier
                .weight(1f)
                .focusRoomLabeled(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(ClRingRoom.ringRoomExtent(80f).dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            for (category in categories + listOf(null)) {
                val label = labelOrDefault(category)
                // Icon picked from keywords in the category name (the icons' first-commit names are
                // minified; each is the plainest material icon for its keyword).
                val icon = if (category != null) {
                    // Kotlin's lowercase() uses the invariant locale, so matching does not depend
                    // on the device language.
                    val lower = category.lowercase()
                    // The first matching branch wins, so order matters: "Game Emulators"
                    // lowercases to "game emulators", matches "emul" first and gets VideogameAsset
                    // rather than SportsEsports. "Frontends" matches "front" and gets Dashboard.
                    when {
                        lower.contains("emul") -> Icons.Rounded.VideogameAsset
                        lower.contains("game") -> Icons.Rounded.SportsEsports
                        lower.contains("stream") -> Icons.Rounded.LiveTv
                        lower.contains("front") || lower.contains("launcher") -> Icons.Rounded.Dashboard
                        lower.contains("tool") || lower.contains("util") -> Icons.Rounded.Build
                        lower.contains("theme") -> Icons.Rounded.Palette
                        else -> Icons.Rounded.Apps
                    }
                } else {
                    // The trailing null entry always gets this icon, whatever categories are
                    // present.
                    Icons.Rounded.Storefront
                }
                renderNavItem(
                    label = label,
                    icon = icon,
                    selected = category == selected,
                    onClick = { onSelect(category) },
                    modifier = Modifier.width(80.dp),
                    focusFlow = true,
                )
            }
        }
        RailButtonPrompt(frame = ButtonType.R1)
    }
}

/**
 * Any non-null name is returned unchanged; only null is replaced, by the localised fallback
 * string.
 */
@Composable
fun labelOrDefault(category: String?): String =
    category ?: stringResource(R.string.launcher_v3_channel_other)

@Composable
fun RailButtonPrompt(frame: ButtonType) {
    // Fixed at 22 dp and tinted onSurfaceVariant, the same colour as unselected entries, so the
    // prompts match the rail's resting text.
    ButtonPrompt(frame, false, Modifier.size(22.dp), MaterialTheme.colorScheme.onSurfaceVariant)
}

@Composable
fun RailButtonPromptIfEnabled(frame: ButtonType) {
    // No grid-prompt option exists in the tree; the prompts follow the controller being connected.
    if (LocalButtonPromptConfig.current.controllerConnected) {
        // The composition local is read on every recomposition, so the prompts appear or vanish as
        // soon as the connection flag changes.
        RailButtonPrompt(frame)
    }
}
