/*
 * Shows the Lounge home screen by collecting LoungeViewModel's state, deriving the carousel cards,
 * size metrics and subtitle lines, and handing them with callbacks to LoungeBody, which stacks the
 * backdrop, the top bar, the hero and the shelves. LoungeView owns the side effects: an
 * eight-second auto-advance that manual paging switches off, play-hour requests for the shown and
 * the selected card, and a delayed focus request for keyboard input. Each shelf is drawn by
 * LoungeRows, where focusing a tile opens that row's detail in the view model; focus returning to
 * the hero closes it again. computeSubtitle builds the dot-joined line under a card's title.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.CompositionLocalProvider
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.ShortcutLocation
import com.k2.consolelauncher.feature.home.domain.LoungeContent
import com.k2.consolelauncher.feature.home.domain.LoungeFriend
import com.k2.consolelauncher.feature.home.presentation.LoungeDetail
import com.k2.consolelauncher.feature.home.presentation.NoBringIntoViewSpec
import com.k2.consolelauncher.feature.home.presentation.RowAnchor
import com.k2.consolelauncher.feature.home.presentation.ShortcutRowLayout
import com.k2.consolelauncher.feature.home.presentation.ShortcutRowList
import com.k2.consolelauncher.ui.theme.ClFocusTokens
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.core.presentation.LocalScreenState
import com.k2.consolelauncher.core.presentation.components.isInfoScreenActive
import com.k2.consolelauncher.core.presentation.navigation.LocalAppNavigator
import com.k2.consolelauncher.feature.home.domain.LastPlayed
import com.k2.consolelauncher.feature.home.domain.LoungeCard
import com.k2.consolelauncher.feature.home.domain.LoungeTab
import com.k2.consolelauncher.feature.home.domain.computeLastPlayed
import com.k2.consolelauncher.feature.home.presentation.LoungeViewModel
import com.k2.consolelauncher.feature.home.presentation.MainScreenViewModel
import com.k2.consolelauncher.feature.home.presentation.RowTileSizes
import com.k2.consolelauncher.feature.home.presentation.topViewState
import com.k2.consolelauncher.shortcuts.presentation.ShortcutMenuTab
import com.k2.consolelauncher.shortcuts.presentation.openShortcutMenu
import com.k2.consolelauncher.shortcuts.presentation.rememberShortcutLaunchCoordinator
import com.k2.consolelauncher.ui.theme.ClHeightClass
import com.k2.consolelauncher.ui.theme.LocalClLayout
import com.k2.consolelauncher.ui.theme.LocalReducedMotion
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel

/**
 * The Lounge home: presents [LoungeViewModel] content — the hero carousel and the shortcut rows.
 */
@Composable
fun LoungeView(
    model: MainScreenViewModel,
    compact: Boolean,
    loungeModel: LoungeViewModel = koinViewModel(),
) {
    // Each collected flow recomposes this function when it emits, so the derived values below are
    // recomputed from the latest state.
    val tab by loungeModel.tab.collectAsState()
    val content by loungeModel.content.collectAsState()
    val friends by loungeModel.friends.collectAsState()
    val index by loungeModel.index.collectAsState()
    val detail by loungeModel.detail.collectAsState()
    val selected by loungeModel.selected.collectAsState()
    val activeHours by loungeModel.activeHours.collectAsState()

    // The carousel list is rebuilt only when content changes, not on every index change.
    val cards = remember(content) { LoungeViewModel.carouselCards(content) }
    // Clamps the view model's index to the card range: index 5 with 3 cards shows page 2, and with
    // no cards the range is 0..0, so getOrNull below yields a null activeCard.
    val currentPage = index.coerceIn(0, (cards.size - 1).coerceAtLeast(0))

    val activeCard = cards.getOrNull(currentPage)
    val layout = LocalClLayout.current
    val screenH = LocalConfiguration.current.screenHeightDp.dp

    // Scale the lounge by the window's height class; the compact layout keeps its own fixed sizes.
    val metrics = remember(layout, compact, screenH) {
        val heightClass = layout.windowClass
        // The compact flag overrides the height class and keeps a factor of 1; otherwise Compact
        // height shrinks by 0.8 and Expanded grows by 4/3, and every other class stays at 1.
        val raw = when {
            compact -> 1f
            heightClass == ClHeightClass.Compact -> 0.8f
            heightClass == ClHeightClass.Expanded -> 4f / 3f
            else -> 1f
        }
        // In compact mode edge, heroTop, dotsGap, heroBand and rowsBand are fixed values; the rest
        // go through scaledDp with a factor of 1. The label height is zero for the Compact height
        // class, and for a non-compact screen under 540dp tall, which hides the label space.
        LoungeMetrics(
            edge = if (compact) 28.dp else scaledDp(raw, 48),
            barTop = scaledDp(raw, 24),
            barControl = scaledDp(raw, 30),
            barIcon = scaledDp(raw, 18),
            cardHeight = scaledDp(raw, 110),
            rowGap = scaledDp(raw, 20),
            logoHeight = scaledDp(raw, 84),
            logoWidth = scaledDp(raw, 250),
            heroTop = if (compact) 150.dp else scaledDp(raw, 52),
            heroBottom = scaledDp(raw, 24),
            buttonHeight = scaledDp(raw, 38),
            buttonIcon = scaledDp(raw, 20),
            dotsGap = if (compact) 40.dp else scaledDp(raw, 380),
            heroBand = if (compact) 470.dp else scaledDp(raw, 380),
            rowsBand = if (compact) 300.dp else scaledDp(raw, 250),
            friendAvatar = scaledDp(raw, 34),
            label = if (heightClass != ClHeightClass.Compact && (compact || screenH >= 540.dp)) scaledDp(raw, 22) else 0.dp,
            barLayout = scaleLayout(layout)
        )
    }
    // 16:9 tiles at the metrics' card height.
    val tileSizes = remember(metrics) {
        // Emphasized and plain tiles share one height with no top inset; a card height of 90dp
        // gives a tile width of 16 × 90 / 9 = 160dp.
        RowTileSizes(
            emphasized = metrics.cardHeight,
            rest = metrics.cardHeight,
            restTopInset = 0.dp,
            tileWidth = 16f * metrics.cardHeight / 9f
        )
    }

    val nav = LocalAppNavigator.current
    val screenState = LocalScreenState.current
    val viewModel = topViewState(model)
    // Read once per composition and passed to the top bar.
    val infoActive = isInfoScreenActive()
    val view = LocalView.current
    val scope = rememberCoroutineScope()
    val launcher = rememberShortcutLaunchCoordinator()
    // Reduced motion is a key of the auto-advance effect, so turning it on cancels a running
    // timer.
    val motion = LocalReducedMotion.current
    // Manual paging turns the auto-advance off.
    var stopped by remember { mutableStateOf(false) }

    // Auto-advance, only while the inline picker is closed and reduced motion isn't requested.
    LaunchedEffect(cards.size, stopped, motion, detail != null) {
        // Leaves without starting the loop when there is at most one card, the user has paged by
        // hand, a detail is open or reduced motion is on. Because all four are keys, a change to
        // any of them cancels the running loop and re-checks.
        if (cards.size <= 1 || stopped || detail != null || motion) return@LaunchedEffect
        while (true) {
            // The loop only ends when the effect is cancelled by a key change or by leaving
            // composition.
            delay(8000L)
            loungeModel.advanceHero()
        }
    }
    // Asks for play hours of whichever card the hero shows, so activeHours can fill the hero
    // subtitle.
    LaunchedEffect(activeCard?.key) {
        activeCard?.let { loungeModel.requestPlayHours(it.key) }
    }
    // Same for the selected row shortcut, which feeds the info subtitle.
    LaunchedEffect(selected) {
        selected?.let { loungeModel.requestPlayHours(it) }
    }

    // Moves focus onto the hero once a few frames have passed, for keyboard/D-pad input.
    val focusRequester = remember { FocusRequester() }
    // Keying on input mode reruns the focus effect when the user switches from touch to keyboard
    // or D-pad.
    val inputMode = LocalInputModeManager.current.inputMode
    LaunchedEffect(tab, activeCard != null, inputMode) {
        // The detail check is read at launch only; detail is not a key, so opening or closing a
        // detail alone does not rerun this.
        if (tab != LoungeTab.ForYou || activeCard == null || inputMode != InputMode.Keyboard || detail != null) {
            return@LaunchedEffect
        }
        // Waits three frames so the hero has been laid out; runCatching drops the failure
        // requestFocus raises when the requester is not yet attached.
        repeat(3) { withFrameNanos { } }
        runCatching { focusRequester.requestFocus() }
    }

    val shortcuts = remember(content) {
        // The lookup covers carousel, recent, app and row cards, each row's optional lead card
        // included. associateBy keeps the last card for a repeated key, so row cards win over
        // carousel ones.
        val rowCards = content.platforms.flatMap { row -> listOfNotNull(row.lead) + row.cards }
        (LoungeViewModel.carouselCards(content) + content.recent + content.apps + rowCards).associateBy { it.key }
    }
    // Hours are looked up by the card's ShortcutId; a missing entry gives null and the hours part
    // is left out of the subtitle.
    val heroSubtitle = computeSubtitle(activeCard, activeCard?.let { activeHours[ShortcutId.of(it.key)] })
    // Null when nothing is selected or the selected key is not in the lookup.
    val infoCard = selected?.let { shortcuts[it] }
    val infoSubtitle = computeSubtitle(infoCard, infoCard?.let { activeHours[ShortcutId.of(it.key)] })

    // Starts the card's shortcut on the scope through the launch coordinator, passing the host
    // view's display id, or null when the view has no display.
    fun resume(card: LoungeCard) {
        scope.launch {
            launcher.launch(card.data, view.display?.displayId)
        }
    }

    // User paging sets stopped before moving the page, which ends the auto-advance; onSetPage
    // moves the page without that side effect.
    LoungeBody(
        tab = tab,
        compact = compact,
        content = content,
        friends = friends,
        cards = cards,
        page = currentPage,
        detail = detail,
        infoCard = infoCard,
        heroSubtitle = heroSubtitle,
        infoSubtitle = infoSubtitle,
        topBar = {
            LoungeTopBar(
                infoActive = infoActive,
                topState = viewModel,
                compact = compact,
                metrics = metrics,
                navigator = nav,
                loungeModel = loungeModel,
                screenState = screenState,
                tab = tab,
            )
        },
        rows = { rowKey, rowCards, rowModifier ->
            LoungeRows(
                rowKey = rowKey,
                cards = rowCards,
                modifier = rowModifier,
                loungeModel = loungeModel,
                metrics = metrics,
                tileSizes = tileSizes,
                detail = detail,
                selectedShortcut = { loungeModel.selected.value },
                onOpenDetail = { rowKey -> { id: ShortcutId -> loungeModel.openDetail(rowKey, id) } },
            )
        },
        onResume = { activeCard?.let { resume(it) } },
        onOpenInfo = { activeCard?.let { nav.openShortcutMenu(it.key, ShortcutMenuTab.GameInfo) } },
        onPrev = loungeModel::retreatHero,
        onAdvance = loungeModel::advanceHero,
        onUserPage = { page: Int ->
            stopped = true
            loungeModel.setHeroPage(page)
        },
        focusRequester = focusRequester,
        metrics = metrics,
        modifier = Modifier.fillMaxSize(),
        onSetPage = loungeModel::setHeroPage,
        onCloseDetail = { loungeModel.closeDetail() },
    )
    // The coordinator that resume launches through is composed here as well, after the body.
    launcher.Render()
}

/** The card's label, when it was last played and its play hours, joined by dots. */
@Composable
fun computeSubtitle(card: LoungeCard?, hours: Int?): String {
    // No card gives an empty subtitle, as when the carousel is empty or nothing is selected.
    if (card == null) return ""
    // A lastPlayed of zero or less counts as never played and produces no played text.
    val played = card.data.metadata.commonMetadata.lastPlayed
        .takeIf { it > 0L }
        ?.let { computeLastPlayed(it, System.currentTimeMillis(), ZoneId.systemDefault()) }
    // Each LastPlayed case maps to its own string; On formats the date in the default locale's
    // medium date style.
    val lastPlayedText = when (played) {
        null -> null
        LastPlayed.Today -> stringResource(R.string.lounge_played_today)
        LastPlayed.Yesterday -> stringResource(R.string.lounge_played_yesterday)
        is LastPlayed.DaysAgo -> stringResource(R.string.lounge_played_days_ago, played.days)
        is LastPlayed.On -> stringResource(
            R.string.lounge_played_on,
            DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).format(played.date)
        )
    }
    // Only a null hours value is dropped; zero hours still produces text.
    val hoursText = hours?.let { stringResource(R.string.lounge_hours_played, it) }
    // listOfNotNull drops missing parts, so no stray separators remain; title, played text and
    // hours become "title  ·  played  ·  hours".
    return listOfNotNull(card.view.title, lastPlayedText, hoursText).joinToString("  \u00b7  ")
}

/**
 * One shelf of the Lounge: its cards as a row of shortcut tiles. Focusing a tile opens its detail
 * in row [rowKey]; the row takes focus back when the open detail belongs to it.
 */
@Composable
internal fun LoungeRows(
    rowKey: String?,
    cards: List<LoungeCard>,
    modifier: Modifier,
    loungeModel: LoungeViewModel,
    metrics: LoungeMetrics,
    tileSizes: RowTileSizes,
    detail: LoungeDetail.Detail?,
    selectedShortcut: () -> String?,
    onOpenDetail: (String) -> (ShortcutId) -> Unit,
) {
    // Both lists are rebuilt only when the cards change.
    val views = remember(cards) { cards.map { it.view } }
    // views and datas stay parallel, index for index, as ShortcutRowList receives them.
    val datas = remember(cards) { cards.map { it.data } }
    // Vertical padding is 5% of the card height plus the focus outset, room for the focus effect.
    val vertical = 0.050000012f * metrics.cardHeight + ClFocusTokens.baseSize.dp
    // The same padding value is applied at top and bottom, with the metrics' edge on both sides.
    val rowLayout = ShortcutRowLayout(
        PaddingValues(metrics.edge, vertical, metrics.edge, vertical),
        metrics.rowGap,
        RowAnchor.Start,
        true,
    )
    // A null rowKey becomes the empty key, used both to open details and to compare with the open
    // detail's row.
    val key = rowKey.orEmpty()
    // requestedFocus reads the current selection when it is asked, not when the row is composed. A
    // null focus change is ignored; any other id opens this row's detail for that shortcut. The
    // row restores focus only when the open detail belongs to this row's key.
    ShortcutRowList(
        views,
        datas,
        ShortcutLocation.AppDrawer,
        modifier,
        editing = false,
        requestedFocus = { selectedShortcut()?.let { ShortcutId.of(it) } },
        onFocusChange = { id -> id?.let(onOpenDetail(key)) },
        rowLayout = rowLayout,
        rowTileSizes = tileSizes,
        restoreFocus = detail?.rowKey == key,
    )
}

/**
 * The Lounge's screen: the shown card's backdrop behind the top bar, then the hero band and the
 * shelves. The hero shows the carousel card, or the row card whose detail is open.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun LoungeBody(
    tab: LoungeTab,
    compact: Boolean,
    content: LoungeContent,
    friends: List<LoungeFriend>,
    cards: List<LoungeCard>,
    page: Int,
    detail: LoungeDetail.Detail?,
    infoCard: LoungeCard?,
    heroSubtitle: String,
    infoSubtitle: String,
    topBar: @Composable () -> Unit,
    rows: @Composable (String?, List<LoungeCard>, Modifier) -> Unit,
    onResume: () -> Unit,
    onOpenInfo: () -> Unit,
    onPrev: () -> Unit,
    onAdvance: () -> Unit,
    onUserPage: (Int) -> Unit,
    focusRequester: FocusRequester,
    metrics: LoungeMetrics,
    modifier: Modifier,
    onSetPage: (Int) -> Unit,
    onCloseDetail: () -> Unit,
) {
    // The hero and backdrop show the selected row card only while a detail is open; otherwise the
    // carousel page rules.
    val focusedCard = if (detail != null) infoCard else null
    // Remembered so the same requester survives recompositions while the hero keeps a reference to
    // it.
    val resumeFocusRequester = remember { FocusRequester() }
    val count = cards.size
    // The Box draws the backdrop first, so the column with the bar and content paints over it.
    Box(modifier = modifier) {
        LoungeBackdrop(focusedCard ?: cards.getOrNull(page), metrics.heroBand, metrics.rowsBand)
        // The bar and the content stay clear of the navigation bar and the keyboard.
        Column(modifier = Modifier.fillMaxSize().navigationBarsPadding().imePadding()) {
            topBar()
            // Scrollables inside use NoBringIntoViewSpec when a focused child is brought into
            // view, in place of the default spec.
            CompositionLocalProvider(LocalBringIntoViewSpec provides NoBringIntoViewSpec) {
                // The hero gets infoSubtitle only when its card is the very same object as the
                // focused row card. Previous and next wrap around: page 0 of 3 goes back to 2,
                // page 2 goes forward to 0, and both do nothing with no cards. A focused hero card
                // not found in the carousel gives index -1 and is ignored. Focusing a friend also
                // closes the open detail.
                LoungeContentScreen(
                    tab = tab,
                    active = detail == null,
                    content = content,
                    friends = friends,
                    heroCards = cards,
                    heroIndex = page,
                    focusedKey = detail?.rowKey,
                    focusedCard = focusedCard,
                    // The hero draws the title (as its logo) and the subtitle itself.
                    heroTitle = null,
                    heroSubtitle = null,
                    heroContent = { card, heroModifier ->
                        LoungeHero(
                            card = card,
                            title = if (card != null && card === focusedCard) infoSubtitle else heroSubtitle,
                            index = page,
                            count = count,
                            emptyText = stringResource(R.string.lounge_empty),
                            onResume = onResume,
                            onDetails = onOpenInfo,
                            // Paging by hand, by swipe, keys or dots, stops the auto-advance.
                            onPrevious = { if (count > 0) onUserPage((page - 1 + count) % count) },
                            onNext = { if (count > 0) onUserPage((page + 1) % count) },
                            resumeFocusRequester = resumeFocusRequester,
                            onFocusChange = {},
                            metrics = metrics,
                            modifier = heroModifier,
                            onJumpTo = onUserPage,
                            // A row card in the hero can't be resumed from the hero's buttons: the
                            // hint tells the row's own buttons instead.
                            showHint = focusedCard != null,
                        )
                    },
                    shelfContent = rows,
                    onHeroClick = onResume,
                    onPreviousHero = onPrev,
                    onNextHero = onAdvance,
                    onHeroMenu = onOpenInfo,
                    // Focus back on the hero closes the row card's detail.
                    onFocusKey = { key -> if (key == null) onCloseDetail() },
                    focusRequester = focusRequester,
                    metrics = metrics,
                    modifier = Modifier.weight(1f),
                    onHeroCardFocused = { card -> cards.indexOf(card).takeIf { it >= 0 }?.let(onSetPage) },
                    onFriendFocused = onCloseDetail,
                )
            }
        }
    }
}
