/*
 * Holds the pause menu's state as read-only StateFlows, each backed by a private MutableStateFlow,
 * and fills them from the gateways on one coroutine scope owned by the model. Construction runs
 * load(), which starts a separate coroutine per source, each wrapped in settle so a failing source
 * leaves its flow at its previous or initial value. Collectors started in init do several things:
 * they reload on friend changes, mirror quick-settings status and resume tiles, rebuild the
 * friends host when online or Discord state changes, and retry friends when the user becomes
 * signed in. Public methods change navigation, friends-list UI and settings, or hand work to
 * action classes that receive the model itself. close() cancels the scope, which ends every
 * collector and pending load.
 */
package com.k2.consolelauncher.feature.home.presentation

import android.content.Context
import android.content.Intent
import com.k2.consolelauncher.core.data.ProfilePictureManager
import com.k2.consolelauncher.core.domain.ChatProvider
import com.k2.consolelauncher.core.domain.DiscordAccountGateway
import com.k2.consolelauncher.core.domain.DiscordSignInGuard
import com.k2.consolelauncher.core.domain.IntegrationsSettingsGateway
import com.k2.consolelauncher.core.domain.PauseDashboardGateway
import com.k2.consolelauncher.core.domain.QuickSettingsGateway
import com.k2.consolelauncher.core.domain.ResumeResetSuppressor
import com.k2.consolelauncher.core.domain.SoundEffectsPlayer
import com.k2.consolelauncher.core.domain.SystemPanelLauncher
import com.k2.consolelauncher.core.domain.online.AccountState
import com.k2.consolelauncher.core.domain.online.OnlineActivityUi
import com.k2.consolelauncher.core.domain.online.RecentPlayerUi
import com.k2.consolelauncher.core.domain.pauseoverlay.LaunchedGame
import com.k2.consolelauncher.core.model.DiscordAccountStatus
import com.k2.consolelauncher.core.model.PauseCompletion
import com.k2.consolelauncher.core.model.PauseController
import com.k2.consolelauncher.core.model.DiscordPresence
import com.k2.consolelauncher.core.model.PauseFriend
import com.k2.consolelauncher.core.model.QuickLevel
import com.k2.consolelauncher.core.presentation.PauseMenuType
import com.k2.consolelauncher.core.presentation.pause.FriendRowAction
import com.k2.consolelauncher.core.presentation.pause.FriendsFilter
import com.k2.consolelauncher.core.presentation.pause.FriendsHost
import com.k2.consolelauncher.core.presentation.pause.FriendsListUi
import com.k2.consolelauncher.core.presentation.pause.PauseAccountState
import com.k2.consolelauncher.core.presentation.pause.PauseAchievementsState
import com.k2.consolelauncher.core.presentation.pause.PauseActivityState
import com.k2.consolelauncher.core.presentation.pause.PauseFriendsState
import com.k2.consolelauncher.core.presentation.pause.PauseNavResult
import com.k2.consolelauncher.core.presentation.pause.PauseNavState
import com.k2.consolelauncher.core.presentation.pause.PauseRecentUnlock
import com.k2.consolelauncher.core.presentation.pause.PauseSubPage
import com.k2.consolelauncher.core.presentation.pause.PausePage
import com.k2.consolelauncher.core.presentation.pause.PauseTodayState
import com.k2.consolelauncher.core.presentation.pause.PendingFriendChange
import com.k2.consolelauncher.core.presentation.pause.QuickSettingId
import com.k2.consolelauncher.core.presentation.pause.QuickSettingsState
import com.k2.consolelauncher.core.presentation.pause.RecentNotice
import com.k2.consolelauncher.play.domain.BrightnessControl
import com.k2.consolelauncher.core.presentation.slots.OnlineSurface
import com.k2.consolelauncher.play.presentation.ResumeTiles
import io.github.vinceglb.filekit.PlatformFile
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * chats and onlineSource have defaults, so the model works with no chat providers and an empty
 * online source; soundEffects and the start's brightness control may be null, and the code skips
 * their features then.
 */
internal class OverLauncherPauseModel(
    internal val dashboard: PauseDashboardGateway,
    private val quickSettings: QuickSettingsGateway,
    internal val resumeTiles: ResumeTiles,
    internal val discordAccount: DiscordAccountGateway,
    internal val profilePictures: ProfilePictureManager,
    private val resetSuppressor: ResumeResetSuppressor,
    internal val launcher: SystemPanelLauncher,
    private val integrations: IntegrationsSettingsGateway,
    private val soundEffects: SoundEffectsPlayer?,
    defaultDispatcher: CoroutineDispatcher,
    start: OverLauncherPauseStart,
    private val chats: List<ChatProvider> = emptyList(),
    internal val onlineSource: PauseOnlineSource = PauseOnlineSource.Empty,
) {

    /**
     * With a SupervisorJob, one failing child coroutine does not cancel its siblings or the scope;
     * only close() cancels them all.
     */
    private val scope = CoroutineScope(SupervisorJob() + defaultDispatcher)

    /**
     * Eagerly starts collecting at construction, and the seed is built synchronously from the
     * sources' current values, so readers see a real state before the first emission.
     */
    val onlineState: StateFlow<PauseOnlineState> =
        onlineSource.state.stateIn(scope, SharingStarted.Eagerly, initialOnlineState())

    /**
     * Stays null until the online source's activity flow emits.
     */
    val activity: StateFlow<PauseActivityState?> =
        onlineSource.activityState.stateIn(scope, SharingStarted.Eagerly, null)

    private val _onlineNotice = MutableStateFlow<RecentNotice?>(null)
    val onlineNotice: StateFlow<RecentNotice?> = _onlineNotice.asStateFlow()

    private val brightnessControl: BrightnessControl? = start.brightness

    /**
     * Built once from the start options; after that only goBack, navigateTo and onNav change it.
     */
    private val _nav = MutableStateFlow(initialNavState(start))
    val nav: StateFlow<PauseNavState> = _nav.asStateFlow()

    private val _account = MutableStateFlow<PauseAccountState>(PauseAccountState.Loading)
    val account: StateFlow<PauseAccountState> = _account.asStateFlow()

    internal val _today = MutableStateFlow(PauseTodayState())
    val today: StateFlow<PauseTodayState> = _today.asStateFlow()

    private val _avatar = MutableStateFlow<Any?>(null)
    val avatar: StateFlow<Any?> = _avatar.asStateFlow()

    private val _headline = MutableStateFlow<PauseCompletion?>(null)
    val headline: StateFlow<PauseCompletion?> = _headline.asStateFlow()

    private val launchedGame: LaunchedGame? = start.launched
    private val startExtra = start.appIdentity

    private val _gameDetails = MutableStateFlow<Any?>(null)
    val gameDetails: StateFlow<Any?> = _gameDetails.asStateFlow()

    private val _gameStats = MutableStateFlow<Any?>(null)
    val gameStats: StateFlow<Any?> = _gameStats.asStateFlow()

    /**
     * Null without a launched game, Loading with one; loadGameAchievements only writes on success,
     * so a failed load leaves it Loading.
     */
    private val _achievements = MutableStateFlow<PauseAchievementsState?>(
        if (launchedGame != null) PauseAchievementsState.Loading else null,
    )
    val achievements: StateFlow<PauseAchievementsState?> = _achievements.asStateFlow()

    internal val _friends = MutableStateFlow<PauseFriendsState>(PauseFriendsState.Loading)
    val friends: StateFlow<PauseFriendsState> = _friends.asStateFlow()

    internal val _friendsList = MutableStateFlow(FriendsListUi())
    val friendsList: StateFlow<FriendsListUi> = _friendsList.asStateFlow()

    internal val _notifications = MutableStateFlow<List<PauseRecentUnlock>>(emptyList())
    val notifications: StateFlow<List<PauseRecentUnlock>> = _notifications.asStateFlow()

    /**
     * volume and brightness may start null; setQuickSetting then ignores changes to that setting.
     */
    private val _quickSettings = MutableStateFlow(
        QuickSettingsState(quickSettings.currentLevel(), brightnessControl?.getLevel()),
    )
    val quickSettingsState: StateFlow<QuickSettingsState> = _quickSettings.asStateFlow()

    private val _resumeTiles = MutableStateFlow(resumeTiles.current())
    val tiles = _resumeTiles.asStateFlow()

    /**
     * Seeded from the current status; the collector in init keeps it in step. It must be declared
     * before _friendsHost, whose seed reads it.
     */
    private val _discordReady = MutableStateFlow(discordAccount.status.value == DiscordAccountStatus.Ready)
    val discordReady: StateFlow<Boolean> = _discordReady.asStateFlow()

    private val _friendsHost = MutableStateFlow(buildFriendsHost(_discordReady.value))
    val friendsHost: StateFlow<FriendsHost> = _friendsHost.asStateFlow()

    private val _relaunching = MutableStateFlow(false)
    val relaunching: StateFlow<Boolean> = _relaunching.asStateFlow()

    private val _closing = MutableStateFlow(false)
    val closing: StateFlow<Boolean> = _closing.asStateFlow()

    // Read by the pause menu's Controllers page; nothing in the build fills it yet.
    private val _controllers = MutableStateFlow<List<PauseController>>(emptyList())
    val controllers: StateFlow<List<PauseController>> = _controllers.asStateFlow()

    init {
        // Runs before discordSignInGuard and launcherPresenceEnabled are initialized, since those
        // are declared below this block; the launched coroutines touch neither.
        load()
        scope.launch {
            // Each change reloads everything load() covers, not just the friends list, and
            // reapplies the suppressor when a game is running.
            dashboard.friendsChanged().collect { load() }
        }
        scope.launch {
            // Volume is read again from the gateway each time, keeping the last known level when
            // that read is null; the other fields come from the emitted status.
            quickSettings.observeLevel().collect { status ->
                _quickSettings.update { state ->
                    state.copy(
                        volume = quickSettings.currentLevel() ?: state.volume,
                        wifi = status.wifi,
                        battery = status.battery,
                        clockMillis = status.timeMillis,
                        bluetooth = status.bluetooth,
                    )
                }
            }
        }
        scope.launch {
            resumeTiles.changes.collect { _resumeTiles.value = resumeTiles.current() }
        }
        scope.launch {
            // canJoinParty is read from the account's current state, so the host is rebuilt on
            // every online state change, not only on Discord status changes.
            onlineState.collect { _friendsHost.value = buildFriendsHost(_discordReady.value) }
        }
        launchOnline {
            // distinctUntilChanged plus filter fires only on a move into SignedIn; because the
            // eager StateFlow replays its current value, a user already signed in at construction
            // also triggers one retry on top of load()'s friends fetch.
            onlineState
                .map { it is PauseOnlineState.SignedIn }
                .distinctUntilChanged()
                .filter { it }
                .collect { retryFriends() }
        }
        scope.launch {
            // A StateFlow delivers its current value first, so this also recomputes the values
            // just seeded above.
            discordAccount.status.collect { status ->
                _discordReady.value = status == DiscordAccountStatus.Ready
                _friendsHost.value = buildFriendsHost(_discordReady.value)
            }
        }
    }

    /**
     * The guard's callback reloads every source through load().
     */
    internal val discordSignInGuard: DiscordSignInGuard = DiscordSignInGuard(scope) { load() }

    /**
     * The seed comes from the current integrations value, so the flow is correct before the first
     * mapped emission.
     */
    val launcherPresenceEnabled: StateFlow<Boolean> = integrations.integrationsFlow
        .map { DiscordPresence.Launcher in it.discordPresence }
        .stateIn(
            scope,
            SharingStarted.Eagerly,
            integrations.integrationsFlow.value.discordPresence.contains(DiscordPresence.Launcher),
        )

    /**
     * Expired is shown as SignedOut. Built from the sources' current values, as the source's state
     * flow builds each later value.
     */
    private fun initialOnlineState(): PauseOnlineState = pauseOnlineState(
        onlineSource.account.state.value,
        onlineSource.friends.friendRequests.value,
        onlineSource.friends.friends.value,
        onlineSource.messages.messages.value,
    )

    /**
     * Maps the start tab to a page, falls back to Overview when the host's pages lack it, then may
     * open a sub-page. Example: a Social entry for a "discord" friend with key "42", Discord Ready
     * and Friends available opens that conversation; if Friends is missing, the page becomes
     * Overview and no sub opens.
     */
    private fun initialNavState(start: OverLauncherPauseStart): PauseNavState {
        val menuType = start.tab
        var page = when (menuType) {
            PauseMenuType.Default -> PausePage.Overview
            PauseMenuType.Friends, is PauseMenuType.Social, is PauseMenuType.Lobby -> PausePage.Friends
            PauseMenuType.Controller -> PausePage.Controllers
            PauseMenuType.Notifications -> PausePage.Notifications
            PauseMenuType.Random -> PausePage.Suspended
            PauseMenuType.Settings -> PausePage.System
        }
        if (!start.host.buildPages(false).contains(page)) page = PausePage.Overview
        var state = PauseNavState(start.host)
        // directPage is only set for a non-Overview start page.
        if (page != PausePage.Overview) state = state.copy(page = page, directPage = page)

        // A social entry opens the conversation directly when its provider can show it.
        val identity = (menuType as? PauseMenuType.Social)?.initialFriend
        val conversation = identity?.takeIf {
            // A Discord friend needs a numeric key and a Ready account; any other provider must
            // match the id of one of the chats.
            page == PausePage.Friends && if (it.providerId == "discord") {
                it.key.toLongOrNull() != null && discordAccount.status.value == DiscordAccountStatus.Ready
            } else {
                chats.any { chat -> chat.id == it.providerId }
            }
        }
        val lobby = menuType as? PauseMenuType.Lobby
        if (conversation != null) {
            state = state.copy(sub = OverLauncherSub.Conversation(conversation.providerId, conversation.key).page)
        } else if (lobby != null && page == PausePage.Friends) {
            state = state.copy(sub = OverLauncherSub.Lobby(lobby.gameId).page)
        }
        return state
    }

    /**
     * "device-notifications" is always a source and "discord" only when ready; example: chat ids
     * {"a"} and ready gives {"a", "device-notifications", "discord"}. Friend management is always
     * off, and joining a party needs a signed-in account.
     */
    fun buildFriendsHost(discordReady: Boolean): FriendsHost {
        val sources = chats.map { it.id }.toSet() + "device-notifications" +
            (if (discordReady) setOf("discord") else emptySet())
        val signedIn = onlineSource.account.state.value is AccountState.SignedIn
        return FriendsHost(messageProviders = sources, canManageFriends = false, canJoinParty = signedIn)
    }

    private fun launchOnline(block: suspend () -> Unit) { scope.launch { block() } }

    // Runs the block; ordinary failures become null, cancellation still propagates.
    internal suspend fun <T> settle(block: suspend () -> T): T? = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Only Exception subtypes become null; other Throwables still escape settle.
        null
    }

    internal fun load() {
        // Account and friends are written only on success, so a failed reload keeps the last good
        // value; avatar and headline below are written even when settle returns null.
        scope.launch { settle { LoadAccountAction(this@OverLauncherPauseModel).run() }?.let { _account.value = it } }
        scope.launch { loadToday() }
        scope.launch { settle { PauseFriendsState.from(dashboard.friends()) }?.let { _friends.value = it } }
        // Reads the picture manager's current value once; later changes to it are not followed
        // here.
        scope.launch { _avatar.value = settle { profilePictures.profilePictureFile.value } }
        scope.launch { _headline.value = settle { dashboard.completion() } }
        scope.launch { loadRecentUnlocks() }
        val game = launchedGame
        if (game != null) {
            // The suppressor is set only when a game was launched, and again on each reload.
            scope.launch { settle { resetSuppressor.setSuppressed(true) } }
            scope.launch { _gameStats.value = settle { dashboard.loadPlaytime(game.shortcutId) } }
            scope.launch { _gameDetails.value = settle { dashboard.game(game.shortcutId) } }
            loadGameAchievements(game.shortcutId)
        }
    }

    private fun loadGameAchievements(gameId: String) {
        scope.launch { settle { dashboard.achievements(gameId) }?.let { _achievements.value = PauseAchievementsState.ready(it) } }
    }

    /**
     * Returns true only when the nav state asks to exit, so the caller closes the menu; a move
     * stores the new state and returns false.
     */
    fun goBack(): Boolean = when (val result = _nav.value.back()) {
        is PauseNavResult.Moved -> {
            _nav.value = result.state
            false
        }
        PauseNavResult.Exit -> true
    }

    fun navigateTo(subPage: OverLauncherSub, initialSelectedRowId: String?) {
        // update applies openSub atomically to the latest state, so concurrent changes are not
        // lost.
        _nav.update {
            it.openSub(subPage.page, initialSelectedRowId)
        }
    }

    /** Opens [sub] with no row selected. */
    fun openSub(sub: OverLauncherSub) = navigateTo(sub, null)

    /** Opens the conversation with the friend under [key], when the friend can be messaged. */
    fun openFriend(key: String) {
        // Does nothing unless the friends list is Ready and the friend has a messaging reference;
        // the friend's key becomes the initially selected row.
        val friend = (_friends.value as? PauseFriendsState.Ready)?.friends?.firstOrNull { it.key == key }
        val ref = friend?.messageWith ?: return
        navigateTo(OverLauncherSub.Conversation(ref.providerId, ref.key), key)
    }

    /** Opens one chat thread by provider and key. */
    fun openThread(providerId: String, key: String) =
        navigateTo(OverLauncherSub.Conversation(providerId, key), null)

    /**
     * Uses the Lobby defaults, with no game id.
     */
    fun joinNearby() = navigateTo(OverLauncherSub.Lobby(), null)

    fun hostNearby() = navigateTo(OverLauncherSub.Lobby(host = true), null)

    /** The picture picker leaves the launcher; its return must not reset the menu. */
    fun willPickPicture() {
        resetSuppressor.setSuppressed(true)
    }

    /**
     * The level is clamped against the setting's max before it is applied, then the gateway's
     * level is read back so the state shows what took effect, keeping the old value if that read
     * is null.
     */
    fun setQuickSetting(id: QuickSettingId, level: Int) {
        when (id) {
            QuickSettingId.Volume -> {
                val volume = _quickSettings.value.volume ?: return
                quickSettings.setLevel(QuickLevel(level, volume.max).clamp().value)
                _quickSettings.update { it.copy(volume = quickSettings.currentLevel() ?: volume) }
            }
            QuickSettingId.Brightness -> {
                val control = brightnessControl ?: return
                val brightness = _quickSettings.value.brightness ?: return
                control.setLevel(QuickLevel(level, brightness.max).clamp().value)
                _quickSettings.update { it.copy(brightness = control.getLevel() ?: brightness) }
            }
        }
    }

    /**
     * Clearing pending before the launch makes a second confirm a no-op.
     */
    fun confirmManage() {
        val state = _friendsList.value
        val pending = state.pending ?: return
        _friendsList.update { it.copy(pending = null) }
        scope.launch {
            // The blocked flag is true only for Block; a failure is swallowed by settle and the
            // friends list is reloaded either way.
            settle { onlineSource.friends.setBlocked(pending.friendKey, pending.action == FriendRowAction.Block) }
            retryFriends()
        }
    }

    /**
     * Only Remove or Block on a friend with a manage reference records a pending change; any other
     * case leaves the state unchanged.
     */
    fun markFriendAction(action: FriendRowAction, friend: PauseFriend) {
        _friendsList.update { current ->
            val manageWith = friend.manageWith
            if (manageWith == null || action != FriendRowAction.Remove && action != FriendRowAction.Block) {
                current
            } else {
                current.copy(
                    pending = PendingFriendChange(action, friend.key, friend.name, manageWith.key),
                )
            }
        }
    }

    /**
     * Replaces the whole friends-list UI: filter back to All, the user id in the second field, the
     * rest cleared, including any pending change.
     */
    fun applyActivityUi(ui: OnlineActivityUi) {
        val statusSeed = ui.userId
        // Ignores the user's own activity and an empty user id.
        if (ui.own || statusSeed.isEmpty()) return
        _friendsList.update { FriendsListUi(FriendsFilter.All, statusSeed, null, null) }
    }

    /**
     * Keeps a Failed or Ready list visible while reloading; only with no previous friends does the
     * state drop to Loading.
     */
    fun retryFriends() {
        val previous = when (val state = _friends.value) {
            is PauseFriendsState.Failed -> state.friends
            is PauseFriendsState.Ready -> state.friends
            else -> emptyList()
        }
        if (previous.isEmpty()) _friends.value = PauseFriendsState.Loading
        scope.launch { reloadFriends(previous) }
    }

    /**
     * Acts as a toggle: if the query equals the current expandedKey it becomes null. Example:
     * expandedKey "abc" with query "abc" gives null, and query "x" gives "x". The filter is kept
     * and the last two fields are cleared.
     */
    fun setFriendSearch(query: String) {
        _friendsList.update { current ->
            FriendsListUi(current.filter, if (current.expandedKey == query) null else query, null, null)
        }
    }

    /** Shows [state], the page the menu moved to. */
    fun onNav(state: PauseNavState) {
        _nav.value = state
    }

    fun selectFriendFilter(filter: FriendsFilter) {
        _friendsList.update { it.copy(filter = filter) }
    }

    fun cancelManage() {
        _friendsList.update { it.copy(pending = null) }
    }

    fun closeGame(id: String) {
        scope.launch { CloseAction(this@OverLauncherPauseModel, id).run() }
    }

    fun joinParty(friend: PauseFriend) {
        // Friends without a party reference are ignored.
        val ref = friend.joinPartyWith ?: return
        scope.launch { JoinPartyAction(this@OverLauncherPauseModel, friend, ref).run() }
    }

    fun identifyController(controller: PauseController) {
        scope.launch { IdentifyControllerAction(this@OverLauncherPauseModel, controller).run() }
    }

    fun pickedPicture(picture: PlatformFile) {
        scope.launch { setProfilePicture(picture) }
    }

    fun clearPicture() {
        scope.launch { ClearProfilePictureAction(this@OverLauncherPauseModel).run() }
    }

    fun addRecentFriend(ui: RecentPlayerUi) {
        scope.launch {
            // The notice is published before the list is cleared.
            _onlineNotice.value = onlineSource.addRecentFriend(ui.userId)
            onlineSource.clearRecentPlayers()
        }
    }

    fun inviteRecent(ui: RecentPlayerUi) {
        scope.launch { InviteRecentAction(this@OverLauncherPauseModel, ui).run() }
    }

    /** Turns the launcher's Discord presence on or off. */
    fun toggleDiscordPresence() {
        // Removes Launcher from the presence set when present and adds it otherwise;
        // launcherPresenceEnabled reflects the change through the integrations flow.
        integrations.updateIntegrations {
            val presence = it.discordPresence
            it.copy(
                discordPresence = if (DiscordPresence.Launcher in presence) {
                    presence - DiscordPresence.Launcher
                } else {
                    presence + DiscordPresence.Launcher
                },
            )
        }
    }

    /**
     * Starts the Discord sign-in through the guard; the sign-in's callback marks it handled, so the guard
     * can give up on it when the user comes back without finishing.
     */
    fun openDiscordSignIn() {
        // The guard runs the sign-in without any extra coroutine context.
        discordSignInGuard.start(EmptyCoroutineContext) { handled -> startDiscordSignIn(handled) }
    }

    /** Reloads the launched game's achievements; without a game there are none to load. */
    fun retryAchievements() {
        // The state is not set back to Loading first, so a failed retry leaves the earlier state.
        launchedGame?.let { loadGameAchievements(it.shortcutId) }
    }

    /** Ends the model's collectors and loads once the menu that holds it is gone. */
    fun close() = scope.cancel()

    companion object {
        // Returns false when the package has no launch intent or when starting it throws.
        fun relaunchSelf(context: Context): Boolean = try {
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                ?: return false
            context.startActivity(intent)
            true
        } catch (t: Throwable) {
            false
        }
    }
}

/** Map a pause sub-page onto the Over Launcher workspace sub it opens, or null if
 * the id is not recognized.
 *
 * The online:<SURFACE> form is matched against [OnlineSurface.name]. */
fun PauseSubPage.toSub(): OverLauncherSub? = when (id) {
    "account" -> OverLauncherSub.Account
    "report" -> OverLauncherSub.Report
    else -> when {
        // The surface name must match exactly after the prefix; an unknown name gives null.
        id.startsWith("online:") -> OnlineSurface.entries
            .firstOrNull { "online:${it.name}" == id }
            ?.let(OverLauncherSub::Online)
        // An empty suffix after the prefix gives a null game id, as in the plain lobby form.
        id.startsWith("lobby-host:") -> OverLauncherSub.Lobby(
            gameId = id.removePrefix("lobby-host:").ifEmpty { null },
            host = true,
        )
        id.startsWith("lobby:") -> OverLauncherSub.Lobby(
            gameId = id.removePrefix("lobby:").ifEmpty { null },
        )
        // Splits once, so "conversation:discord:1:2" gives provider "discord" and key "1:2"; a
        // form with no second colon gives null.
        id.startsWith("conversation:") -> id.removePrefix("conversation:")
            .split(':', limit = 2)
            .takeIf { it.size == 2 }
            ?.let { (providerId, key) -> OverLauncherSub.Conversation(providerId, key) }
        else -> null
    }
}
