package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import com.k2.consolelauncher.core.model.PauseGame
import com.k2.consolelauncher.core.domain.SystemPanel
import com.k2.consolelauncher.core.presentation.PauseMenuType
import com.k2.consolelauncher.core.presentation.navigation.LocalAppNavigator
import com.k2.consolelauncher.core.presentation.navigation.SharedScreen
import com.k2.consolelauncher.core.presentation.slots.NearbyRoomPage
import com.k2.consolelauncher.core.presentation.slots.RetroAchievementsSignIn
import com.k2.consolelauncher.core.presentation.slots.SteamSignInPanel
import com.k2.consolelauncher.core.domain.ChatProvider
import com.k2.consolelauncher.core.presentation.slots.AccountPanel
import com.k2.consolelauncher.core.presentation.slots.OnlineSurfaces
import com.k2.consolelauncher.core.presentation.slots.SocialPanel
import com.k2.consolelauncher.shortcuts.presentation.RandomPool
import kotlinx.coroutines.launch
import org.koin.compose.currentKoinScope
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * The in-launcher pause menu, opened on [type]'s page: the pause model's state and actions,
 * drawn by [PauseScreen]. Written back from its lowered body (PauseMenuContent.java): the states and
 * the 37 actions keep the compiled order of OverLauncherPauseUi and OverLauncherPauseActions.
 * The model (.3, the compiled constructor) holds no handlers for the RetroAchievements and Steam
 * sign-in panels, and reporting or blocking a recent player: those actions are left out.
 */
@Composable
fun PauseMenu(type: PauseMenuType, onDismiss: () -> Unit) {
    // The navigator is the one the screens are drawn in, not a Koin binding.
    val navigator = LocalAppNavigator.current
    PauseMenu(
        OverLauncherPauseStart(tab = type),
        onDismiss,
        remember(onDismiss, navigator) { { onDismiss(); navigator.openSettings() } },
        remember(onDismiss, navigator) { { onDismiss(); navigator.navigate(SharedScreen.Online()) } },
    )
}

/**
 * The pause menu for [start]. [openSettings] and [openOnlineHub] leave for the launcher's screens
 * (null where there are none, as over another app); [goHome] and [closeLaunched] act on the
 * launched game over another app (null over the launcher, where the screen's exit stands in).
 */
@Composable
fun PauseMenu(
    start: OverLauncherPauseStart,
    onDismiss: () -> Unit,
    openSettings: (() -> Unit)?,
    openOnlineHub: (() -> Unit)?,
    goHome: (() -> Unit)? = null,
    closeLaunched: (() -> Unit)? = null,
) {
    val model = koinInject<OverLauncherPauseModel> { parametersOf(start) }
    // Each menu gets its own model (a factory): the model's work ends when the menu leaves.
    DisposableEffect(model) { onDispose { model.close() } }
    // The optional slots are looked up with getOrNull: a build without them binds none.
    val koinScope = currentKoinScope()
    val retroSignIn = remember(koinScope) { koinScope.getOrNull<RetroAchievementsSignIn>() }
    val steamSignIn = remember(koinScope) { koinScope.getOrNull<SteamSignInPanel>() }
    val nearbyRoom = remember(koinScope) { koinScope.getOrNull<NearbyRoomPage>() }
    // Nothing binds OverLauncherPauseSlots: the menu gathers its capability slots from the graph.
    val slots = remember(koinScope) {
        OverLauncherPauseSlots(
            social = koinScope.getOrNull<SocialPanel>(),
            account = koinScope.getOrNull<AccountPanel>(),
            // The graph gives its pools in no set order: by id, the random game starts on the same one.
            randomPools = koinScope.getAll<RandomPool>().sortedBy { it.id },
            chats = koinScope.getAll<ChatProvider>(),
            lobby = nearbyRoom,
            online = koinScope.getOrNull<OnlineSurfaces>(),
        )
    }
    val systemPanel = panelLaunchers(model)
    val scope = rememberCoroutineScope()

    val nav by model.nav.collectAsState()
    val account by model.account.collectAsState()
    val friends by model.friends.collectAsState()
    val friendsList by model.friendsList.collectAsState()
    val friendsHost by model.friendsHost.collectAsState()
    val controllers by model.controllers.collectAsState()
    val quickSettings by model.quickSettingsState.collectAsState()
    val tiles by model.tiles.collectAsState()
    val discordReady by model.discordReady.collectAsState()
    val today by model.today.collectAsState()
    val recentUnlocks by model.notifications.collectAsState()
    val discordPresenceOn by model.launcherPresenceEnabled.collectAsState()
    val completion by model.headline.collectAsState()
    val online by model.onlineState.collectAsState()
    val activity by model.activity.collectAsState()
    val recentNotice by model.onlineNotice.collectAsState()
    val gameAchievements by model.achievements.collectAsState()
    val gameDetails by model.gameDetails.collectAsState()

    val ui = OverLauncherPauseUi(
        nav, account, friends, friendsList, friendsHost, controllers, quickSettings, tiles, discordReady,
        model.profilePictures.profilePictureFile.value != null, today, recentUnlocks, discordPresenceOn, completion, online, activity, recentNotice,
        launched = start.launched, game = gameDetails as? PauseGame, gameAchievements = gameAchievements,
    )
    val actions = OverLauncherPauseActions(
        remember(model) { model::onNav },
        onDismiss,
        remember(model) { model::setQuickSetting },
        remember(model, onDismiss) { { id: Any? -> model.resumeTiles.resume(id as String); onDismiss() } },
        remember(model) { model::closeGame },
        remember(model) { model::openFriend },
        remember(model) { model::selectFriendFilter },
        remember(model) { model::setFriendSearch },
        remember(model) { model::retryFriends },
        remember(model) { model::openSub },
        // No model member opens the RetroAchievements sign-in panel yet, so the action is not offered.
        null,
        systemPanel(SystemPanel.Wifi),
        systemPanel(SystemPanel.Bluetooth),
        remember(model) { model::willPickPicture },
        remember(model) { model::pickedPicture },
        remember(model) { model::clearPicture },
        remember(model) { model::openThread },
        systemPanel(SystemPanel.DoNotDisturb),
        systemPanel(SystemPanel.AudioOutput),
        remember(model) { model::joinNearby }.takeIf { nearbyRoom != null },
        remember(model) { model::hostNearby }.takeIf { nearbyRoom != null },
        openSettings,
        remember(model) { model::identifyController },
        remember(model) { model::toggleDiscordPresence },
        remember(model, scope) { { scope.launch { model.toggleAppearOffline() }; Unit } },
        RecentHandlers(
            remember(model) { model::addRecentFriend },
            remember(model) { model::inviteRecent },
            // ReportRecentPlayers.kt stays out (OnlineSafety has no report()); no online source blocks
            // a recent player: both rows do nothing.
            {},
            {},
        ),
        openOnlineHub,
        remember(model) { model::joinParty },
        remember(model) { model::markFriendAction },
        remember(model) { model::confirmManage },
        remember(model) { model::cancelManage },
        remember(model) { model::applyActivityUi },
        goHome,
        closeLaunched,
        // No model member opens the Steam sign-in panel yet, so the action is not offered.
        null,
        remember(model) { model::openDiscordSignIn },
        remember(model) { model::retryAchievements },
    )
    PauseScreen(ui, actions, slots, notifications = pauseMenuNotifications(actions.openThread))
}
