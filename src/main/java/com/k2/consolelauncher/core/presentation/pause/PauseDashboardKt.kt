/*
 * Draws the pause menu: a dimmed, focusable backdrop that shows either the Overview's cards or one
 * detail page in a panel. PauseDashboard first brings the navigation state into line with the
 * party slot. It then wires focus requesters for the Overview, each card and the page backdrop,
 * and turns Back, B and shoulder keys into new PauseNavState values passed to onNavChange.
 * PauseOverviewBody builds a FitSpec per card with createFitSpec and registers the cards in a
 * FitLayout through addFitSlots, either next to a game lead card or after a lead slot. PausePanel
 * gives each detail page its background, padding and content color.
 */
package com.k2.consolelauncher.core.presentation.pause

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import androidx.compose.ui.geometry.Size
import com.k2.consolelauncher.core.domain.AchievementsBrowserGateway
import com.k2.consolelauncher.core.domain.MediaCommand
import com.k2.consolelauncher.core.model.PauseGameProgress
import com.k2.consolelauncher.core.domain.NowPlaying
import com.k2.consolelauncher.core.presentation.LocalButtonPromptConfig
import com.k2.consolelauncher.core.presentation.hasTouchInput
import com.k2.consolelauncher.core.presentation.components.layout.FitLayout
import com.k2.consolelauncher.core.presentation.components.layout.FitLayoutScope
import com.k2.consolelauncher.core.presentation.components.layout.FitLevel
import com.k2.consolelauncher.core.presentation.components.layout.FitSpec
import com.k2.consolelauncher.core.presentation.components.layout.withSpacing
import com.k2.consolelauncher.core.presentation.slots.PartyPauseScope
import com.k2.consolelauncher.core.presentation.slots.PartyPauseSlot
import com.k2.consolelauncher.core.presentation.slots.PartyPauseSummary
import com.k2.consolelauncher.core.presentation.slots.ProfileChipSlot
import com.k2.consolelauncher.ui.theme.ClLayout
import com.k2.consolelauncher.ui.theme.ClMotionSpeed
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.LocalClLayout
import com.k2.consolelauncher.ui.theme.rememberClMotion
import kotlinx.coroutines.android.awaitFrame
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext

// Card priorities whose fit specs are marked compact.
val compactLevels = setOf(1, 2, 3, 4, 5, 7)

/**
 * Used as the gap between Overview cards, as the FitSpec spacing and as the panel's bottom
 * padding.
 */
val edgePadding = 16.dp

/**
 * Fills the parent. When a pause motion scope is provided and its transition has a card, that card
 * transition is applied; otherwise the content is shown without one.
 */
@Composable
fun PauseOverlay(content: @Composable () -> Unit) {
    val scopes = LocalPauseMotionScopes.current
    var modifier: Modifier = Modifier
    if (scopes != null) {
        val card = scopes.transition.card
        if (card != null) {
            modifier = modifier.pauseCardTransition(card)
        }
    }
    Box(modifier.fillMaxSize()) { content() }
}

/**
 * Root of the pause menu. It never changes navigation itself: every move builds a new
 * PauseNavState from nav and hands it to onNavChange. The effective state nav is derived again on
 * every composition.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
fun PauseDashboard(
    state: PauseNavState,
    onNavChange: (PauseNavState) -> Unit,
    onBack: () -> Unit,
    quickSettings: QuickSettingsState,
    onQuickSettingChange: (String, Boolean) -> Unit,
    lead: PauseLead?,
    achievements: PauseAchievementsState,
    achievementsGames: List<PauseGameProgress>,
    friends: PauseFriendsState,
    session: PauseSessionState = PauseSessionState(),
    today: PauseTodayState,
    notifications: PauseNotificationsState,
    playing: NowPlaying?,
    onMediaControl: (MediaCommand) -> Unit,
    onOpenPlayer: () -> Unit,
    onClearNotifications: () -> Unit,
    activity: PauseActivityState?,
    notificationsEnabled: Boolean,
    extraContent: @Composable () -> Unit,
    leadingContent: @Composable () -> Unit,
    trailingContent: @Composable () -> Unit,
    partyContent: @Composable PartyPauseScope.() -> Unit,
    profileChip: ProfileChipSlot?,
    onBackdropTap: (() -> Unit)?,
    partySlot: PartyPauseSlot?,
) {
    // A missing party slot counts as inactive.
    val partyActive = partySlot?.isActive == true
    // Keep the navigation state in step with the party slot; leaving a party drops back to Overview.
    val nav = when {
        // When the slot and the state agree on the party, the state is used as it is.
        partyActive == state.inParty -> state
        // The party has ended while its page was shown or was the directly opened page, so the
        // menu resets to the Overview with primary focus and a cross fade. In any other mismatch
        // only the inParty flag is corrected.
        !partyActive && (state.page == PausePage.Party || state.directPage == PausePage.Party) -> state.copy(
            page = PausePage.Overview,
            focus = PauseFocusTarget.Primary,
            transition = PauseTransition.CrossFade,
            sub = null,
            row = null,
            directPage = null,
            inParty = false,
        )
        else -> state.copy(inParty = partyActive)
    }
    val host = nav.host
    val page = nav.page
    // Keyed on partyActive, so this runs on entry and whenever a party starts or ends. A party
    // that starts while a Friends sub page is open moves the menu to the Party page.
    LaunchedEffect(partyActive) {
        if (partyActive && nav.page == PausePage.Friends && nav.sub != null) {
            onNavChange(nav.selectPage(PausePage.Party))
        }
    }
    // The party opens its own pages as sub pages: an id and the row it was opened from.
    val onPartyNavigate: (String, String) -> Unit = { id, from -> onNavChange(nav.openSub(PauseSubPage(id), from)) }
    // On the Party page, leaving the party returns to the Overview. Elsewhere it closes the menu
    // through onBack.
    val onPartyLeave: () -> Unit = {
        if (nav.page == PausePage.Party) onNavChange(nav.selectPage(PausePage.Overview)) else onBack()
    }
    val partyScope = PartyPauseScope(null, onPartyNavigate, onPartyLeave, onBack)
    val partyTitle = partySlot?.title
    // The summary is kept only while the party is active, and addFitSlots adds the party card only
    // for a non-null summary.
    val partySummary = if (partyActive) partySlot?.summary else null
    val partyPage: @Composable PartyPauseScope.() -> Unit = {
        if (partySlot != null) partyContent()
    }
    // Spoken by accessibility services as the backdrop's description.
    val description = stringResource(R.string.resume_playing)
    val isOverview = page == PausePage.Overview
    val overviewRequester = remember { FocusRequester() }
    val focusedAction = remember { PauseFocusedAction() }
    // One requester per PauseCard entry, created once and passed to the cards so focus can be sent
    // back to a specific card.
    val cardRequesters = remember { PauseCard.entries.associateWith { FocusRequester() } }
    val inputModeManager = LocalInputModeManager.current
    // Runs once per entry into the dashboard, switching to keyboard mode so focus is shown for
    // controller navigation.
    LaunchedEffect(Unit) {
        inputModeManager.requestInputMode(InputMode.Keyboard)
    }
    // Without a lead, first focus goes to the first card the host builds. If no card is built, or
    // the card has no requester, it falls back to the Overview requester, which the lead cards
    // use.
    val initialRequester = if (lead == null) {
        host.buildCards(nav.inParty).firstOrNull()?.let { cardRequesters[it] } ?: overviewRequester
    } else {
        overviewRequester
    }
    // Off the Overview this targets the requester of PauseCard.Overview, falling back to the
    // initial one. runCatching swallows the exception that requestFocus throws when the requester
    // is not attached.
    val restoreFocus: () -> Unit = {
        val requester = if (isOverview) initialRequester else cardRequesters[nav.page.let { PauseCard.Overview }] ?: initialRequester
        runCatching { requester.requestFocus() }
    }
    // Attached to the backdrop Box itself, so it can always take focus on a detail page.
    val pageRequester = remember { FocusRequester() }
    // Set by the backdrop's onFocusChanged. It stays null until the first focus callback.
    val panelFocus = remember { mutableStateOf<FocusState?>(null) }
    // On a detail page, pull focus into the page once it has been laid out.
    LaunchedEffect(page, inputModeManager.inputMode) {
        if (isOverview) return@LaunchedEffect
        // Waits one frame so the new page's nodes are attached before focus is requested. The
        // effect restarts when the page or the input mode changes.
        awaitFrame()
        val focus = panelFocus.value
        // A child that already holds focus keeps it.
        if (focus == null || !focus.hasFocus) {
            runCatching { pageRequester.requestFocus() }
        }
    }
    val primaryRequester = remember { FocusRequester() }
    val secondaryRequester = remember { FocusRequester() }
    val upFromTabs = remember { PauseUpFromTabs() }
    // True only when the backdrop node itself, not one of its children, holds focus on a detail
    // page.
    val panelFocused = !isOverview && panelFocus.value?.isFocused == true
    LaunchedEffect(panelFocused, inputModeManager.inputMode) {
        if (panelFocused && inputModeManager.inputMode == InputMode.Keyboard) {
            if (panelFocus.value?.isFocused == true) {
                // requestFocus reports whether focus moved. A thrown exception counts as failure,
                // and the secondary requester is tried next.
                val moved = runCatching { primaryRequester.requestFocus() }.getOrDefault(false)
                if (!moved) {
                    runCatching { secondaryRequester.requestFocus() }
                }
            }
        }
    }
    // On the Overview, after the first focus callback, this is true when focus has left the
    // backdrop entirely or sits on the bare backdrop. In both cases focus is restored to a card in
    // keyboard mode.
    val overviewLostFocus = isOverview && panelFocus.value.let { it != null && (!it.hasFocus || it.isFocused) }
    LaunchedEffect(overviewLostFocus, inputModeManager.inputMode) {
        if (overviewLostFocus && inputModeManager.inputMode == InputMode.Keyboard) {
            restoreFocus()
        }
    }
    val motion = rememberClMotion()
    val scrim = ClTheme.tokens.scrims.pause
    // Worked example for a scrim alpha of 0.6: the Overview dims to 0.6. A page over a host other
    // than the two launcher hosts dims to 0.68, and an alpha of 0.95 would cap at 1. Pages over
    // the launcher are fully opaque.
    val dimTarget = when {
        isOverview -> scrim.alpha
        host != PauseHost.OverLauncher && host != PauseHost.OverLauncherWithoutSuspended ->
            (scrim.alpha + 0.08f).coerceAtMost(1f)
        else -> 1f
    }
    // The animated value is read only inside drawBehind, so a change redraws the scrim without
    // recomposing.
    val dim = animateFloatAsState(dimTarget, motion.spatialSpec(ClMotionSpeed.Default), label = "pauseDim")
    val motionScheme = MaterialTheme.motionScheme
    val transition = nav.transition.withFade(motion.reduced)
    // Back follows the menu's rule (PauseNavState.back): a sub page returns to its parent, a card
    // page to the Overview, and the Overview or the page the menu was opened on leaves.
    val handleBack: () -> Unit = { navigate(nav, onNavChange, onBack) }
    // The system back callback is enabled only for touch input with no controller connected.
    // Otherwise Back arrives as a key event and is handled in onKeyEvent below.
    val touchBack = if (!LocalButtonPromptConfig.current.controllerConnected) hasTouchInput() else false
    BackHandler(enabled = touchBack) { handleBack() }
    // In previews, or before Koin has started, there is no gateway. Then there is no browser model
    // or host, and achievements sub pages fall through to trailingContent.
    val gateway: AchievementsBrowserGateway? =
        if (LocalInspectionMode.current || GlobalContext.getOrNull() == null) null else koinInject()
    val coroutineScope = rememberCoroutineScope()
    // The model is rebuilt only when the gateway changes, and it runs its work in this
    // composition's coroutine scope.
    val browserModel = remember(gateway) { gateway?.let { AchievementsBrowserModel(it, coroutineScope) } }
    // Rebuilt for every new nav, so the achievements links act on the current state.
    val browserHost = remember(browserModel, nav) {
        browserModel?.let { AchievementsBrowserHost(it, nav, onNavChange, null) }
    }
    // Taps are detected only when a callback is given. Keying pointerInput on the callback
    // restarts detection when the lambda changes.
    val tapModifier = if (onBackdropTap != null) {
        Modifier.pointerInput(onBackdropTap) { detectTapGestures(onTap = { onBackdropTap() }) }
    } else {
        Modifier
    }
    Box(
        Modifier
            .fillMaxSize()
            .then(tapModifier)
            .testTag("pauseDim")
            .pauseBackdrop()
            .drawBehind { drawRect(scrim.copy(alpha = dim.value)) }
            .semantics { contentDescription = description }
            .onFocusChanged { panelFocus.value = it }
            .focusRequester(pageRequester)
            .focusable()
            .onKeyEvent { event ->
                if (event.key != Key.Back && event.key != Key.ButtonB) return@onKeyEvent false
                // Back and B are consumed on key down as well as key up, but navigation happens
                // only on key up, so one press moves back exactly once.
                if (event.type == KeyEventType.KeyUp) {
                    handleBack()
                }
                true
            }
            // Shoulder buttons cycle through the visible pages unless the open sub page handles them.
            .onPreviewKeyEvent { event ->
                if (nav.sub?.id == "manual") return@onPreviewKeyEvent false
                // The manual sub page, and any sub page that owns the shoulders, get L1 and R1
                // themselves.
                val subPage = nav.sub
                if (subPage != null && subPage.ownsShoulders) return@onPreviewKeyEvent false
                // L1 steps backward and R1 forward. Any other key is left unconsumed.
                val direction = when (event.key) {
                    Key.ButtonL1 -> -1
                    Key.ButtonR1 -> 1
                    else -> return@onPreviewKeyEvent false
                }
                if (event.type == KeyEventType.KeyUp) {
                    val pages = nav.pages()
                    val index = nav.pages().indexOf(nav.page)
                    val size = nav.pages().size
                    // floorMod wraps around. With 4 pages, L1 on index 0 gives 3 and R1 on index 3
                    // gives 0. If the current page is missing from the list (index -1), R1 gives 0
                    // and L1 gives 2. With one page, or an empty list, the target is the current
                    // index or null.
                    val target = pages.getOrNull(if (size > 1) Math.floorMod(index + direction, size) else index)
                    // The second argument tells changePage the direction is forward. With no
                    // target, the unchanged nav is sent.
                    onNavChange(if (target != null) nav.changePage(target, direction > 0) else nav)
                }
                true
            },
    ) {
        // The Overview lays out cards, the Party page hosts the party content, and every other
        // page shows the achievements browser or trailingContent in a panel.
        if (isOverview) {
            PauseOverviewBody(
                nav = nav,
                host = host,
                lead = lead,
                achievements = achievements,
                friends = friends,
                activity = activity,
                session = session,
                today = today,
                extraContent = extraContent,
                overviewRequester = overviewRequester,
                cardRequesters = cardRequesters,
                onNavChange = onNavChange,
                spacing = edgePadding,
                notifications = notifications,
                playing = playing,
                onMediaControl = onMediaControl,
                onOpenPlayer = onOpenPlayer,
                onClearNotifications = onClearNotifications,
                notificationsEnabled = notificationsEnabled,
                partySummary = partySummary,
            )
        } else if (page == PausePage.Party) {
            PausePanel { partyScope.partyPage() }
        } else {
            PausePanel {
                // The pages read the browser host (their achievements links) from the composition; an
                // achievements sub page (registered by the host) shows the browser's page, in a Box so an
                // achievement's sheet lies over its game page.
                CompositionLocalProvider(LocalAchievementsBrowserHost provides browserHost) {
                    // Only sub pages whose id has the achievements prefix are routed to the
                    // browser, and only when a browser host exists.
                    val achievementsPage = nav.sub?.takeIf { it.id.startsWith("achievements:") }
                    if (browserHost != null && achievementsPage != null) Box { achievementsBrowserPage(browserHost, achievementsPage) } else trailingContent()
                }
            }
        }
    }
}

/**
 * Lays out the Overview cards. Card visibility depends on the host's card list and on each state's
 * readiness. Card sizes come from createFitSpec, scaled by a unit derived from the touch target.
 */
@Composable
internal fun PauseOverviewBody(
    nav: PauseNavState,
    host: PauseHost,
    lead: PauseLead?,
    achievements: PauseAchievementsState,
    friends: PauseFriendsState,
    activity: PauseActivityState?,
    session: PauseSessionState,
    today: PauseTodayState,
    extraContent: @Composable () -> Unit,
    overviewRequester: FocusRequester,
    cardRequesters: Map<PauseCard, FocusRequester>,
    onNavChange: (PauseNavState) -> Unit,
    spacing: Dp,
    notifications: PauseNotificationsState,
    playing: NowPlaying?,
    onMediaControl: (MediaCommand) -> Unit,
    onOpenPlayer: () -> Unit,
    onClearNotifications: () -> Unit,
    notificationsEnabled: Boolean,
    partySummary: PartyPauseSummary?,
) {
    val layoutUnit = LocalClLayout.current.touchTarget
    // The unit is the larger of the compact and the current touch target, so cards never scale
    // below their compact size. With targets of 40 and 48 dp, for example, the unit is 48.
    val unit = maxOf(ClLayout.compactLayout.touchTarget, layoutUnit).value
    // A card opens its page from the Overview.
    val openCard: (PauseCard) -> Unit = { card -> onNavChange(nav.changePage(card.page, true)) }
    // Ready and Account states get three size levels, the third marked tall. Other states get one
    // placeholder level. The spec's priority is 5.
    val achievementsReady =
        achievements is PauseAchievementsState.Ready || achievements is PauseAchievementsState.Account
    val achievementsSpec = createFitSpec(
        unit,
        5,
        if (achievementsReady) listOf(6.5f to 5.0f, 5.0f to 2.8f, 3.0f to 1.8f) else listOf(5.0f to 3.4f),
        1,
        achievementsReady,
        if (achievementsReady) 2 else null,
    )
    val friendsReady = friends is PauseFriendsState.Ready
    // Friends use priority 6, which is not in compactLevels, so this card cannot be dropped.
    val friendsSpec = createFitSpec(
        unit,
        6,
        if (friendsReady) listOf(6.2f to 4.0f, 5.8f to 3.2f, 3.5f to 1.8f) else listOf(5.0f to 3.4f),
        grow = friendsReady,
    )
    val notificationsReady = notifications is PauseNotificationsState.Ready
    val items = (notifications as? PauseNotificationsState.Ready)?.items
    // True only for a Ready state whose item list is non-empty. Only then do notifications get the
    // larger levels and grow.
    val hasNotifications = !(items ?: emptyList()).isEmpty()
    val notificationsSpec = createFitSpec(
        unit,
        4,
        if (hasNotifications) listOf(6.2f to 4.0f, 5.8f to 3.2f, 4.6f to 2.4f) else listOf(5.0f to 3.4f),
        grow = hasNotifications,
    )
    // A single level of fixed sizes that ignores the unit, with priority 2, no growth and
    // droppable.
    val nowPlayingSpec = FitSpec(
        listOf(FitLevel(Size(340f, 76f), Size(391f, 76f))),
        2,
        0f,
        droppable = true,
    )
    val notificationsCard: @Composable () -> Unit = {
        PauseNotificationsCard(notifications, openCard, onClearNotifications, cardRequesters, notificationsEnabled)
    }
    val nowPlayingCard: @Composable () -> Unit = { PauseNowPlayingCard(playing, onMediaControl, onOpenPlayer) }
    // Shown when the host builds a Notifications card outside a party and notifications are not
    // still loading.
    val showNotifications =
        host.buildCards(false).contains(PauseCard.Notifications) && notifications != PauseNotificationsState.Loading
    // The player card also depends on the host building a Notifications card. It additionally
    // needs something playing and notifications in the Ready state.
    val showNowPlaying =
        host.buildCards(false).contains(PauseCard.Notifications) && playing != null && notificationsReady
    val achievementsCard: @Composable () -> Unit = { PauseAchievementsCard(achievements, openCard, cardRequesters) }
    val friendsCard: @Composable () -> Unit = { PauseFriendsCard(friends, openCard, cardRequesters) }
    val partySpec = createFitSpec(unit, 7, listOf(5.5f to 2.4f, 4.5f to 1.6f), grow = false)
    val partyCard: @Composable () -> Unit = { PausePartyCard(partySummary, openCard, cardRequesters) }
    val showActivity =
        activity != null && activity.items.isNotEmpty() && host.buildCards(false).contains(PauseCard.Activity)
    // Activity uses priority 3, which is in compactLevels, so this card may be dropped.
    val activitySpec = createFitSpec(unit, 3, listOf(6.2f to 3.2f, 5.8f to 2.2f), grow = false)
    val activityCard: @Composable () -> Unit = { PauseActivityCard(activity, openCard, cardRequesters) }
    // A game lead gets its own region beside the fit layout instead of a fit slot.
    if (lead is PauseLead.Game || lead is PauseLead.LaunchedGame) {
        val bodyModifier = Modifier.fillMaxSize().testTag("pauseOverviewBody").padding(vertical = 10.dp)
        val leadCard: @Composable () -> Unit = {
            PauseGameLeadCard(lead, session, openCard, overviewRequester, cardRequesters)
        }
        if (LocalPauseLayout.current == PauseLayout.Portrait) {
            // In portrait the lead takes 1.5 of 2.5 weight, about 60% of the height left after the
            // spacing.
            Column(bodyModifier, verticalArrangement = Arrangement.spacedBy(spacing)) {
                Box(Modifier.weight(1.5f).fillMaxWidth()) { leadCard() }
                Box(Modifier.weight(1f).fillMaxWidth()) {
                    FitLayout(Modifier.fillMaxSize(), spacing) {
                        addFitSlots(
                            partySummary, partySpec, partyCard, achievementsSpec, achievementsCard,
                            showNotifications, notificationsSpec, notificationsCard,
                            showNowPlaying, nowPlayingSpec, nowPlayingCard, friendsSpec, friendsCard,
                            showActivity, activitySpec, activityCard, spacing,
                        )
                    }
                }
            }
        } else {
            Row(bodyModifier, horizontalArrangement = Arrangement.spacedBy(spacing)) {
                // In the Small layout the lead and the cards split the row evenly. Otherwise the
                // lead gets 0.9 of 1.9, about 47%.
                val leadWeight = if (LocalPauseLayout.current == PauseLayout.Small) 1f else 0.9f
                Box(Modifier.weight(leadWeight).fillMaxHeight()) { leadCard() }
                Box(Modifier.weight(1f).fillMaxHeight()) {
                    FitLayout(Modifier.fillMaxSize(), spacing) {
                        addFitSlots(
                            partySummary, partySpec, partyCard, achievementsSpec, achievementsCard,
                            showNotifications, notificationsSpec, notificationsCard,
                            showNowPlaying, nowPlayingSpec, nowPlayingCard, friendsSpec, friendsCard,
                            showActivity, activitySpec, activityCard, spacing,
                        )
                    }
                }
            }
        }
    } else {
        // Other leads take a priority-1 slot in the same FitLayout as the cards, ahead of them.
        // With no lead, that slot shows extraContent.
        val leadSizes = listOf(7.0f to 7.0f, 5.5f to 4.0f, 4.5f to 2.0f)
        FitLayout(Modifier.fillMaxSize().testTag("pauseOverviewBody").padding(vertical = 10.dp), spacing) {
            add("lead", createFitSpec(unit, 1, leadSizes)) {
                if (lead != null) {
                    PauseLeadCard(lead, today, host, openCard, overviewRequester, cardRequesters)
                } else {
                    extraContent()
                }
            }
            addFitSlots(
                partySummary, partySpec, partyCard, achievementsSpec, achievementsCard,
                showNotifications, notificationsSpec, notificationsCard,
                showNowPlaying, nowPlayingSpec, nowPlayingCard, friendsSpec, friendsCard,
                showActivity, activitySpec, activityCard, spacing,
            )
        }
    }
}

// Builds a fit spec from (width, height) ratios scaled by the card unit; each level may grow by 15%.
fun createFitSpec(
    scale: Float,
    priority: Int,
    sizes: List<Pair<Float, Float>>,
    span: Int? = 1,
    grow: Boolean = true,
    tallIndex: Int? = null,
): FitSpec {
    // Each (width, height) pair is multiplied by the scale. Worked example at scale 48: 5.0 to 3.4
    // gives a minimum of 240 by 163.2 and a maximum of 276 by 187.68.
    val levels = sizes.mapIndexed { index, (width, height) ->
        val minSize = Size(width * scale, height * scale)
        // The tall level's maximum height is at least 2.8 units. At scale 48, 3.0 to 1.8 gives a
        // minimum height of 86.4 and a maximum of max(99.36, 134.4), which is 134.4.
        val maxHeight = if (tallIndex == null || index != tallIndex) {
            minSize.height * 1.15f
        } else {
            maxOf(minSize.height * 1.15f, 2.8f * scale)
        }
        FitLevel(minSize, Size(minSize.width * 1.15f, maxHeight))
    }
    // Growing specs get weight 1 and fixed ones weight 0. A card can be dropped only if its
    // priority is in compactLevels, and span becomes the group.
    return FitSpec(levels, priority, if (grow) 1f else 0f, droppable = compactLevels.contains(priority), group = span)
}

/**
 * Adds the cards in a fixed order under stable keys: party, achievements, notifications, now
 * playing, friends and activity. Achievements and friends are always added; the others only when
 * their flag or summary allows it.
 */
internal fun FitLayoutScope.addFitSlots(
    partySummary: PartyPauseSummary?,
    partySpec: FitSpec,
    partyCard: @Composable () -> Unit,
    achievementsSpec: FitSpec,
    achievementsCard: @Composable () -> Unit,
    showNotifications: Boolean,
    notificationsSpec: FitSpec,
    notificationsCard: @Composable () -> Unit,
    showNowPlaying: Boolean,
    nowPlayingSpec: FitSpec,
    nowPlayingCard: @Composable () -> Unit,
    friendsSpec: FitSpec,
    friendsCard: @Composable () -> Unit,
    showActivity: Boolean,
    activitySpec: FitSpec,
    activityCard: @Composable () -> Unit,
    spacing: Dp,
) {
    // Every spec is given the same spacing as the layout before it is added.
    val withSpacing: (FitSpec) -> FitSpec = { spec -> spec.withSpacing(spacing) }
    if (partySummary != null) {
        add("party", withSpacing(partySpec)) { partyCard() }
    }
    add("achievements", withSpacing(achievementsSpec)) { achievementsCard() }
    if (showNotifications) {
        add("notifications", withSpacing(notificationsSpec)) { notificationsCard() }
    }
    if (showNowPlaying) {
        add("nowPlaying", withSpacing(nowPlayingSpec)) { nowPlayingCard() }
    }
    add("friends", withSpacing(friendsSpec)) { friendsCard() }
    if (showActivity) {
        add("activity", withSpacing(activitySpec)) { activityCard() }
    }
}

/**
 * Frames a detail page with the lowest surface container color in the extra-large shape, plus
 * padding. Content inside defaults to onSurface, so its text and icons stay readable on that
 * background.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
internal fun PausePanel(content: @Composable () -> Unit) {
    Column(
        Modifier
            .fillMaxSize()
            .testTag("pausePagePanel")
            .background(MaterialTheme.colorScheme.surfaceContainerLowest, MaterialTheme.shapes.extraLarge)
            .padding(start = 20.dp, top = 16.dp, end = 20.dp, bottom = edgePadding),
    ) {
        CompositionLocalProvider(LocalContentColor provides MaterialTheme.colorScheme.onSurface) {
            content()
        }
    }
}
