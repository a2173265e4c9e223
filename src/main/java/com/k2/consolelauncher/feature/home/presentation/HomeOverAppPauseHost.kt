package com.k2.consolelauncher.feature.home.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.k2.consolelauncher.core.domain.NotificationsGateway
import com.k2.consolelauncher.core.domain.SystemPanel
import com.k2.consolelauncher.core.domain.pauseoverlay.OverlayContext
import com.k2.consolelauncher.core.domain.running.RunningGameService
import com.k2.consolelauncher.core.presentation.pause.PauseHost
import com.k2.consolelauncher.core.presentation.pause.rememberPauseNotifications
import com.k2.consolelauncher.core.presentation.safety.TermsSheetHost
import com.k2.consolelauncher.core.presentation.slots.OnlineSurfaces
import com.k2.consolelauncher.core.presentation.slots.OverAppPauseHost
import kotlinx.coroutines.CoroutineScope
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext

/**
 * Pause menu host shown over another app or over a launched game.
 */
class HomeOverAppPauseHost : OverAppPauseHost {
    /**
     * Builds the pause menu from a remembered model and the given context; onDismiss is used only
     * where the overlay must also close, as with home and close-game, while onBack closes the
     * stack.
     */
    @Composable
    override fun show(
        context: OverlayContext,
        onDismiss: () -> Unit,
        onBack: () -> Unit,
    ) {
        // The composition's Context is captured by the package launch, home, close-game and
        // friends-manager actions, and is part of their remember keys.
        val ctx = LocalContext.current
        // Only an OverLaunchedGame context carries a game; any other overlay context leaves
        // pauseGame null, so the host becomes PauseHost.OverApp and onOpenStart stays null.
        val overLaunchedGame = context as? OverlayContext.OverLaunchedGame
        val pauseGame = overLaunchedGame?.game
        val playPackage = pauseGame?.shortcutId
        // onOpenStart is remembered per context and package so the start value gets a stable
        // lambda across recompositions; with no shortcutId there is no start action at all.
        val start = OverLauncherPauseStart(
            host = if (pauseGame != null) PauseHost.OverGame else PauseHost.OverApp,
            game = pauseGame,
            onOpenStart = playPackage?.let { pkg ->
                remember(ctx, pkg) { { ctx.launchPackage(pkg) } }
            },
        )
        // The model is built from start, which describes the host kind, the game and the
        // open-start action.
        val model: OverLauncherPauseModel = rememberOverLauncherPauseModel(start)
        // Previews and runs without a started Koin graph get null instead of calling koinInject,
        // which would fail with no container; the same check guards the other injected values
        // below.
        val runningGame = if (LocalInspectionMode.current || GlobalContext.getOrNull() == null) null else koinInject<RunningGameService>()
        val scope = if (LocalInspectionMode.current || GlobalContext.getOrNull() == null) null else koinInject<CoroutineScope>()

        // Let the model follow the host lifecycle while the overlay is shown.
        val lifecycle = LocalLifecycleOwner.current.lifecycle
        // Keyed on model and lifecycle so a new model or host lifecycle removes the old observer
        // before adding a new one, and leaving the composition removes it too, so no stale model
        // keeps getting events.
        DisposableEffect(model, lifecycle) {
            val observer = LifecycleEventObserver { _, event -> model.onLifecycleEvent(event) }
            lifecycle.addObserver(observer)
            onDispose { lifecycle.removeObserver(observer) }
        }

        // Each flow is collected into Compose state, so a new emission recomposes the pause
        // content with the latest snapshot.
        val pauseNavState by model.navStateFlow.collectAsState()
        val pauseAccountState by model.accountStateFlow.collectAsState()
        val pauseFriendsState by model.friendsStateFlow.collectAsState()
        val pauseFriendsListUi by model.friendsListFlow.collectAsState()
        val recentTown by model.onlineState.collectAsState()
        val pauseActivityState by model.activityState.collectAsState()
        val pauseFriendsHost by model.friendsHostFlow.collectAsState()
        val pauseTiles by model.tilesFlow.collectAsState()
        val pauseQuickSettingsState by model.quickSettingsFlow.collectAsState()
        val pauseTodayState by model.todayStateFlow.collectAsState()
        val iterator by model.invitesFlow.collectAsState()
        val latestOverlay by model.overlayFlow.collectAsState()
        val discordCanJoin by model.discordPresenceFlow.collectAsState()
        val overGameRunning by model.gameFlow.collectAsState()
        val pauseAchievementsState by model.achievementsStateFlow.collectAsState()
        val dashboard by model.dashboardFlow.collectAsState()
        val profileOpen by model.friendProfileFlow.collectAsState()
        val openPanel = rememberSystemPanelOpener(model)

        // Back goes through the model first, which is handed onBack and decides whether to pop its
        // own state or close the stack.
        BackHandler { model.onBack(onBack) }

        OverLauncherPauseContent(
            ui = OverLauncherPauseUi(
                navState = pauseNavState,
                accountUi = pauseAccountState,
                friendsUi = pauseFriendsState,
                friendsListUi = pauseFriendsListUi,
                friendsHost = pauseFriendsHost.copy(canJoinParty = false, rowActions = emptySet()),
                tiles = pauseTiles,
                quickSettingsUi = pauseQuickSettingsState,
                extras = emptyList(),
                canPublish = false,
                canSeeCommunity = false,
                todayState = pauseTodayState,
                controllers = iterator,
                discordCanJoin = discordCanJoin,
                overlay = latestOverlay,
                recentTown = recentTown,
                activityState = pauseActivityState,
                profileOpen = profileOpen,
                launchedGame = pauseGame,
                overGameRunning = overGameRunning,
                achievementsState = pauseAchievementsState,
                recentUnlocks = dashboard,
            ),
            actions = OverLauncherPauseActions(
                onNavigate = model::onNav,
                onCloseStack = onBack,
                onQuickSetting = model::setQuickSetting,
                onFriendsFilter = model::selectFriendFilter,
                onToggleFriend = model::toggleFriend,
                onOpenActivity = model::openActivity,
                onJoinParty = model::joinParty,
                onAskManage = model::askManage,
                onConfirmManage = model::confirmManage,
                onCancelManage = model::cancelManage,
                onToggleAppearOffline = model::toggleAppearOffline,
                onRecent = RecentHandlers(
                    onAddFriend = model::addRecentFriend,
                    onInvite = model::inviteRecent,
                    onReport = model::reportRecent,
                    onBlock = model::blockRecent,
                ),
                onRetryFriends = model::retryFriends,
                onRetryAchievements = model::retryAchievements,
                onIdentifyController = model::identifyController,
                onToggleDiscordPresence = model::toggleDiscordPresence,
                onOpenHome = remember(model, ctx, onBack) {
                    { model.openHome(ctx, onBack, onDismiss) }
                },
                onCloseGame = remember(onBack, pauseGame, scope, runningGame, model, ctx) {
                    { model.closeGame(pauseGame, scope, runningGame, ctx, onBack, onDismiss) }
                },
                onManageFriends = remember(model, ctx, onBack) {
                    { model.openFriendsManager(ctx, onBack) }
                },
                onOpenWifi = openPanel(SystemPanel.Wifi),
                onOpenBluetooth = openPanel(SystemPanel.Bluetooth),
                onOpenDoNotDisturb = openPanel(SystemPanel.DoNotDisturb),
                onOpenAudioOutput = openPanel(SystemPanel.AudioOutput),
                onOpenPlayTogether = {},
                onOpenStore = {},
                onOpenLibrary = {},
                onOpenUpdate = {},
                onOpenStatus = {},
                onOpenProfile = {},
                onOpenSettings = {},
                onOpenTown = null,
            ),
            slots = OverLauncherPauseSlots(
                header = null,
                footer = null,
                tiles = emptyList(),
                onlineSurfaces = if (LocalInspectionMode.current || GlobalContext.getOrNull() == null) null else koinInject<OnlineSurfaces>(),
            ),
            notifications = (if (LocalInspectionMode.current || GlobalContext.getOrNull() == null) null else koinInject<NotificationsGateway>())?.let { rememberPauseNotifications(it) },
            onClose = onBack,
        )
        // The terms sheet is composed after the pause content, using the model's settings gate.
        TermsSheetHost(model.settings.gate)
    }
}
