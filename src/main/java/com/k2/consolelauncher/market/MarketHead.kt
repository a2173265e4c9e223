/*
 * Builds the top of the market screen in Compose: a back button, then either a search field or a
 * title summary, plus filter chips, search and contribute buttons, a status banner and an
 * empty-state view. MarketHead picks the layout from searchOpen, compact and stackedChips. It
 * passes MarketQuery and MarketActions down, so chip toggles and search edits go back through the
 * action callbacks instead of local state. Most interactive controls go through focusableWithHint,
 * which draws the focus ring and scaling, reports a MarketHint to LocalMarketHints when focus
 * arrives, and can wire the confirm key. Chips read the current filter from query when clicked, so
 * a toggle only sticks once the caller recomposes with an updated query.
 */
@file:OptIn(ExperimentalMaterial3ExpressiveApi::class)

package com.k2.consolelauncher.market

import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LoadingIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.components.ClTouchBackButton
import com.k2.consolelauncher.core.presentation.components.ClFocusOnOpen
import com.k2.consolelauncher.core.presentation.components.clDpadLeavesField
import com.k2.consolelauncher.core.presentation.components.clActivateOnA
import com.k2.consolelauncher.core.presentation.components.clTextEntry
import com.k2.consolelauncher.core.presentation.components.needsSoftKeyboard
import com.k2.consolelauncher.ui.theme.ClFocusTokens
import com.k2.consolelauncher.ui.theme.ClRingRoom
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.focusScaleModifier
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import com.k2.consolelauncher.ui.theme.rememberClMotion

/**
 * Vertical padding of the filter chip row, run through ClFocusTokens.scaledSize rather than a
 * fixed dp value.
 */
val ChipRowVerticalPadding = ClFocusTokens.scaledSize(32f).dp
/**
 * Content width limit, scaled through the same ClFocusTokens.scaledSize call as the chip padding.
 */
val MaxContentWidth = ClFocusTokens.scaledSize(160f).dp

/**
 * Draws a one-line status strip with two branches. For MarketStatus.Offline it uses
 * secondary-container colors, the offline text and a retry TextButton that calls onAction. For
 * every other status it uses the tonal control surface fill, the preview text and a close icon
 * that calls onDismiss. So onAction can only be reached while offline, and onDismiss only when not
 * offline.
 */
@Composable
fun MarketBanner(status: MarketStatus, onAction: () -> Unit, onDismiss: () -> Unit, modifier: Modifier) {
    // True only for MarketStatus.Offline; every other status value takes the preview branch in
    // each of the checks below.
    val isUpdating = status == MarketStatus.Offline
    val shape = MaterialTheme.shapes.largeIncreased
    val tonalSurface = ClTheme.tokens.surfaces.surfaceFor(SurfaceKind.ControlTonal)
    val containerColor = if (isUpdating) {
        MaterialTheme.colorScheme.secondaryContainer
    } else {
        tonalSurface.fill
    }
    val contentColor = if (isUpdating) {
        MaterialTheme.colorScheme.onSecondaryContainer
    } else {
        MaterialTheme.colorScheme.onTertiaryContainer
    }
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .testTag("market_banner"),
        shape = shape,
        color = containerColor,
        contentColor = contentColor,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // weight(1f) gives the message whatever width the trailing button leaves, and a single
            // ellipsized line keeps the strip at a fixed height.
            Text(
                text = stringResource(if (isUpdating) R.string.market_banner_offline else R.string.market_banner_preview),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodySmall,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            if (isUpdating) {
                TextButton(onClick = onAction) {
                    Text(stringResource(R.string.market_retry))
                }
            } else {
                IconButton(onClick = onDismiss) {
                    Icon(
                        imageVector = Icons.Outlined.Close,
                        contentDescription = stringResource(R.string.market_dismiss),
                    )
                }
            }
        }
    }
}

/**
 * Shows the installed-only and controller-only chips in a horizontally scrolling row, so both stay
 * reachable when the row is narrower than its content. Each chip toggles through two paths: the
 * touch onClick, and onConfirm from focusableWithHint for the controller confirm key. The chips
 * use the default Toggle hint.
 */
@Composable
fun MarketFilterChips(query: MarketQuery, actions: MarketActions, modifier: Modifier) {
    val shape = MaterialTheme.shapes.large
    Row(
        modifier = modifier
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = ClRingRoom.ringRoomSmall.dp, vertical = ChipRowVerticalPadding),
        horizontalArrangement = Arrangement.spacedBy(ClRingRoom.ringRoomSmall.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val installedOnly = query.installedOnly
        // Both paths send the negation of the value in query at click time. With installedOnly
        // false, a tap calls onInstalledOnly(true), and the chip only shows as selected once the
        // new query comes back.
        FilterChip(
            selected = installedOnly,
            onClick = { actions.onInstalledOnly(!query.installedOnly) },
            label = { Text(stringResource(R.string.market_your_skins)) },
            modifier = Modifier
                .testTag("market_chip_installed")
                .focusableWithHint(shape, onConfirm = { actions.onInstalledOnly(!query.installedOnly) }),
            leadingIcon = if (installedOnly) {
                { Icon(Icons.Outlined.Check, contentDescription = null) }
            } else {
                null
            },
            shape = shape,
        )
        val controllerOnly = query.controllerOnly
        // Same toggle pattern as the installed chip, driven by query.controllerOnly and
        // actions.onControllerOnly.
        FilterChip(
            selected = controllerOnly,
            onClick = { actions.onControllerOnly(!query.controllerOnly) },
            label = { Text(stringResource(R.string.market_filter_controller)) },
            modifier = Modifier
                .testTag("market_chip_controller")
                .focusableWithHint(shape, onConfirm = { actions.onControllerOnly(!query.controllerOnly) }),
            leadingIcon = if (controllerOnly) {
                { Icon(Icons.Outlined.Check, contentDescription = null) }
            } else {
                null
            },
            shape = shape,
        )
    }
}

/**
 * Round tonal button that reports the Contribute hint while focused and runs onClick from either a
 * tap or the confirm key. MarketHead shows it only in non-compact layouts.
 */
@Composable
fun ContributeButton(onClick: () -> Unit) {
    val shape = MaterialTheme.shapes.extraLarge
    FilledTonalIconButton(
        onClick = onClick,
        modifier = Modifier.focusableWithHint(shape, MarketHint.Contribute, onClick),
        shape = shape,
    ) {
        Icon(
            imageVector = Icons.Outlined.Add,
            contentDescription = stringResource(R.string.market_contribute),
        )
    }
}

/**
 * Fills the space when there are no results. canRetry switches every part together: a Warning icon
 * with retry title and body and a focused retry button, or a Search icon with no-results texts and
 * no button.
 */
@Composable
fun EmptyState(canRetry: Boolean, onRetry: () -> Unit, modifier: Modifier = Modifier) {
    // Remembered so the same requester survives recompositions. It is attached to a node only in
    // the canRetry branch, and that is also the only branch that hands it to ClFocusOnOpen.
    val focusRequester = remember { FocusRequester() }
    // verticalScroll keeps all items reachable on short screens. spacedBy with CenterVertically
    // centers the group whenever it fits in the height.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(24.dp)
            .testTag("market_empty"),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Surface(
            shape = MaterialTheme.shapes.extraLarge,
            color = MaterialTheme.colorScheme.secondaryContainer,
        ) {
            Icon(
                imageVector = if (canRetry) Icons.Outlined.Warning else Icons.Outlined.Search,
                contentDescription = null,
                modifier = Modifier.padding(16.dp),
            )
        }
        Text(
            text = stringResource(if (canRetry) R.string.market_empty_retry_title else R.string.market_empty_no_results_title),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMediumEmphasized,
        )
        Text(
            text = stringResource(if (canRetry) R.string.market_empty_retry_body else R.string.market_empty_no_results_body),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        if (canRetry) {
            val shape = MaterialTheme.shapes.extraLarge
            Button(
                onClick = onRetry,
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .focusableWithHint(shape, MarketHint.Select, onRetry),
                shape = shape,
            ) {
                Text(stringResource(R.string.market_retry))
            }
            // Called after the Button, in the same branch, so the requester it receives is already
            // attached to the retry button through its modifier.
            ClFocusOnOpen(focusRequester)
        }
    }
}

/**
 * Tonal search icon button with the Select hint; a tap or the confirm key both call onClick.
 * MarketHead shows it only while search is closed.
 */
@Composable
fun SearchButton(onClick: () -> Unit) {
    val shape = MaterialTheme.shapes.extraLarge
    FilledTonalIconButton(
        onClick = onClick,
        modifier = Modifier
            .testTag("market_search_button")
            .focusableWithHint(shape, MarketHint.Select, onClick),
        shape = shape,
    ) {
        Icon(
            imageVector = Icons.Outlined.Search,
            contentDescription = stringResource(R.string.generic_search),
        )
    }
}

/**
 * Single-line controlled TextField. The text comes from query, and every edit goes to
 * onQueryChange. readOnly follows needsSoftKeyboard(entry) on the state's queryEntry, and the
 * ImeAction.Search option sets the keyboard's action key.
 */
@Composable
fun SearchField(
    query: String,
    onQueryChange: (String) -> Unit,
    focusRequester: FocusRequester,
    state: MarketSearchState,
    modifier: Modifier,
) {
    val entry = state.queryEntry
    val focusManager = LocalFocusManager.current
    val shape = MaterialTheme.shapes.extraLarge
    val readOnly = needsSoftKeyboard(entry)
    val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search)
    // Modifier order: focusRequester lets the caller's searchFocusRequester move focus here, each
    // focus change is forwarded to state.onFocusChanged, and focusableWithHint reports the Type
    // hint. It gets no onConfirm, so the confirm key is not bound to an action here.
    TextField(
        value = query,
        onValueChange = onQueryChange,
        modifier = modifier
            .focusRequester(focusRequester)
            .onFocusChanged { state.onFocusChanged(it) }
            .clTextEntry(entry)
            .clDpadLeavesField(focusManager)
            .focusableWithHint(shape, MarketHint.Type)
            .testTag("market_search"),
        readOnly = readOnly,
        placeholder = { Text(stringResource(R.string.market_search_hint)) },
        leadingIcon = { Icon(Icons.Outlined.Search, contentDescription = null) },
        keyboardOptions = keyboardOptions,
        singleLine = true,
        shape = shape,
    )
}

/**
 * Header title row. The market image appears only at non-compact width, and the tagline uses a
 * smaller style when compact. The count text appears only when updateCount is non-null, and the
 * loading indicator only while loading without reduced motion.
 */
@Composable
fun ResultsSummary(updateCount: Int?, loading: Boolean, modifier: Modifier) {
    val reduceMotion = rememberClMotion().reduced
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val compact = isCompactWidth()
        if (!compact) {
            Image(
                painter = painterResource(R.drawable.ic_market),
                contentDescription = null,
                modifier = Modifier
                    .size(36.dp)
                    .clip(MaterialTheme.shapes.medium),
            )
        }
        // weight(1f, fill = false) caps this group at the width left over but lets it shrink to
        // its content, so the loading indicator sits right after the text instead of at the far
        // edge.
        Row(
            modifier = Modifier.weight(1f, fill = false),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Bottom,
        ) {
            Text(
                text = stringResource(R.string.market_tagline),
                modifier = Modifier.weight(1f, fill = false),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = if (isCompactWidth()) {
                    MaterialTheme.typography.titleMediumEmphasized
                } else {
                    MaterialTheme.typography.titleLargeEmphasized
                },
            )
            if (updateCount != null) {
                // The count is passed to the string resource as its string form. The 3dp bottom
                // padding, together with the Bottom alignment, lines the small text up under the
                // larger tagline.
                Text(
                    text = stringResource(R.string.market_results_summary_with_updates, updateCount.toString()),
                    modifier = Modifier.padding(bottom = 3.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
        // The animated indicator is left out when reduced motion is requested.
        if (loading && !reduceMotion) {
            LoadingIndicator(modifier = Modifier.size(36.dp))
        }
    }
}

/**
 * Lays out the header from three flags. With search open, wide and unstacked, the field is held at
 * 200–320dp and the chips share the row. With search open and compact or stacked, the field takes
 * the spare width through weight(1f). With search closed, the summary shows, and the chips share
 * the row unless stacked. Compact layouts never show chips or the contribute button. The search
 * button appears only while search is closed.
 */
@Composable
fun MarketHead(
    updateCount: Int?,
    loading: Boolean,
    query: MarketQuery,
    actions: MarketActions,
    searchFocusRequester: FocusRequester,
    searchState: MarketSearchState,
    searchOpen: Boolean,
    compact: Boolean,
    stackedChips: Boolean,
    onOpenSearch: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val startPadding = horizontalPadding()
    val endPadding = verticalPadding()
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = startPadding, end = endPadding),
            horizontalArrangement = Arrangement.spacedBy(ClRingRoom.ringRoomExtent(40f).dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ClTouchBackButton(onBack = actions.onBack)
            if (searchOpen) {
                // Example: compact = false and stackedChips = false give a bounded-width field
                // next to the chips; either flag set lets the field stretch instead.
                val fieldModifier = if (!compact && !stackedChips) {
                    Modifier.widthIn(min = 200.dp, max = 320.dp)
                } else {
                    Modifier.weight(1f)
                }
                SearchField(query.search, actions.onSearch, searchFocusRequester, searchState, fieldModifier)
                // The chips are placed inline only when neither flag is set; when stackedChips is
                // set without compact, they go to the row below.
                if (!stackedChips && !compact) {
                    MarketFilterChips(query, actions, Modifier.weight(1f))
                }
            } else {
                // With stacked chips the update count is dropped (null) and the summary takes the
                // row's spare width; otherwise it keeps its natural width and the chips take the
                // rest.
                ResultsSummary(
                    if (!stackedChips) updateCount else null,
                    loading,
                    if (stackedChips) Modifier.weight(1f) else Modifier,
                )
                if (!stackedChips) {
                    MarketFilterChips(query, actions, Modifier.weight(1f))
                }
            }
            if (!searchOpen) {
                SearchButton(onOpenSearch)
            }
            if (!compact) {
                ContributeButton(actions.onContribute)
            }
        }
        // Chips get a row of their own below the header.
        if (stackedChips && !compact) {
            MarketFilterChips(query, actions, Modifier.fillMaxWidth())
        }
    }
}

/**
 * Adds the focus ring and focus motion for [shape], reports [hint] to the market hints while
 * focused, and runs [onConfirm] on the confirm key when one is given.
 */
@Composable
fun Modifier.focusableWithHint(
    shape: Shape,
    hint: MarketHint = MarketHint.Toggle,
    onConfirm: (() -> Unit)? = null,
): Modifier {
    // Held per call site, so each control tracks its own focus. Writing it in onFocusChanged
    // recomposes the caller, which redraws the scaling and the ring with the new value.
    val focused = remember { mutableStateOf(false) }
    val hints = LocalMarketHints.current
    val ring = this
        .onFocusChanged { focusState ->
            focused.value = focusState.isFocused
            // The hint is shown each time focus is gained; nothing here clears it when focus is
            // lost.
            if (focusState.isFocused) {
                hints.show(hint)
            }
        }
        .focusScaleModifier(focused.value)
        .clFocusIndicator(shape, focused.value)
    // The confirm-key handler is appended only when onConfirm is given; otherwise an empty
    // Modifier keeps the chain unchanged.
    return ring.then(if (onConfirm != null) Modifier.clActivateOnA(onConfirm) else Modifier)
}
