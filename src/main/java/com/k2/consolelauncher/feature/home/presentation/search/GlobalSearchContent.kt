/*
 * Renders a full-screen global search panel: a single-line query field above a list of results
 * grouped by kind, with centered status text while loading or when nothing matched.
 * GlobalSearchContent owns the focus requesters and list state and passes them to SearchResults.
 * SearchResults attaches the result requester to the row matching state.firstEntry() and builds
 * each row from SearchGroupHeader and SearchResultItem. One lambda restores focus, picking either
 * that result or the search field depending on whether a controller is connected, and it also runs
 * whenever loading is false. Query edits, entry clicks and back presses are only forwarded to the
 * caller's callbacks.
 */
@file:OptIn(ExperimentalMaterial3ExpressiveApi::class)

package com.k2.consolelauncher.feature.home.presentation.search

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Apps
import androidx.compose.material.icons.rounded.Public
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material.icons.rounded.SportsEsports
import androidx.compose.material.icons.rounded.Window
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.focus.ClFocusGuard
import com.k2.consolelauncher.core.presentation.LocalButtonPromptConfig
import com.k2.consolelauncher.feature.home.domain.search.SearchEntry
import com.k2.consolelauncher.feature.home.domain.search.SearchGroup
import com.k2.consolelauncher.ui.theme.LocalClLayout
import com.k2.consolelauncher.ui.theme.clFocusIndicator

/**
 * Holds no query state of its own: the raw text comes in as query and every edit goes out through
 * onQueryChange, while results and the loading flag come from state.
 */
@Composable
fun GlobalSearchContent(
    query: String,
    state: GlobalSearchState,
    onQueryChange: (String) -> Unit,
    onEntryClick: (SearchEntry) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val layout = LocalClLayout.current
    val options = LocalButtonPromptConfig.current
    val controllerConnected = options.controllerConnected
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Both requesters are remembered so the same instances survive recomposition; the result
    // requester is handed down to the list and attached to a single row there.
    val searchFocusRequester = remember { FocusRequester() }
    val resultFocusRequester = remember { FocusRequester() }
    val listState = rememberLazyListState()

    // With a controller and a selected result, focus goes back to that result instead of the search field.
    val focusResult = controllerConnected && state.firstEntry() != null
    // Keyed on focusResult, so a new lambda is built whenever that flag flips and ClFocusGuard
    // always receives the current target; the lambda returns whether requestFocus succeeded.
    val restoreFocus: () -> Boolean = remember(focusResult) {
        {
            (if (focusResult) resultFocusRequester else searchFocusRequester)
                .requestFocus(FocusDirection.Enter)
        }
    }
    ClFocusGuard(restoreFocus = restoreFocus)

    // Keyed on state.loading, so the effect is cancelled and restarted each time loading changes:
    // it runs when first composed and again after each load ends, and while loading it returns
    // without touching focus.
    LaunchedEffect(state.loading) {
        if (state.loading) return@LaunchedEffect
        // Wait one frame so the results are laid out before focusing.
        withFrameNanos { }
        // The keyboard is hidden only when focus went to the search field and the request
        // succeeded; when focus went to a result, nothing is hidden here.
        if (restoreFocus() && !focusResult) {
            keyboardController?.hide()
        }
    }

    Surface(
        modifier = modifier
            .fillMaxSize()
            .testTag("globalSearch"),
        color = MaterialTheme.colorScheme.surface,
    ) {
        Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(layout.sectionSpacing)) {
            // While this content is composed, a system back press calls onClose instead of the
            // default back behaviour.
            BackHandler(onBack = onClose)
            OutlinedTextField(
                value = query,
                onValueChange = onQueryChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(searchFocusRequester),
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(
                    onSearch = {
                        keyboardController?.hide()
                        focusManager.moveFocus(FocusDirection.Down)
                    },
                ),
            )
            // pending compares the trimmed text with the query the results belong to: typing "map
            // " against state.query "map" is not pending, while "maps" against "map" is.
            SearchResults(
                state = state,
                pending = query.trim() != state.query,
                resultFocusRequester = resultFocusRequester,
                onEntryClick = onEntryClick,
                listState = listState,
            )
        }
    }
}

@Composable
fun SearchGroupHeader(group: SearchGroup) {
    Row(
        modifier = Modifier.padding(
            start = 16.dp,
            top = 12.dp,
            end = 0.dp,
            bottom = 4.dp,
        ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is picked by enum ordinal, so the mapping follows the declaration order of the
        // kind's enum, and any kind with an ordinal above 4 throws NoWhenBranchMatchedException.
        val icon = when (group.kind.ordinal) {
            0 -> Icons.Rounded.Apps
            1 -> Icons.Rounded.Window
            2 -> Icons.Rounded.SportsEsports
            3 -> Icons.Rounded.Settings
            4 -> Icons.Rounded.Public
            else -> throw NoWhenBranchMatchedException()
        }
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.primary,
        )
        // The label uses the same ordinal mapping as the icon, so reordering the enum constants
        // changes both together.
        val label = when (group.kind.ordinal) {
            0 -> R.string.search_group_apps
            1 -> R.string.search_group_folders
            2 -> R.string.search_group_games
            3 -> R.string.search_group_settings
            4 -> R.string.search_group_platforms
            else -> throw NoWhenBranchMatchedException()
        }
        Text(
            text = stringResource(label),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelLargeEmphasized,
        )
    }
}

@Composable
fun SectionText(text: String) {
    // Fills all available space so the message is centered in the area below the search field.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.titleMediumEmphasized,
        )
    }
}

@Composable
fun SearchResultItem(
    entry: SearchEntry,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // Mirrors this row's focus so clFocusIndicator can draw or drop the indicator on
    // recomposition.
    var focused by remember { mutableStateOf(false) }
    val shape = MaterialTheme.shapes.largeIncreased
    Column(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .onFocusChanged { focused = it.isFocused }
            .clFocusIndicator(shape, focused)
            .clickable(role = Role.Button, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .testTag("globalSearchResult:${entry.key}")
    ) {
        Text(
            text = entry.title,
            color = MaterialTheme.colorScheme.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.titleMedium,
        )
        entry.subtitle?.let { subtitle ->
            Text(
                text = subtitle,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

@Composable
fun SearchResults(
    state: GlobalSearchState,
    pending: Boolean,
    resultFocusRequester: FocusRequester,
    onEntryClick: (SearchEntry) -> Unit,
    listState: LazyListState,
) {
    // Branch order matters: loading wins over everything, the no-results text shows only when
    // groups are empty and no newer query is pending, and otherwise the list is shown, which stays
    // empty while a pending query has no groups yet.
    when {
        state.loading -> {
            SectionText(
                text = stringResource(R.string.search_loading),
            )
        }
        state.groups.isEmpty() && !pending -> {
            SectionText(
                text = stringResource(R.string.search_no_results),
            )
        }
        else -> {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                state.groups.forEach { group ->
                    item {
                        SearchGroupHeader(group)
                    }
                    itemsIndexed(
                        items = group.results,
                        key = { _, entry -> "${entry.kind}:${entry.key}" },
                    ) { _, entry ->
                        // The selected entry carries the requester that focus is restored to.
                        var itemModifier: Modifier = Modifier
                        // The match checks both key and kind, the same pair that forms the list
                        // key, so only the row whose pair equals that entry's pair receives the
                        // requester.
                        if (entry.key == state.firstEntry()?.key &&
                            entry.kind == state.firstEntry()?.kind
                        ) {
                            itemModifier = itemModifier.focusRequester(resultFocusRequester)
                        }
                        SearchResultItem(
                            entry = entry,
                            modifier = itemModifier,
                            onClick = { onEntryClick(entry) },
                        )
                    }
                }
            }
        }
    }
}
