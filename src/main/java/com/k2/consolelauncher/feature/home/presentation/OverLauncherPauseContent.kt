package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import com.k2.consolelauncher.core.domain.ChatProvider
import com.k2.consolelauncher.core.domain.ProblemReports
import com.k2.consolelauncher.core.domain.SystemPanel
import com.k2.consolelauncher.core.domain.online.OnlineMessages
import com.k2.consolelauncher.core.model.IdentityRef
import com.k2.consolelauncher.core.presentation.chat.ChatConversation
import com.k2.consolelauncher.core.presentation.pause.PauseAccountState
import com.k2.consolelauncher.core.presentation.pause.PauseAchievementsState
import com.k2.consolelauncher.core.presentation.pause.PauseDashboard
import com.k2.consolelauncher.core.presentation.pause.PauseHost
import com.k2.consolelauncher.core.presentation.pause.PauseLead
import com.k2.consolelauncher.core.presentation.pause.PauseNotifications
import com.k2.consolelauncher.core.presentation.pause.PauseNotificationsState
import com.k2.consolelauncher.core.presentation.safety.SendTermsGate
import com.k2.consolelauncher.core.presentation.safety.TermsSheetHost
import com.k2.consolelauncher.core.presentation.safety.wrapWithGate
import com.k2.consolelauncher.core.presentation.slots.PartyPauseSlot
import com.k2.consolelauncher.core.presentation.slots.ProfileChipSlot
import com.k2.consolelauncher.discord.presentation.SocialTab
import com.k2.consolelauncher.shortcuts.presentation.RandomGameContent
import java.util.Locale
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import unnamed.SuspendedGameTile

@Composable
internal fun showConversation(slots: OverLauncherPauseSlots, conversation: OverLauncherSub.Conversation, provider: ChatProvider?) {
    // Device notifications keep the given provider; other conversations look theirs up by id.
    val provider = if (conversation.providerId == "device-notifications") provider
        else slots.chats.firstOrNull { it.id == conversation.providerId }
    // Injection is skipped in previews and when no Koin context has started, so the gate is null
    // there instead of the lookup throwing.
    val terms: SendTermsGate? =
        if (LocalInspectionMode.current || GlobalContext.getOrNull() == null) null else koinInject()
    val onlineMessages: OnlineMessages? =
        if (LocalInspectionMode.current || GlobalContext.getOrNull() == null) null else koinInject()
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

@Composable
internal fun PauseScreen(
    ui: OverLauncherPauseUi,
    actions: OverLauncherPauseActions,
    slots: OverLauncherPauseSlots,
    modifier: Modifier = Modifier,
    notifications: PauseNotifications? = null,
    extra: (() -> Unit)? = null
) {
    // With a chat provider attached, opening a notification is also passed to the pause actions.
    val pauseNotifications = notifications?.let {
        val openNotification = actions.openNotification
        if (it.chat == null) {
            it
        } else {
            // The items are captured from the current Ready state; any other state passes an empty
            // list to openNotification.
            val items = (it.state as? PauseNotificationsState.Ready)?.items ?: emptyList()
            val onOpen = it.actions.notification.onOpen
            // The pause action runs before the original onOpen handler.
            it.copy(
                actions = it.actions.copy(
                    notification = it.actions.notification.copy(
                        onOpen = { entry -> openNotification(items, entry); onOpen(entry) }
                    )
                )
            )
        }
    }
    val reports: ProblemReports? =
        if (LocalInspectionMode.current || GlobalContext.getOrNull() == null) null else koinInject()
    val gameKey = ui.game?.externalId
    val openGameDetails: (() -> Unit)? =
        if (gameKey == null) null else remember(actions, ui) { { actions.openGameDetails(ui) } }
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
                friends = ui.friendsList ?: emptyList(),
                softcorePoints = account.softcorePoints,
                rank = account.rank,
                games = account.games,
                name = account.name,
                showDiscordHint = ui.friendsList != null,
                avatarUrl = account.avatarUrl,
                completion = ui.completion
            )
        }
    }
    // Locale.ROOT keeps platform labels the same on every device locale, e.g. "psx" stays "PSX"
    // even under a Turkish locale.
    val resumeTiles = remember(ui.resumeTiles) {
        ui.resumeTiles.map { tile ->
            SuspendedGameTile(tile.id, tile.title, tile.platform.uppercase(Locale.ROOT), tile.lastPlayedAt)
        }
    }
    val header: @Composable () -> Unit = { PauseHeader(ui) }
    // Over the launcher the lead lists suspended games; otherwise it describes the launched game,
    // or is null when nothing is launched.
    val lead = if (ui.nav.host == PauseHost.OverLauncher) {
        PauseLead.Suspended(resumeTiles, actions.openResume)
    } else {
        ui.launched?.let {
            PauseLead.LaunchedGame(
                game = ui.game,
                name = it.title,
                onClose = actions.closeLaunched ?: actions.exit,
                onResume = actions.resumeLaunched ?: actions.exit,
                appIdentity = ui.appIdentity,
                onOpenDetails = openGameDetails
            )
        }
    }
    // Charging is true only when a battery reading exists and reports charging; an unknown battery
    // counts as not charging.
    val today = ui.today.copy(charging = ui.quickSettings.battery?.charging == true)
    val notificationsState = pauseNotifications?.state ?: PauseNotificationsState.Loading
    val nowPlaying = pauseNotifications?.nowPlaying
    // The remembered no-op lambdas keep the same identity across recompositions when there are no
    // notifications.
    val onMedia = pauseNotifications?.actions?.onMedia ?: remember { { _: Any? -> } }
    val onOpenMusicPlayer = pauseNotifications?.actions?.onOpenPlayer ?: remember { {} }
    val onSeek = pauseNotifications?.actions?.onSeek ?: remember { {} }
    // With no notifications source, the turn-on option is offered by default.
    val canTurnOnNotifications = pauseNotifications?.actions?.canTurnOn ?: true
    val profileChip: ProfileChipSlot? =
        if (LocalInspectionMode.current || GlobalContext.getOrNull() == null) null else koinInject()
    val partyPause: PartyPauseSlot? =
        if (LocalInspectionMode.current || GlobalContext.getOrNull() == null) null else koinInject()
    PauseDashboard(
        ui.nav,
        actions.navigate,
        actions.exit,
        ui.quickSettings,
        actions.setQuickSetting,
        lead,
        achievements,
        ui.dashboardItems,
        ui.friends,
        null,
        today,
        notificationsState,
        nowPlaying,
        onMedia,
        onOpenMusicPlayer,
        onSeek,
        ui.activity,
        canTurnOnNotifications,
        header,
        { page ->
            PausePageContent(page, ui, actions, achievements, openGameDetails, resumeTiles, header, slots, reports, pauseNotifications)
        },
        { PauseSideContent(gameKey, slots, pauseNotifications, ui, actions) },
        { ref -> slots.social?.tabFor(ref) },
        profileChip,
        extra,
        partyPause
    )
    // The notifications content is composed after the dashboard, outside it.
    pauseNotifications?.Content()
}

@Composable
internal fun RandomGames(
    list: List<com.k2.consolelauncher.shortcuts.response.RandomGame>,
    enabled: Boolean,
    onPick: (() -> Unit)?
) {
    RandomGameContent(list, onPick) { RandomGameFooter(list, enabled) }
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
                ({ launcher.launch(context, panel) })
            } else {
                null
            }
        }
        val launchers: (SystemPanel) -> (() -> Unit)? = { panel -> map[panel] }
        launchers
    }
}
