/*
 * Shows one market app in a bottom sheet. MarketAppSheet owns two focus requesters and picks which
 * one gets initial focus, while MarketAppContent lays out the artwork, name, categories, price,
 * optional controller badge, optional description and a right-aligned row of actions. The store
 * action is chosen in order: canOpenInStore gives an Open button calling onOpenStoreList;
 * otherwise a non-empty sources list gives a split button whose entries call onOpenSource with a
 * URL; otherwise only Close remains.
 */
package com.k2.consolelauncher.market

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.SportsEsports
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.ClSplitButton
import com.k2.consolelauncher.core.presentation.components.ClSplitOption
import com.k2.consolelauncher.core.presentation.components.dialogs.ClBottomSheet
import com.k2.consolelauncher.ui.theme.ClRingRoom

@Composable
fun MarketAppSheet(
    item: MarketAppItem,
    canOpenInStore: Boolean,
    onDismiss: () -> Unit,
    onOpenSource: (String) -> Unit,
    onOpenStoreList: () -> Unit,
) {
    // Both requesters are created once and handed down, so the effect below targets the same
    // objects the content attaches to its buttons.
    val storesFocus = remember { FocusRequester() }
    val dismissFocus = remember { FocusRequester() }
    // Mirrors the two conditions under which MarketAppContent composes a store action, so
    // storesFocus is only asked for focus when it was handed to a button. Close is the fallback
    // because Compose's requestFocus fails on a requester that has no attached node.
    val hasStoreAction = canOpenInStore || item.sources.isNotEmpty()

    ClBottomSheet(onDismiss) {
        MarketAppContent(item, canOpenInStore, onDismiss, onOpenSource, onOpenStoreList, storesFocus, dismissFocus)
        // Start on the store action when one is shown, otherwise on the dismiss button.
        LaunchedEffect(Unit) {
            // Keyed on Unit, so this runs once after the sheet first composes; later changes to
            // canOpenInStore or sources do not move focus again.
            if (hasStoreAction) storesFocus.requestFocus() else dismissFocus.requestFocus()
        }
    }
}

@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun MarketAppContent(
    item: MarketAppItem,
    canOpenInStore: Boolean,
    onDismiss: () -> Unit,
    onOpenSource: (String) -> Unit,
    onOpenStoreList: () -> Unit,
    storesFocus: FocusRequester,
    dismissFocus: FocusRequester,
) {
    // Scrolling keeps a long description reachable inside the sheet.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(start = horizontalPadding(), end = verticalPadding(), bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Loads item.image into a fixed 96dp square clipped to the theme's largeIncreased
            // shape, with the app name as its accessibility label.
            AsyncImage(
                model = item.image,
                contentDescription = item.name,
                modifier = Modifier.size(96.dp).clip(MaterialTheme.shapes.largeIncreased),
            )
            Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(item.name, style = MaterialTheme.typography.headlineSmallEmphasized)
                // Categories are joined with a comma and space, so Action and Racing show as
                // "Action, Racing". An empty list still composes an empty line.
                Text(
                    item.category.joinToString(", "),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
                val price = item.price
                val desc = item.priceDescription
                // A price of 4.99 with description Sale shows "4.99 (Sale)". Without a
                // description, only the price is shown.
                Text(
                    if (desc != null) "$price ($desc)" else price,
                    style = MaterialTheme.typography.titleSmallEmphasized,
                )
                // The icon has no content description because the text beside it already labels
                // the badge.
                if (item.controllerSupport) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            Icons.Rounded.SportsEsports,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = MaterialTheme.colorScheme.primary,
                        )
                        Text(
                            stringResource(R.string.action_play_with_controller),
                            color = MaterialTheme.colorScheme.primary,
                            style = MaterialTheme.typography.labelLargeEmphasized,
                        )
                    }
                }
            }
        }
        // A null or whitespace-only description is skipped, so no empty block or extra 16dp gap
        // appears.
        item.description?.takeIf { it.isNotBlank() }?.let { desc ->
            Text(
                desc,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // Alignment.End packs the buttons against the right edge, with Close first.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(ClRingRoom.ringRoomSmall.dp, Alignment.End),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val dismissShape = MaterialTheme.shapes.extraLarge
            // The same onDismiss is both the click handler and the callback given to
            // focusableWithHint.
            OutlinedButton(
                onClick = onDismiss,
                modifier = Modifier
                    .focusRequester(dismissFocus)
                    .focusableWithHint(dismissShape, MarketHint.Select, onDismiss),
                shape = dismissShape,
            ) {
                Text(stringResource(R.string.action_close))
            }
            // canOpenInStore takes priority, so sources are ignored whenever it is true.
            if (canOpenInStore) {
                val openShape = MaterialTheme.shapes.extraLarge
                Button(
                    onClick = onOpenStoreList,
                    modifier = Modifier
                        .focusRequester(storesFocus)
                        .focusableWithHint(openShape, MarketHint.Select, onOpenStoreList),
                    shape = openShape,
                ) {
                    Text(stringResource(R.string.action_open))
                }
            } else if (item.sources.isNotEmpty()) {
                // The first source becomes the main label and action, and drop(1) turns the rest
                // into options. For example, sources [a, b, c] give main a with options b and c,
                // and a single source gives an empty option list.
                val first = item.sources.first()
                ClSplitButton(
                    stringResource(R.string.action_add_store, storeNameFromUrl(first)),
                    stringResource(R.string.action_open_list),
                    item.sources.drop(1).map { url ->
                        ClSplitOption(
                            stringResource(R.string.action_add_store, storeNameFromUrl(url)),
                            { onOpenSource(url) },
                        )
                    },
                    { onOpenSource(first) },
                    Modifier,
                    storesFocus,
                )
            }
        }
    }
}
