package com.k2.consolelauncher.market

import com.k2.consolelauncher.R
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor
import com.k2.consolelauncher.core.presentation.LocalSoundEffects
import com.k2.consolelauncher.core.presentation.components.ButtonType
import com.k2.consolelauncher.core.presentation.components.ClHint
import com.k2.consolelauncher.core.presentation.components.ClHintBar
import com.k2.consolelauncher.core.presentation.components.needsSoftKeyboard
import com.k2.consolelauncher.core.presentation.focus.clKeyTarget
import com.k2.consolelauncher.core.presentation.focus.focusBlocked
import com.k2.consolelauncher.core.presentation.navigation.LocalAppNavigator
import com.k2.consolelauncher.ui.theme.ClFocusTokens
import com.k2.consolelauncher.ui.theme.ClHeightClass
import com.k2.consolelauncher.ui.theme.ClMotion
import com.k2.consolelauncher.ui.theme.ClRingRoom
import com.k2.consolelauncher.ui.theme.LocalClLayout
import com.k2.consolelauncher.ui.theme.rememberClMotion
import org.koin.compose.koinInject

// Where the contribute action points: the catalogue's own placeholder host (MarketClient); the
// first commit's address for it is not in evidence.
private const val CONTRIBUTE_URL = "https://raw.example/market/"

/**
 * Builds the market's actions over [viewModel] and shows its state; the back action pops the
 * navigator.
 */
@Composable
fun MarketContent(viewModel: MarketViewModel, onUpdate: () -> Unit, onOpen: (String) -> Unit) {
    val effects = LocalSoundEffects.current
    val suppressor: ResumeResetSuppressor = koinInject()
    val platformHandler = LocalUriHandler.current
    val navigator = LocalAppNavigator.current
    // The actions bundle is rebuilt when onUpdate, onOpen, the view model or the navigator
    // changes, so its callbacks never hold stale ones.
    val actions = remember(onUpdate, viewModel, onOpen, navigator) {
        MarketActions(
            viewModel::setSearch,
            viewModel::setCategory,
            viewModel::setControllerOnly,
            viewModel::setInstalledOnly,
            viewModel::stepCategory,
            viewModel::retry,
            onUpdate,
            { platformHandler.openUri(CONTRIBUTE_URL) },
            { navigator.pop() },
            { app ->
                effects.playButton()
                viewModel.selectedAppItem = app
            },
            { viewModel.selectedAppItem = null },
            { url ->
                // The suppressor is set before the store opens, so the return is already flagged.
                suppressor.setSuppressed(true)
                platformHandler.openUri(url)
            },
            onOpen,
        )
    }
    MarketScreenContent(
        MarketUiState(
            phase = viewModel.phase,
            status = viewModel.status,
            version = viewModel.info?.databaseVersion,
            query = viewModel.query,
            categories = viewModel.categories,
            shelves = viewModel.shelves,
            // The state's seventh slot (the app whose sheet is open) takes the clicked app, and the
            // ninth (the hero) the featured one: a click sets selectedAppItem, which onDismiss clears.
            featured = viewModel.selectedAppItem,
            installed = viewModel.installed,
            selectedApp = viewModel.featured,
        ),
        actions,
    )
}

/**
 * The selected app leaves the shelves it sits on; a shelf it was the only app of is dropped.
 */
@Composable
fun MarketPage(
    state: MarketUiState,
    actions: MarketActions,
    listState: LazyListState,
    focusRequester: FocusRequester?,
    expanded: Boolean,
    flushTop: Boolean,
) {
    val selected = state.selectedApp
    val shelves: List<MarketShelf> = state.shelves
    val category = state.query.category
    // The filtered list is recomputed only when the shelves or the selection change.
    val displayShelves = remember(shelves, selected) {
        if (selected == null) {
            shelves
        } else {
            val filtered = ArrayList<MarketShelf>()
            for (shelf in shelves) {
                val apps = ArrayList<MarketAppItem>()
                for (item in shelf.apps) {
                    if (item != selected) {
                        apps.add(item)
                    }
                }
                // An untouched shelf is kept as the same instance; only a shelf that lost the
                // selected app is copied.
                val kept = when {
                    apps.size == shelf.apps.size -> shelf
                    apps.isEmpty() -> null
                    else -> MarketShelf(shelf.title, apps)
                }
                if (kept != null) {
                    filtered.add(kept)
                }
            }
            filtered
        }
    }
    // With a selection, the top padding leaves room for the hero's focus ring above the hero row.
    val topPadding: Float = if (selected != null) {
        val hero = heroHeight(expanded).value
        ClRingRoom.ringRoomExtent(hero)
    } else if (flushTop) {
        0.0f
    } else {
        6.0f
    }
    LazyColumn(
        state = listState,
        contentPadding = PaddingValues(top = topPadding.dp, bottom = 6.dp),
    ) {
        // Optional hero and title rows come before the shelves, so their keys stay distinct from
        // shelf keys.
        if (selected != null) {
            item("hero") {
                // The hero takes the page focus; it shows its info line on the expanded page.
                MarketHeroItem(
                    selected,
                    expanded,
                    heroHeight(expanded),
                    actions.onSelect,
                    if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier,
                )
            }
        }
        if (category != null) {
            // Prefixing with "title:" keeps a title key apart from shelf keys.
            item("title:$category") {
                MarketPageTitle(category, state.shelves.sumOf { it.apps.size })
            }
        }
        itemsIndexed(displayShelves, key = { _, shelf -> "shelf:" + shelf.title }) { index, _ ->
            MarketShelfItem(displayShelves, state, actions, selected, displayShelves, focusRequester, expanded, index)
        }
    }
}

@Composable
fun MarketScreenContent(state: MarketUiState, actions: MarketActions, modifier: Modifier = Modifier) {
    val query = state.query
    val layout = LocalClLayout.current
    val inputMode = LocalInputModeManager.current.inputMode
    // The focus requesters are made once and kept for the life of the screen.
    val searchFocus = remember { FocusRequester() }
    val pageFocus = remember { FocusRequester() }
    val showShelves = state.phase == MarketPhase.Ready && !state.shelves.isEmpty()
    val searchState = remember { MarketSearchState() }
    val focusLocked = remember { mutableStateOf(false) }
    val searchOpen = rememberSaveable { mutableStateOf(false) }
    // Search stays visible while it holds text, even after it is closed.
    val searchVisible = searchOpen.value || !query.search.isBlank()
    // Y and the header's search button: a visible field takes focus, a closed one opens (and
    // takes focus a frame later).
    val onOpenSearch = remember<() -> Unit>(searchVisible, searchOpen) {
        { if (searchVisible) searchFocus.requestFocus() else searchOpen.value = true }
    }
    val category = query.category
    val listStates = remember { LinkedHashMap<String?, LazyListState>() }
    // One list state per category, so each keeps its own scroll position. A category seen for
    // the first time starts at the top of its list.
    val listState = listStates.getOrPut(category) { LazyListState(0, 0) }
    val motion = rememberClMotion()
    val currentCategory = rememberUpdatedState(category)
    val refocusPage = remember { mutableStateOf(false) }
    // A change of category scrolls the new list to the top first, then decides whether to
    // refocus the page.
    LaunchedEffect(showShelves, inputMode, category) {
        listState.scrollToItem(0)
        val refocus = refocusPage.value
        refocusPage.value = false
        // The page only takes focus for key navigation, not in touch mode.
        if (showShelves && inputMode != InputMode.Touch && !focusLocked.value &&
            (refocus || !searchState.isFocused)
        ) {
            // Waits for a frame so the page exists before focus is requested.
            withFrameNanos { }
            // A focus request that fails is ignored.
            runCatching { pageFocus.requestFocus() }
        }
    }
    LaunchedEffect(searchOpen.value) {
        if (searchOpen.value) {
            // Waits for a frame so the search field exists before it takes focus.
            withFrameNanos { }
            runCatching { searchFocus.requestFocus() }
        }
    }
    LaunchedEffect(searchState.isFocused) {
        // An empty search closes once it loses focus.
        if (!searchState.isFocused && state.query.search.isBlank()) {
            searchOpen.value = false
        }
    }
    val compact = layout.windowClass == ClHeightClass.Compact
    val hints = remember { MarketHints() }
    // Keys count as free only while the search field has focus and is not capturing them (its
    // entry stays read-only until typing begins).
    val keysFree = if (searchState.isFocused) needsSoftKeyboard(searchState.queryEntry) else false
    val horizontalInset = horizontalPadding()
    val verticalInset = verticalPadding()
    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.surface) {
        // The hints are provided before the body runs, so every read inside it sees them.
        CompositionLocalProvider(LocalMarketHints provides hints) {
            BoxWithConstraints(Modifier.fillMaxWidth()) {
                // Wide means the available width is strictly greater than the height; a square
                // box counts as narrow.
                val wide = maxWidth > maxHeight
                val page: @Composable ColumnScope.() -> Unit = {
                    MarketPageColumn(
                        wide, keysFree, state, category, actions, horizontalInset, verticalInset, motion,
                        searchFocus, searchState, searchVisible, onOpenSearch, focusLocked, currentCategory,
                        listStates, pageFocus, compact,
                    )
                }
                // The preview handler steps categories before the fields see L1/R1; the key
                // handler takes X and Y.
                val previewHandler = remember(actions) { MarketSearchKeyHandler(searchState, actions, refocusPage) }
                val keyHandler = remember(actions, onOpenSearch) { MarketShelfKeyHandler(actions, onOpenSearch) }
                Column(
                    // The page keeps clear of the system bars.
                    Modifier.fillMaxSize().systemBarsPadding()
                        .onPreviewKeyEvent(previewHandler)
                        .onKeyEvent(keyHandler)
                        .clKeyTarget()
                        .focusGroup()
                        .padding(bottom = layout.edgeBottom),
                ) {
                    // Extra top space when the wide layout is shown in portrait
                    val topPadding = 6.0f + (if (!compact && wide) 12.0f else 0.0f)
                    if (wide) {
                        // In the wide layout the content column takes all the remaining height
                        // above the hint bar.
                        Column(Modifier.weight(1.0f).padding(top = topPadding.dp)) { page() }
                    } else {
                        // Narrow layout: a row with the category rail beside the content column.
                        Row(Modifier.weight(1.0f)) {
                            MarketSidebar(
                                state.categories,
                                category,
                                actions.onCategory,
                                Modifier.onFocusChanged { focusLocked.value = it.hasFocus },
                            )
                            Column(Modifier.weight(1.0f).padding(top = topPadding.dp)) { page() }
                        }
                    }
                    // The A hint label follows whichever hint is active; B, X, Y and L1/R1 use
                    // fixed string resources.
                    ClHintBar(
                        listOf(
                            ClHint(listOf(ButtonType.BUTTON_A), hints.currentHint.label()),
                            ClHint(listOf(ButtonType.BUTTON_B), stringResource(R.string.market_hint_back)),
                            ClHint(listOf(ButtonType.BUTTON_X), stringResource(R.string.market_contribute), priority = 40),
                            ClHint(listOf(ButtonType.BUTTON_Y), stringResource(R.string.generic_search)),
                            ClHint(listOf(ButtonType.L1, ButtonType.R1), stringResource(R.string.market_hint_category), priority = 30),
                        ),
                        Modifier.testTag("market_hints").fillMaxWidth()
                            .padding(start = layout.hintBarStart, top = if (compact) 4.dp else 8.dp, end = layout.hintBarEnd),
                    )
                }
            }
        }
    }
    // The sheet of the clicked app.
    val featured = state.featured
    if (featured != null) {
        val installed = featured.isItemInSet(state.installed)
        // The open callback is rebuilt when the actions or the app change.
        val onOpenApp = remember(actions, featured) {
            { featured.findPlayStoreId()?.let { actions.onOpen(it) }; Unit }
        }
        MarketAppSheet(featured, installed, actions.onDismiss, actions.onGet, onOpenApp)
    }
}

/**
 * Market page body: header, optional category tabs, an optional status banner, then animated
 * content that fills the remaining weight.
 */
@Composable
private fun ColumnScope.MarketPageColumn(
    wide: Boolean,
    keysFree: Boolean,
    state: MarketUiState,
    category: String?,
    actions: MarketActions,
    horizontalInset: Dp,
    verticalInset: Dp,
    motion: ClMotion,
    searchFocus: FocusRequester,
    searchState: MarketSearchState,
    searchVisible: Boolean,
    onOpenSearch: () -> Unit,
    focusLocked: MutableState<Boolean>,
    currentCategory: State<String?>,
    listStates: MutableMap<String?, LazyListState>,
    pageFocus: FocusRequester,
    compact: Boolean,
) {
    Column(Modifier.testTag("market_header")) {
        MarketHead(
            state.version, state.phase == MarketPhase.Loading, state.query, actions, searchFocus, searchState,
            searchVisible, keysFree, wide, onOpenSearch,
        )
    }
    // Tabs appear only for a wide page whose keys are not held by the search field, so the inset
    // is always the focus inset (the tabs' edge padding; its first-commit value is not in evidence).
    if (wide && !keysFree) {
        val inset = if (keysFree) 0.dp else ClFocusTokens.focusInset
        // The top padding is clamped at 0 dp so a large inset cannot make it negative.
        val top = (ClRingRoom.ringRoomExtent(48.0f).dp - inset).coerceAtLeast(0.dp)
        MarketTabs(
            state.categories,
            category,
            actions.onCategory,
            Modifier.padding(start = horizontalInset, top = top, end = verticalInset)
                .onFocusChanged { focusLocked.value = it.hasFocus },
        )
    }
    // The banner shows only once the page is ready and the status is not Ok.
    if (state.phase == MarketPhase.Ready && state.status != MarketStatus.Ok) {
        MarketBanner(
            state.status, actions.onRetry, actions.onUpdate,
            Modifier.padding(start = horizontalInset, top = 8.dp, end = verticalInset),
        )
    }
    AnimatedContent(
        targetState = state,
        modifier = Modifier.weight(1.0f).fillMaxSize(),
        transitionSpec = {
            // A null category is appended after the named ones, so the catch-all sorts last when
            // ordering transitions; forward holds when the initial category sits at or after the
            // target.
            val ordered = state.categories + listOf(null)
            val forward = ordered.indexOf(initialState.query.category) >= ordered.indexOf(targetState.query.category)
            (motion.spatialRectSpec(forward) togetherWith motion.intOffsetSpec(forward)).using(SizeTransform(clip = false))
        },
        label = "MarketPage",
        // Keyed by category: a new category animates in, other state changes recompose in place.
        contentKey = { it.query.category },
    ) { target ->
        val query = target.query
        // Only the pane whose category matches the selected one keeps focus; the others are
        // focus-blocked and get no focus target below.
        val sameCategory = query.category == currentCategory.value
        Box(Modifier.fillMaxWidth().focusBlocked(!sameCategory)) {
            if (target.phase == MarketPhase.Loading) {
                MarketSkeleton()
            } else if (target.phase == MarketPhase.Unavailable) {
                EmptyState(true, actions.onRetry)
            } else if (target.shelves.isEmpty()) {
                EmptyState(false, actions.onRetry)
            } else {
                // A missing category gets a fresh list state stored in the shared map, so
                // returning to a category restores its scroll.
                val position = listStates.getOrPut(query.category) { LazyListState(0, 0) }
                MarketPage(target, actions, position, if (sameCategory) pageFocus else null, wide, compact)
            }
        }
    }
}
