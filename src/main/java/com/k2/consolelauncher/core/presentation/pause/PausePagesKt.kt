/*
 * Composables for the pause screen's achievements, controllers, friends and suspended-games pages,
 * plus shared message, button and card pieces. Each page wraps its cards in PauseCardSpec entries,
 * groups them and passes them to PauseCardColumn, while LocalPauseLayout picks groups, weights and
 * list style. PauseAchievementsState and PauseFriendsState values are dispatched by when to a
 * message, retry, sign-in or content view; AchievementsPage and FriendsContent put that behind
 * PauseLoadingContainer, which shows a spinner for Loading. A null action lambda hides its row or
 * button in several places, or leaves a row unclickable. The achievements filter index is shared:
 * AchievementsReady holds it and the summary chips write it.
 */
@file:JvmName("PausePagesKt")

package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.PauseController
import com.k2.consolelauncher.core.model.SurfaceKind
import com.k2.consolelauncher.core.presentation.components.ClAlpha
import com.k2.consolelauncher.core.presentation.components.ClMarqueeText
import com.k2.consolelauncher.core.presentation.components.clSurfaceContainer
import com.k2.consolelauncher.ui.theme.ClRingRoom
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.ClIcons
import com.k2.consolelauncher.ui.theme.icons.DrawClIcon

/**
 * Shows a Ready state as a summary card and an achievement list card. The filter index held here
 * goes to the summary card, whose chips set it, and each recomposition filters ready.rows by it.
 * For example, 3 unlocked and 5 locked rows with index 2 leave 5 rows in the list, while the
 * summary keeps its totals from ready itself.
 */
@Composable
fun AchievementsReady(ready: PauseAchievementsState.Ready, modifier: Modifier = Modifier) {
    var achievements = ready.rows
    // The keys are empty, so the saved filter tab is never reset by input changes and survives
    // configuration changes.
    val selected = rememberSaveable { mutableIntStateOf(0) }
    // Filter tab: 1 keeps unlocked rows, 2 keeps locked rows, anything else keeps all
    when (selected.intValue) {
        1 -> achievements = achievements.filter { it.unlocked }
        2 -> achievements = achievements.filter { !it.unlocked }
    }
    // Portrait changes both the chip layout in the summary and whether the list is lazy.
    val portrait = LocalPauseLayout.current == PauseLayout.Portrait
    // May be null, in which case the summary offers no browser links.
    val browserHost = LocalAchievementsBrowserHost.current
    val summaryCard = PauseCardSpec(content = { cardModifier -> AchievementsSummaryCard(ready, portrait, browserHost, selected, cardModifier) })
    val achievementsCard = PauseCardSpec(content = { cardModifier -> AchievementsListCard(portrait, achievements, cardModifier) })
    // Two groups of one card each, with weights 1.0 and 2.2 given in the same order as the groups.
    PauseCardColumn(listOf(listOf(summaryCard), listOf(achievementsCard)), modifier, listOf(1.0f, 2.2f))
}

/**
 * Shows the message with a retry button when onRetry is given. The button is tagged "pauseRetry"
 * and is marked for initial focus by PauseMessageWithAction.
 */
@Composable
fun ErrorWithRetry(message: String, onRetry: (() -> Unit)?) {
    // With no retry callback only the plain message is drawn.
    if (onRetry == null) {
        PauseMessage(message)
    } else {
        // Fills the page and keeps contentPadding from its edges.
        Box(Modifier.fillMaxSize().padding(contentPadding())) {
            PauseMessageWithAction(message, stringResource(2131886192), onRetry, "pauseRetry")
        }
    }
}

/**
 * Offers sign-in when onSignIn is non-null, else shows a message. helperLine and onSecondary only
 * reach the sign-in state, and unavailableMessage only reaches the message.
 */
@Composable
fun SignedOutState(onSignIn: (() -> Unit)?, helperLine: String, unavailableMessage: String?, onSecondary: (() -> Unit)?) {
    if (onSignIn != null) {
        Box(Modifier.fillMaxSize()) {
            // The first string is the same resource used below as the fallback message. The state
            // sits in a vertical scroll, so it can scroll when it is taller than the page.
            PauseSignInEmptyState(
                stringResource(2131887642),
                helperLine,
                stringResource(2131887858),
                stringResource(2131887856),
                onSignIn,
                Modifier.verticalScroll(rememberScrollState()),
                onSecondary,
            )
        }
    } else {
        // A null unavailableMessage falls back to a resource string.
        PauseMessage(unavailableMessage ?: stringResource(2131887642))
    }
}

/**
 * Lays content out in a Column spaced by spacing, with the modifier that
 * pauseSectionContentModifier builds from cardState.
 */
@Composable
fun CardWithContent(cardScope: ColumnScope, cardState: PaddingValues, spacing: Dp, content: @Composable ColumnScope.() -> Unit) {
    Column(
        modifier = with(cardScope) { pauseSectionContentModifier(cardState) },
        verticalArrangement = Arrangement.spacedBy(spacing),
    ) {
        content()
    }
}

/**
 * A row with no click action, tagged "pausePageRow:pad-join", that shows gameCount in a formatted
 * string with a second line under it. ControllersCards passes the controller count plus one, so 2
 * controllers give 3.
 */
@Composable
fun GamesRow(gameCount: Int) {
    val colors = MaterialTheme.colorScheme
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("pausePageRow:" + "pad-join")
            .background(colors.surfaceContainer, MaterialTheme.shapes.medium)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        DrawClIcon(ClIcon.Games, null, Modifier.size(24.dp), colors.primary)
        // The text column takes the width left after the icon.
        Column(Modifier.weight(1.0f)) {
            Text(stringResource(2131887700, gameCount), color = colors.onSurface, style = MaterialTheme.typography.titleMedium)
            Text(stringResource(2131887814), color = colors.onSurface, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/**
 * One controller as a card row tagged with controller.key, so each controller needs its own key
 * for its tag to be distinct. The card is focusable and clickable only when onClick is non-null.
 */
@Composable
fun ControllerRow(index: Int, controller: PauseController, onClick: (() -> Unit)?) {
    val battery = controller.batteryPercent
    // A null battery level shows no suffix; otherwise it is shown as "87%".
    val suffix = if (battery != null) "$battery%" else null
    val tag = "pausePageRow:" + ("pad:" + controller.key)
    // Only the first row, index 0, takes the initial focus.
    DashboardCard(Modifier.testTag(tag).pauseInitialFocus(index == 0), onClick) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DrawClIcon(ClIcon.Games, null, Modifier.size(24.dp), MaterialTheme.colorScheme.onSurface)
            // The name takes the remaining width on one line, leaving the battery text at the end.
            Text(controller.name, Modifier.weight(1.0f), color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.titleSmall, maxLines = 1)
            if (suffix != null) {
                Text(suffix, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
            }
        }
    }
}

/**
 * Chooses the view for each achievements state. Unreachable and Failed both offer a retry and
 * differ only in their message. SignedOut and AccountSignedOut share the sign-in view, but
 * AccountSignedOut passes no unavailable message, so without onSignIn it falls back to the
 * resource string. Account goes to PauseAchievementsOverview and Ready to AchievementsReady.
 */
@Composable
fun AchievementsContent(data: PauseAchievementsState, onSignIn: (() -> Unit)?, onSecondary: (() -> Unit)?, onRetry: (() -> Unit)?) {
    when (data) {
        // Loading draws nothing, because the surrounding loading container draws the indicator.
        PauseAchievementsState.Loading -> Unit
        PauseAchievementsState.SignedOut ->
            SignedOutState(onSignIn, stringResource(2131887641), stringResource(2131887648), onSecondary)
        // Unavailable is a plain message with no action.
        PauseAchievementsState.Unavailable -> PauseMessage(stringResource(2131887651))
        PauseAchievementsState.Unreachable -> ErrorWithRetry(stringResource(2131887652), onRetry)
        PauseAchievementsState.Failed -> ErrorWithRetry(stringResource(2131887643), onRetry)
        PauseAchievementsState.AccountSignedOut ->
            SignedOutState(onSignIn, stringResource(2131887641), null, onSecondary)
        is PauseAchievementsState.Account -> PauseAchievementsOverview(data)
        is PauseAchievementsState.Ready -> AchievementsReady(data)
    }
}

/**
 * Shows the spinner only for Loading; every other state goes to AchievementsContent. modifier
 * applies to the container, not to the content.
 */
@Composable
fun AchievementsPage(data: PauseAchievementsState, modifier: Modifier = Modifier, onSignIn: (() -> Unit)?, onSecondary: (() -> Unit)?, onRetry: (() -> Unit)?) {
    PauseLoadingContainer(data == PauseAchievementsState.Loading, modifier) {
        AchievementsContent(data, onSignIn, onSecondary, onRetry)
    }
}

/**
 * HeldButtons supplies a modifier and the set of held buttons, and both pass through to
 * ControllersCards, where the set feeds the button test card.
 */
@Composable
fun ControllersPage(controllers: List<PauseController>, actions: PauseControllersActions, modifier: Modifier = Modifier) {
    HeldButtons(modifier) { heldModifier, held -> ControllersCards(controllers, actions, heldModifier, held) }
}

/**
 * A friends list card, plus an activity card when activity is non-null. The Large layout gives the
 * friends list 2 columns and weights 2.2 to 1.0. Other layouts give 1 column and 1.5 to 1.0. With
 * no activity, the single group gets weight 1.0.
 */
@Composable
fun FriendsPage(data: PauseFriendsState, actions: PauseFriendsActions, friendsList: FriendsListUi, activity: PauseActivityState?, compactShortcutLabels: Boolean, modifier: Modifier = Modifier) {
    val large = LocalPauseLayout.current == PauseLayout.Large
    val columns = if (large) 2 else 1
    // The list height is 480 passed through ClRingRoom.ringRoomExtent, in dp.
    val listHeight = ClRingRoom.ringRoomExtent(480.0f).dp
    val friendsCard = PauseCardSpec(content = { cardModifier ->
        FriendsListCard(compactShortcutLabels, data, friendsList, actions, columns, listHeight, cardModifier)
    })
    // Read here and captured by the card's content lambda.
    val activityTitle = stringResource(2131887654)
    val activityCard = PauseCardSpec(content = { cardModifier -> ActivityCard(activityTitle, activity, actions, cardModifier) })
    // sideCards holds only the activity card, and only when activity is non-null.
    val sideCards = listOfNotNull(if (activity != null) activityCard else null)
    // Example: Large with activity gives groups [friends] and [activity] with weights [2.2, 1.0];
    // with activity null there is one group.
    val cards = if (sideCards.isEmpty()) listOf(listOf(friendsCard)) else listOf(listOf(friendsCard), sideCards)
    val weights = if (sideCards.isEmpty()) {
        listOf(1.0f)
    } else if (large) {
        listOf(2.2f, 1.0f)
    } else {
        listOf(1.5f, 1.0f)
    }
    PauseCardColumn(cards, modifier, weights)
}

/**
 * Spinner for Loading, FriendsPage otherwise; modifier goes to the container and FriendsPage keeps
 * its default.
 */
@Composable
fun FriendsContent(data: PauseFriendsState, actions: PauseFriendsActions, modifier: Modifier = Modifier, friendsList: FriendsListUi, activity: PauseActivityState?, compactShortcutLabels: Boolean) {
    PauseLoadingContainer(data == PauseFriendsState.Loading, modifier) {
        FriendsPage(data, actions, friendsList, activity, compactShortcutLabels)
    }
}

/**
 * Online action rows in a fixed order: add friend, requests, messages, hub, invite, public lobbies
 * and appear offline. Each appears only when its action is non-null.
 */
@Composable
fun FriendsActionList(friends: PauseFriendsActions) {
    // While signed out only the sign-in action is offered
    val signIn = friends.onSignInOnline
    if (signIn != null) {
        PauseRowItem("online-sign-in", stringResource(2131887728), ClIcons.toImageVector(ClIcon.Person), signIn)
        // Returning here hides every other action, even the non-null ones.
        return
    }
    friends.onAddFriend?.let { add ->
        PauseRowItem("online-add-friend", stringResource(2131887784), ClIcons.toImageVector(ClIcon.PersonAdd), add)
    }
    friends.onRequests?.let { requests ->
        val pendingRequests = friends.requestCount
        // A positive count picks the counted string, so 3 requests are shown with the number; zero
        // or less picks the plain label. Messages below follow the same rule.
        val label = if (pendingRequests > 0) stringResource(2131887792, pendingRequests) else stringResource(2131887791)
        PauseRowItem("online-requests", label, ClIcons.toImageVector(ClIcon.Inbox), requests)
    }
    friends.onMessages?.let { messages ->
        val pendingMessages = friends.unreadMessages
        val label = if (pendingMessages > 0) stringResource(2131887789, pendingMessages) else stringResource(2131887788)
        PauseRowItem("online-messages", label, ClIcons.toImageVector(ClIcon.Forum), messages)
    }
    friends.onOpenHub?.let { hub ->
        PauseRowItem("online-hub", stringResource(2131887786), ClIcons.toImageVector(ClIcon.PhotoLibrary), hub)
    }
    friends.onInvite?.let { groupInvite ->
        PauseRowItem("online-invite", stringResource(2131887787), ClIcons.toImageVector(ClIcon.Groups), groupInvite)
    }
    friends.onPublicLobbies?.let { publicLobbies ->
        PauseRowItem("online-public-lobbies", stringResource(2131887790), ClIcons.toImageVector(ClIcon.Public), publicLobbies)
    }
    friends.onToggleAppearOffline?.let { invisibleAction ->
        // appearOffline is the toggle state of this row.
        PauseRowItem("online-appear-offline", stringResource(2131887785), ClIcons.toImageVector(ClIcon.Hidden), invisibleAction, checked = friends.appearOffline)
    }
}

/**
 * A 200 dp tile for one suspended session: artwork over a placeholder icon, the title, then Resume
 * and, if onClose is set, Close. The test tags use session.id, so ids should differ between tiles.
 * focused marks the Resume button for initial focus.
 */
@Composable
fun SuspendedTile(session: SuspendedGameTile, actions: SuspendedSessionActions, artwork: @Composable (SuspendedGameTile) -> Unit, focused: Boolean) {
    val id = session.id
    val colors = MaterialTheme.colorScheme
    val tileShape = ClTheme.tokens.shapes.artSlot
    Column(
        modifier = Modifier
            .width(200.dp)
            .testTag("pauseSuspendedTile:" + id)
            .background(colors.surfaceContainer, MaterialTheme.shapes.medium)
            .padding(10.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // A 4:3 artwork area spans the tile width.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.3333334f)
                .clip(tileShape)
                .clSurfaceContainer(ClTheme.tokens.surfaces.surfaceFor(SurfaceKind.Well), tileShape),
            contentAlignment = Alignment.Center,
        ) {
            // The placeholder icon is drawn first, so artwork covers it.
            DrawClIcon(ClIcon.Games, null, Modifier.size(32.dp), colors.onSurface)
            artwork(session)
        }
        ClMarqueeText(session.title, MaterialTheme.typography.bodyMedium, colors.onSurfaceVariant)
        Row(horizontalArrangement = Arrangement.spacedBy(ClRingRoom.ringRoomSmall.dp)) {
            // Remembered against actions and session, so a new action set or session builds a
            // fresh lambda, while recompositions with the same ones reuse it.
            val onResume = remember(actions, session) { { actions.onResume(session) } }
            // Resume is always shown and drawn as the primary button.
            PauseActionButton(
                "resume:" + id,
                stringResource(2131887841),
                true,
                onResume,
                Modifier.testTag("pauseSuspendedResume:" + id).pauseInitialFocus(focused),
            )
            val onClose = actions.onClose
            if (onClose != null) {
                // Keyed on onClose rather than actions, since only that lambda is captured.
                val close = remember(onClose, session) { { onClose(session) } }
                PauseActionButton(
                    "close:" + id,
                    stringResource(2131887693),
                    false,
                    close,
                    Modifier.testTag("pauseSuspendedClose:" + id),
                )
            }
        }
    }
}

/**
 * A suspended sessions card, with an optional extra card built from extraContent. Example:
 * extraContent null gives cards [[sessions]]; a visible extraContent gives [[sessions], [extra]].
 * No weights are passed, so that parameter of PauseCardColumn takes its default.
 */
@Composable
fun DetailCards(sessions: List<SuspendedGameTile>, actions: SuspendedSessionActions, modifier: Modifier = Modifier, extraContent: (@Composable (Modifier) -> Unit)?, artwork: @Composable (SuspendedGameTile) -> Unit) {
    val sessionsCard = PauseCardSpec(content = { cardModifier -> SuspendedListCard(sessions, actions, artwork, cardModifier) })
    // The extra card is shown only when there is extra content, or where unreleased features are on.
    val extraCard = if (extraContent != null && isPauseRowVisible(extraContent)) PauseCardSpec(content = extraContent) else null
    // Empty columns are removed, so a hidden extra card leaves only the sessions column.
    val cards = listOf(listOf(sessionsCard), listOfNotNull(extraCard)).filter { it.isNotEmpty() }
    // fillMaxSize is added after the caller's modifier.
    PauseCardColumn(cards, modifier.fillMaxSize())
}

/** The summary card of a game's achievements: progress, points, the unlock filter and the browser links. */
@Composable
private fun AchievementsSummaryCard(ready: PauseAchievementsState.Ready, portrait: Boolean, host: AchievementsBrowserHost?, selected: MutableIntState, modifier: Modifier) {
    PauseCard("pauseCard:" + "summary", null, modifier) {
        val total = ready.total
        val earned = ready.earned
        // The separators are kept from breaking across lines.
        val progressText = stringResource(2131887647, earned, total, if (total == 0) 0 else earned * 100 / total)
            .replace(" \u00b7 ", "\u00a0\u00b7\u00a0")
        Text(progressText, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.headlineSmall)
        LinearProgressIndicator(
            progress = { if (total == 0) 0f else earned.toFloat() / total },
            modifier = Modifier.fillMaxWidth().height(8.dp),
        )
        Text(stringResource(2131887646, ready.earnedPoints, ready.totalPoints), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        // Portrait lays the filter chips out in a row, other layouts stack them.
        if (portrait) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(ClRingRoom.ringRoomSmall.dp)) {
                AchievementsFilterChips(selected)
            }
        } else {
            Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(ClRingRoom.ringRoomSmall.dp)) {
                AchievementsFilterChips(selected)
            }
        }
        // The game link needs both host and its current game; the profile link needs only host.
        val gameRef = host?.currentGame
        if (host != null && gameRef != null) {
            // The route is built from gameRef, and the remembered lambda is rebuilt when host or
            // gameRef changes.
            PauseRowItem("ach-open-game", stringResource(2131887606), ClIcons.toImageVector(ClIcon.Trophy), remember(host, gameRef) { { host.navigateToRoute(AchievementsRoute.Game(null, gameRef), null) } })
        }
        if (host != null) {
            PauseRowItem("ach-open-profile", stringResource(2131887607), ClIcons.toImageVector(ClIcon.Person), remember(host) { { host.openProfile(null, null) } })
        }
    }
}

/** The unlock filter: all, unlocked, locked. */
@Composable
private fun AchievementsFilterChips(selected: MutableIntState) {
    val labels = listOf(stringResource(R.string.pause_achievements_filter_all), stringResource(R.string.pause_achievements_filter_unlocked), stringResource(R.string.pause_achievements_filter_locked))
    // A chip's index is the value AchievementsReady filters on, so the labels must stay in the
    // order all, unlocked, locked. Tapping a chip sets the index, and the chip matching the
    // current value shows as checked. Only index 2 uses the lock icon.
    labels.forEachIndexed { index, label ->
        PauseRowItem("ach-filter:$index", label, ClIcons.toImageVector(if (index == 2) ClIcon.Lock else ClIcon.Trophy), remember(selected, index) { { selected.intValue = index } }, checked = selected.intValue == index)
    }
}

/** The list card of a game's achievements; portrait lists them in the page's own scroll. */
@Composable
private fun AchievementsListCard(portrait: Boolean, achievements: List<PauseAchievementRow>, modifier: Modifier) {
    PauseCard("pauseCard:" + "achievements", null, modifier) {
        if (portrait) {
            // All rows are composed at once here, so a long list relies on the enclosing scroll.
            for (row in achievements) {
                DashboardCard { AchievementRowCard(row, row.unlocked) }
            }
        } else {
            // In other layouts a LazyColumn composes only the rows in view.
            LazyColumn(verticalArrangement = Arrangement.spacedBy(ClRingRoom.ringRoomSmall.dp)) {
                items(achievements.size) { index ->
                    val row = achievements[index]
                    DashboardCard { AchievementRowCard(row, row.unlocked) }
                }
            }
        }
    }
}

/** The players and controller cards, and the held buttons of the button test outside the Small layout. */
@Composable
private fun ControllersCards(controllers: List<PauseController>, actions: PauseControllersActions, modifier: Modifier, held: Set<String>) {
    val players = PauseCardSpec(content = { cardModifier ->
        PauseCard("pauseCard:" + "players", stringResource(2131887815), cardModifier) {
            // An empty list shows a muted message.
            if (controllers.isEmpty()) PauseMessage(stringResource(2131887701))
            // Rows are numbered by list position, so only the first one gets the initial focus.
            controllers.forEachIndexed { index, controller ->
                val onIdentify = actions.onIdentify
                // With onIdentify null the rows get no click action; otherwise each gets a lambda
                // remembered per controller.
                ControllerRow(index, controller, if (onIdentify == null) null else remember(onIdentify, controller) { { onIdentify(controller) } })
            }
            // The extra row appears only while fewer than four controllers are listed; it is
            // numbered after them.
            if (controllers.size < 4) GamesRow(controllers.size + 1)
        }
    })
    val controller = PauseCardSpec(content = { cardModifier ->
        PauseCard("pauseCard:" + "controller", stringResource(2131887699), cardModifier) {
            // Only the first controller is summarised.
            val first = controllers.firstOrNull()
            if (first != null) {
                // Example: name "Pad" at 87% gives "Pad · 87%", and with no battery level just the
                // name. An empty list shows nothing here.
                PauseMessage(listOfNotNull(first.name, first.batteryPercent?.let { "$it%" }).joinToString(" · "))
            }
            // These rows are always added; each receives its action as given, which may be null.
            PauseRowItem("manage", stringResource(2131887756), ClIcons.toImageVector(ClIcon.Games), actions.onManage)
            PauseRowItem("button-map", stringResource(2131887659), ClIcons.toImageVector(ClIcon.Tune), actions.onButtonMap)
            PauseRowItem("remap", stringResource(2131887837), ClIcons.toImageVector(ClIcon.Tune), actions.onRemap)
            PauseRowItem("cheat-sheet", stringResource(2131887692), ClIcons.toImageVector(ClIcon.Keyboard), actions.onCheatSheet)
        }
    })
    val buttons = PauseCardSpec(content = { cardModifier ->
        PauseCard("pauseCard:" + "button-test", null, cardModifier) { HeldButtonsRow(held) }
    })
    // The Small layout leaves out the button test.
    val columns = if (LocalPauseLayout.current == PauseLayout.Small) listOf(listOf(players), listOf(controller)) else listOf(listOf(players), listOf(controller), listOf(buttons))
    PauseCardColumn(columns, modifier)
}

/** The friends card: the sign-in state, the empty state or the friends list with the online actions. */
@Composable
private fun FriendsListCard(compactShortcutLabels: Boolean, data: PauseFriendsState, friendsList: FriendsListUi, actions: PauseFriendsActions, columns: Int, listHeight: Dp, modifier: Modifier) {
    PauseCard("pauseCard:" + "friends", null, modifier) {
        when (data) {
            // Loading draws nothing in the card.
            PauseFriendsState.Loading -> Unit
            PauseFriendsState.SignedOut -> {
                val onSignIn = actions.onSignIn
                // Without onSignIn the signed-out text appears alone; with it, a sign-in button
                // tagged "pauseFriendsSignIn" is added.
                if (onSignIn == null) {
                    PauseMessage(stringResource(R.string.pause_friends_signed_out))
                } else {
                    PauseMessageWithAction(stringResource(R.string.pause_friends_signed_out), stringResource(R.string.pause_friends_sign_in), onSignIn, "pauseFriendsSignIn")
                }
            }
            PauseFriendsState.Empty -> PauseMessage(stringResource(R.string.pause_friends_empty))
            is PauseFriendsState.Ready -> Column {
                // The list gets its column count and height from FriendsPage. It shows full
                // shortcut labels unless compactShortcutLabels is set, uses no padding, and takes
                // FriendsActionList as its last content lambda.
                PauseFriendsList(data.friends, friendsList, actions, columns, listHeight, !compactShortcutLabels, PaddingValues(0.dp)) { FriendsActionList(actions) }
            }
            is PauseFriendsState.Failed -> ErrorWithRetry(stringResource(R.string.pause_friends_failed), actions.onRetry)
        }
    }
}

/** The online activity card under its [title]. */
@Composable
private fun ActivityCard(title: String, activity: PauseActivityState?, actions: PauseFriendsActions, modifier: Modifier) {
    PauseCard("pauseCard:" + "activity", title, modifier) {
        // With activity null the card gets no list content.
        if (activity != null) {
            // onActivity takes an id, so it is wrapped into a per-item callback that passes
            // item.id; a null onActivity stays null.
            PauseActivityList(activity, actions.onActivity?.let { open -> { item -> open(item.id) } }, PaddingValues(0.dp))
        }
    }
}

/** The suspended games card: one tile per session, the first taking the initial focus. */
@Composable
private fun SuspendedListCard(sessions: List<SuspendedGameTile>, actions: SuspendedSessionActions, artwork: @Composable (SuspendedGameTile) -> Unit, modifier: Modifier) {
    PauseCard("pauseCard:" + "suspended", null, modifier) {
        // The tiles run in one horizontally scrolling row.
        Row(Modifier.horizontalScroll(rememberScrollState()), horizontalArrangement = Arrangement.spacedBy(ClRingRoom.ringRoomSmall.dp)) {
            // Only index 0 passes focused = true, so only the first tile's Resume is marked for
            // initial focus.
            sessions.forEachIndexed { index, session -> SuspendedTile(session, actions, artwork, index == 0) }
        }
    }
}

/** What the suspended games page can do with a session. */
data class SuspendedSessionActions(
    val onResume: (SuspendedGameTile) -> Unit,
    val onClose: ((SuspendedGameTile) -> Unit)? = null,
)

/** What the controllers page can do; a null action is not offered. */
data class PauseControllersActions(
    val onManage: (() -> Unit)?,
    val onButtonMap: (() -> Unit)? = null,
    val onRemap: (() -> Unit)? = null,
    val onCheatSheet: (() -> Unit)? = null,
    val onIdentify: ((PauseController) -> Unit)? = null,
    val onSettings: (() -> Unit)? = null,
)

/** A muted message in the middle of a page or card. */
@Composable
fun PauseMessage(message: String) {
    /**
     * Fills the width, keeps contentPadding from the edges and centres the text.
     */
    Box(Modifier.fillMaxWidth().padding(contentPadding()), contentAlignment = Alignment.Center) {
        Text(message, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
    }
}

/** A message with one action button under it, the button tagged [tag]. */
@Composable
fun PauseMessageWithAction(message: String, actionLabel: String, onAction: () -> Unit, tag: String, modifier: Modifier = Modifier) {
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(message, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
        // The button is primary and is marked with pauseInitialFocus.
        PauseActionButton(tag, actionLabel, true, onAction, Modifier.pauseInitialFocus())
    }
}

/** The padding a page's own content keeps from the page's edges. */
@Composable
fun contentPadding(): PaddingValues = PaddingValues(pauseCardHorizontalPadding(), pauseCardVerticalPadding())

/** Shows a progress indicator while [loading], else [content]. */
@Composable
fun PauseLoadingContainer(loading: Boolean, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // While loading, content is not composed at all; the spinner is tagged "pauseLoading".
        if (loading) CircularProgressIndicator(Modifier.testTag("pauseLoading")) else content()
    }
}

/** A card row of a pause page; focusable and clickable when it has an [onClick]. */
@Composable
fun DashboardCard(modifier: Modifier = Modifier, onClick: (() -> Unit)? = null, padding: Dp = 12.dp, content: @Composable () -> Unit) {
    val colors = MaterialTheme.colorScheme
    Box(
        modifier
            .fillMaxWidth()
            .pauseSurface(colors.surfaceContainerHigh, colors.surfaceContainerHighest, onSelect = onClick, focusable = onClick != null)
            .padding(padding),
    ) {
        content()
    }
}

/** A labelled button of a pause page, filled when [primary]. */
@Composable
fun PauseActionButton(tag: String, label: String, primary: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val colors = MaterialTheme.colorScheme
    // Adds the test tag "pauseAction:" plus tag after the caller's modifier. primary switches the
    // surface colors to primaryContainer and primary and the text to onPrimaryContainer. Otherwise
    // the container-high colors and onSurface are used.
    Box(
        modifier
            .testTag("pauseAction:$tag")
            .pauseSurface(if (primary) colors.primaryContainer else colors.surfaceContainerHigh, if (primary) colors.primary else colors.surfaceContainerHighest, onSelect = onClick)
            .padding(horizontal = 14.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(label, color = if (primary) colors.onPrimaryContainer else colors.onSurface, style = MaterialTheme.typography.labelLarge, maxLines = 1)
    }
}

/** One achievement: badge, title and description, and its points; a locked one is dimmed. */
@Composable
fun AchievementRowCard(row: PauseAchievementRow, unlocked: Boolean, showPoints: Boolean = true) {
    val colors = MaterialTheme.colorScheme
    // Locked rows are dimmed by ClAlpha.disabled(); unlocked rows draw at full opacity.
    Row(
        Modifier.fillMaxWidth().alpha(if (unlocked) 1f else ClAlpha.disabled()),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AchievementBadge(row.badgeUrl, Modifier)
        Column(Modifier.weight(1.0f)) {
            Text(row.title, color = colors.onSurface, style = MaterialTheme.typography.titleSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // A blank description is left out, so the title stands alone.
            if (row.description.isNotBlank()) {
                Text(row.description, color = colors.onSurfaceVariant, style = MaterialTheme.typography.bodySmall, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
        }
        // Points show unless a caller turns showPoints off.
        if (showPoints) {
            Text(row.points.toString(), color = colors.onSurfaceVariant, style = MaterialTheme.typography.labelLarge)
        }
    }
}
