package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import com.k2.consolelauncher.core.domain.ChatProvider
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.ProblemReports
import com.k2.consolelauncher.core.domain.SystemPanel
import com.k2.consolelauncher.core.domain.online.OnlineMessages
import com.k2.consolelauncher.core.presentation.chat.ChatConversation
import com.k2.consolelauncher.core.presentation.pause.AchievementsPage
import com.k2.consolelauncher.core.presentation.pause.AppHook
import com.k2.consolelauncher.core.presentation.pause.ControllersPage
import com.k2.consolelauncher.core.presentation.pause.DetailCards
import com.k2.consolelauncher.core.presentation.pause.FriendsPage
import com.k2.consolelauncher.core.presentation.pause.PauseAccountState
import com.k2.consolelauncher.core.presentation.pause.PauseAchievementsState
import com.k2.consolelauncher.core.presentation.pause.PauseControllersActions
import com.k2.consolelauncher.core.presentation.pause.PauseDashboard
import com.k2.consolelauncher.core.presentation.pause.PauseFriendsActions
import com.k2.consolelauncher.core.presentation.pause.PauseFriendsState
import com.k2.consolelauncher.core.presentation.pause.PauseHost
import com.k2.consolelauncher.core.presentation.pause.PauseLead
import com.k2.consolelauncher.core.presentation.pause.PauseManualPage
import com.k2.consolelauncher.core.presentation.pause.PauseNotifications
import com.k2.consolelauncher.core.presentation.pause.PauseNotificationsActions
import com.k2.consolelauncher.core.presentation.pause.PauseNotificationsScreen
import com.k2.consolelauncher.core.presentation.pause.PauseNotificationsState
import com.k2.consolelauncher.core.presentation.pause.PausePage
import com.k2.consolelauncher.core.presentation.pause.PauseRowItem
import com.k2.consolelauncher.core.presentation.pause.PauseSubPage
import com.k2.consolelauncher.core.presentation.pause.QuickSettingsPanel
import com.k2.consolelauncher.core.presentation.pause.SuspendedGameTile
import com.k2.consolelauncher.core.presentation.pause.SuspendedSessionActions
import com.k2.consolelauncher.core.presentation.safety.SendTermsGate
import com.k2.consolelauncher.core.presentation.safety.TermsSheetHost
import com.k2.consolelauncher.core.presentation.safety.wrapWithGate
import com.k2.consolelauncher.core.presentation.report.ReportPanel
import com.k2.consolelauncher.core.presentation.slots.PartyPauseSlot
import com.k2.consolelauncher.core.presentation.slots.ProfileChipSlot
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.ClIcons
import java.util.Locale
import org.koin.compose.currentKoinScope
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.context.GlobalContext
import com.k2.consolelauncher.core.model.IdentityRef
import com.k2.consolelauncher.discord.presentation.SocialTab
import com.k2.consolelauncher.shortcuts.presentation.RandomGameDialog

@Composable
internal fun PauseScreen(
    ui: OverLauncherPauseUi,
    actions: OverLauncherPauseActions,
    slots: OverLauncherPauseSlots,
    modifier: Modifier = Modifier,
    notifications: PauseNotifications? = null,
    extra: (() -> Unit)? = null
) {
    // Per-game achievements win; otherwise the account decides, and a Ready account with no points
    // counts as signed out.
    val achievements = ui.gameAchievements ?: when (val account = ui.account) {
        PauseAccountState.Loading -> PauseAchievementsState.Loading
        PauseAccountState.SignedOut -> PauseAchievementsState.AccountSignedOut
        is PauseAccountState.Ready -> {
            val score = account.points
            if (score == null) PauseAchievementsState.AccountSignedOut
            else PauseAchievementsState.Account(
                points = score,
                recent = ui.recentUnlocks ?: emptyList(),
                softcorePoints = account.softcorePoints,
                rank = account.rank,
                games = account.games,
                name = account.name,
                avatarUrl = account.avatarUrl,
                completion = ui.completion
            )
        }
    }
    // Locale.ROOT keeps platform labels the same on every device locale, e.g. "psx" stays "PSX"
    // even under a Turkish locale.
    val resumeTiles = remember(ui.tiles) {
        ui.tiles.map { tile ->
            SuspendedGameTile(tile.gameId, tile.title, tile.platform.uppercase(Locale.ROOT), tile.lastActiveAt)
        }
    }
    // Over the launcher the lead lists suspended games; otherwise it describes the launched game,
    // or is null when nothing is launched.
    val lead = if (ui.nav.host == PauseHost.OverLauncher) {
        PauseLead.Suspended(resumeTiles) { tile -> actions.resumeGame(tile.id) }
    } else {
        ui.launched?.let {
            PauseLead.LaunchedGame(
                game = ui.game,
                title = it.title,
                onGoHome = actions.goHome ?: actions.exit,
                onClose = actions.closeLaunched ?: actions.exit,
                app = ui.app,
                // A game with a manual offers it: the Manual row opens the manual sub page (the compiled PauseMenuAction case 0).
                onManual = ui.game?.manualUri?.let { { actions.navigate(ui.nav.openSub(PauseSubPage("manual"), "manual")) } },
            )
        }
    }
    // Charging is true only when a battery reading exists and reports charging; an unknown battery
    // counts as not charging.
    val today = ui.today.copy(charging = ui.quickSettings.battery?.charging == true)
    // Both slots are optional: a graph without them (or a preview) gives null.
    val koinScope = if (LocalInspectionMode.current || GlobalContext.getOrNull() == null) null else currentKoinScope()
    val profileChip: ProfileChipSlot? = remember(koinScope) { koinScope?.getOrNull<ProfileChipSlot>() }
    val partyPause: PartyPauseSlot? = remember(koinScope) { koinScope?.getOrNull<PartyPauseSlot>() }
    val reports: ProblemReports? = remember(koinScope) { koinScope?.getOrNull<ProblemReports>() }
    PauseDashboard(
        ui.nav,
        actions.navigate,
        actions.exit,
        ui.quickSettings,
        { _, _ -> },
        lead,
        achievements,
        (ui.account as? PauseAccountState.Ready)?.games ?: emptyList(),
        ui.friends,
        today = today,
        notifications = notifications?.state ?: PauseNotificationsState.Loading,
        playing = notifications?.nowPlaying,
        onMediaControl = notifications?.actions?.onMedia ?: {},
        onOpenPlayer = notifications?.actions?.onOpenPlayer ?: {},
        onClearNotifications = notifications?.actions?.list?.onClearAll ?: {},
        activity = ui.activity,
        // (a guess) The card's access hint follows whether access can still be turned on.
        notificationsEnabled = notifications?.actions?.canTurnOn ?: true,
        extraContent = {},
        leadingContent = {},
        trailingContent = { PausePageContent(ui, actions, achievements, resumeTiles, slots, notifications, reports, lead) },
        partyContent = {},
        profileChip = profileChip,
        onBackdropTap = extra,
        partySlot = partyPause,
    )
    // The notifications content is composed after the dashboard, outside it.
    notifications?.Content()
}

/** The page shown over the dashboard: the open sub page, else the selected page. */
@Composable
private fun PausePageContent(
    ui: OverLauncherPauseUi,
    actions: OverLauncherPauseActions,
    achievements: PauseAchievementsState,
    resumeTiles: List<SuspendedGameTile>,
    slots: OverLauncherPauseSlots,
    notifications: PauseNotifications?,
    reports: ProblemReports?,
    lead: PauseLead?,
) {
    val sub = ui.nav.sub
    if (sub != null) {
        PauseSubContent(sub, ui, actions, slots, notifications)
        return
    }
    when (ui.nav.page) {
        PausePage.Friends -> FriendsPage(ui.friends, friendsActions(ui, actions), ui.friendsList, ui.activity, false)
        PausePage.Controllers -> ControllersPage(
            ui.controllers,
            PauseControllersActions(onManage = actions.openSettings, onIdentify = actions.identifyController),
        )
        PausePage.Achievements -> AchievementsPage(
            achievements,
            onSignIn = actions.signIn,
            onSecondary = actions.steamSignIn,
            onRetry = actions.retryXbox,
        )
        PausePage.Suspended -> DetailCards(
            resumeTiles,
            SuspendedSessionActions(onResume = { actions.resumeGame(it.id) }, onClose = { actions.closeGame(it.id) }),
            // The random game (PauseMenuType.Random lands on this page): opening its game closes the
            // menu; its open takes the first focus when no suspended game's resume does.
            extraContent = if (slots.randomPools.isEmpty()) null else { cardModifier -> RandomGameDialog(slots.randomPools, actions.exit, cardModifier, resumeTiles.isEmpty()) },
            artwork = {},
        )
        // The System page's quick settings and its report entry, which begins the window capture
        // (clearDrafts) and opens the Report sub page, as compiled (CallbackDispatcher case 2); its
        // setting tiles (PauseSystemPageKt) are still out.
        PausePage.System -> Column {
            QuickSettingsPanel(ui.quickSettings, actions.setQuickSetting, Modifier)
            PauseRowItem("report", stringResource(R.string.about_report_problem_title), ClIcons.toImageVector(ClIcon.Report), {
                reports?.clearDrafts()
                actions.openSub(OverLauncherSub.Report)
            })
        }
        // Without notifications the page shows Loading with default actions.
        PausePage.Notifications -> PauseNotificationsScreen(
            notifications?.state ?: PauseNotificationsState.Loading,
            notifications?.nowPlaying,
            notifications?.actions ?: PauseNotificationsActions(),
        )
        // The launched game's page: its header and actions cards (blank without a launched game).
        PausePage.LaunchedGame -> (lead as? PauseLead.LaunchedGame)?.let { AppHook(it.game, it.title, it.onClose, it.onGoHome, it.onManual, it.app) }
        // Overview and Party are drawn by the dashboard itself.
        PausePage.Game,
        PausePage.Overview, PausePage.Party -> Unit
    }
}

/** A sub page: online surfaces and the nearby lobby come from their slots. */
@Composable
private fun PauseSubContent(
    page: PauseSubPage,
    ui: OverLauncherPauseUi,
    actions: OverLauncherPauseActions,
    slots: OverLauncherPauseSlots,
    notifications: PauseNotifications?,
) {
    // The manual sub page shows the game's manual, matched by id before the other subs (as compiled).
    val manual = ui.game?.manualUri
    if (page.id == "manual" && manual != null) {
        PauseManualPage(manual)
        return
    }
    when (val sub = page.toSub()) {
        is OverLauncherSub.Online -> slots.online?.attach()
        is OverLauncherSub.Lobby -> slots.lobby?.renderPlaceholder(
            sub.gameId,
            { actions.navigate(ui.nav.popTo(null)) },
            {},
        )
        // A conversation opens the chat of its provider (the notifications' provider for device
        // notifications), as the compiled sub-page router does.
        is OverLauncherSub.Conversation -> showConversation(slots, sub, notifications?.chat)
        // Each opening gets its own report view model (its flow starts once per model).
        OverLauncherSub.Report -> ReportPanel(koinViewModel(key = remember { "report" + System.nanoTime() }), true, Modifier)
        // Blank: the account page (PauseHostPages) is still out.
        OverLauncherSub.Account, null -> Unit
    }
}

/** The Friends page's actions, from the pause actions. */
private fun friendsActions(ui: OverLauncherPauseUi, actions: OverLauncherPauseActions): PauseFriendsActions {
    val friends = (ui.friends as? PauseFriendsState.Ready)?.friends ?: emptyList()
    return PauseFriendsActions(
        host = ui.friendsHost,
        onMessage = actions.openFriend,
        onJoinParty = { key -> friends.firstOrNull { it.key == key }?.let(actions.joinParty) },
        onConfirmManage = actions.confirmManageFriend,
        onCancelManage = actions.cancelManageFriend,
        onSelectFilter = actions.selectFriendFilter,
        onToggleFriend = actions.toggleFriend,
        onSignIn = actions.signIn,
        onSteamSignIn = actions.steamSignIn,
        onDiscordSignIn = actions.discordSignIn,
        onRetry = actions.retryFriends,
        onHost = actions.host,
        onJoinNearby = actions.joinNearby,
        onOpenHub = actions.openOnlineHub,
        onToggleAppearOffline = actions.toggleAppearOffline,
        onFriendAction = { friend, action -> actions.manageFriend(action, friend) },
    )
}

@Composable
internal fun panelLaunchers(model: OverLauncherPauseModel): (SystemPanel) -> (() -> Unit)? {
    val context = LocalContext.current
    return remember(model, context) {
        // Each panel maps to a launcher only if it can be launched, otherwise to null; the map is
        // rebuilt only when the model or context changes.
        val map = SystemPanel.entries.associateWith { panel ->
            val launcher = model.launcher
            if (launcher.canLaunch(panel)) {
                ({ launcher.launch(context, panel); Unit })
            } else {
                null
            }
        }
        val launchers: (SystemPanel) -> (() -> Unit)? = { panel -> map[panel] }
        launchers
    }
}

@Composable
internal fun showConversation(slots: OverLauncherPauseSlots, conversation: OverLauncherSub.Conversation, provider: ChatProvider?) {
    // Device notifications keep the given provider; other conversations look theirs up by id.
    val provider = if (conversation.providerId == "device-notifications") provider
        else slots.chats.firstOrNull { it.id == conversation.providerId }
    // Nothing is looked up in previews and when no Koin context has started, and a graph that binds
    // no gate gives null, so the gate is null there instead of the lookup throwing.
    val koinScope = if (LocalInspectionMode.current || GlobalContext.getOrNull() == null) null else currentKoinScope()
    val terms: SendTermsGate? = remember(koinScope) { koinScope?.getOrNull<SendTermsGate>() }
    val onlineMessages: OnlineMessages? = remember(koinScope) { koinScope?.getOrNull<OnlineMessages>() }
    // The wrapped provider is rebuilt only when the provider or gate changes, which keeps the
    // conversation from restarting on every recomposition.
    val gated = remember(provider, terms, null) {
        if (provider == null) null else wrapWithGate(provider, null, terms)
    }
    if (gated != null) {
        ChatConversation(gated, conversation.key)
        // The terms sheet is hosted only when wrapping returned a different object than the
        // provider.
        if (terms != null && gated !== provider) TermsSheetHost(gate = terms)
        return
    }
    // A device-notifications conversation without a provider draws nothing and never falls back to
    // a social tab.
    if (conversation.providerId == "device-notifications") return
    val tab = remember(slots.social, conversation) {
        slots.social?.tabFor(IdentityRef(conversation.providerId, conversation.key))
    }
    // The social slot's tab is expected to be a SocialTab; any other type fails the cast.
    if (tab != null) (tab as SocialTab).Content()
}
