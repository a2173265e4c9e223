/*
 * Holds the pause dashboard's UI state (quick settings, friends list, friends host, recent players
 * and a notice) in state flows. The init block starts one coroutine per upstream flow on a shared
 * scope, and each one hands its values to a small private collector class. Each collector writes
 * into the model's internal mutable flows. User actions launch on the same scope, so close() stops
 * both the collectors and any pending action. The friends host is derived from discordReadySource
 * and is recomputed whenever either the online state or the Discord status emits.
 */
package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.domain.PauseDashboardGateway
import com.k2.consolelauncher.core.domain.online.RecentPlayerUi
import com.k2.consolelauncher.core.model.DiscordAccountStatus
import com.k2.consolelauncher.core.model.QuickStatus
import com.k2.consolelauncher.core.presentation.pause.FriendsHost
import com.k2.consolelauncher.core.presentation.pause.PauseFriendsState
import com.k2.consolelauncher.core.presentation.pause.QuickSettingsState
import com.k2.consolelauncher.core.presentation.pause.RecentNotice
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class OverLauncherPauseModel(
    internal val dashboard: PauseDashboardGateway,
    private val quickStatus: QuickStatusSource,
    internal val onlineSource: PauseOnlineSource,
) {
    /**
     * SupervisorJob keeps one failing collector or action from cancelling its siblings, and
     * Dispatchers.Default runs them all off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    internal val quickSettingsSource = MutableStateFlow(QuickSettingsState())
    val quickSettings: StateFlow<QuickSettingsState> = quickSettingsSource.asStateFlow()

    internal val recentPlayers = MutableStateFlow<List<RecentPlayerUi>>(emptyList())
    /**
     * Exposed straight from the source rather than mirrored into a local flow.
     */
    val onlineState: StateFlow<PauseOnlineState> = onlineSource.state
    internal val noticeSource = MutableStateFlow<RecentNotice?>(null)
    val notice: StateFlow<RecentNotice?> = noticeSource.asStateFlow()

    internal val discordReadySource = MutableStateFlow(false)
    /**
     * Starts as Loading, and FriendsStateCollector ignores stats emissions while the state is
     * Loading. Until retryFriends settles it, stats updates therefore have no effect.
     */
    internal val friendsStateSource = MutableStateFlow<PauseFriendsState>(PauseFriendsState.Loading)
    val friendsState: StateFlow<PauseFriendsState> = friendsStateSource.asStateFlow()
    internal val friendsHostSource = MutableStateFlow<FriendsHost?>(null)
    val friendsHost: StateFlow<FriendsHost?> = friendsHostSource.asStateFlow()

    init {
        scope.launch { dashboard.observeStats().collect(FriendsStateCollector(this@OverLauncherPauseModel)) }
        scope.launch { quickStatus.state.collect(QuickSettingsCollector(this@OverLauncherPauseModel)) }
        scope.launch { onlineSource.observeRecentPlayers().collect(RecentPlayersCollector(this@OverLauncherPauseModel)) }
        // The emitted online state itself is unused. Each emission only recomputes the host from
        // the current Discord readiness.
        scope.launch { onlineSource.state.collect(FriendsHostFromOnlineCollector(this@OverLauncherPauseModel)) }
        scope.launch {
            // Each online state maps to whether it is SignedIn, and only true passes the filter.
            // So every SignedIn emission clears recent players, while any other state maps to
            // false and is dropped.
            TrueFilterFlow(SignedInMapFlow(onlineSource.state))
                .collect(ClearRecentPlayersCollector(this@OverLauncherPauseModel))
        }
        scope.launch { onlineSource.discordStatus.collect(DiscordStatusCollector(this@OverLauncherPauseModel)) }
    }

    /**
     * Loading is set synchronously before the launch, so observers see it at once. If the load
     * fails, loadOrNull yields null and the state stays Loading.
     */
    fun retryFriends() {
        friendsStateSource.value = PauseFriendsState.Loading
        runAction {
            val settledFriends = loadOrNull { PauseFriendsState.from(dashboard.loadStats()) }
            if (settledFriends != null) friendsStateSource.value = settledFriends
        }
    }

    fun addRecentFriend(ui: RecentPlayerUi) {
        // Launched without being awaited, so several actions can overlap.
        runAction { AddRecentFriendAction(this, ui)() }
    }

    fun blockRecent(ui: RecentPlayerUi) {
        runAction { BlockRecentAction(this, ui)() }
    }

    /** Ends the six collectors and any running action once the model is no longer used. */
    fun close() = scope.cancel()

    /**
     * true gives Discord and false gives Online.
     */
    internal fun buildFriendsHost(discordReady: Boolean): FriendsHost =
        if (discordReady) FriendsHost.Discord else FriendsHost.Online

    /** Runs [block] and returns its result, or null when it fails. */
    internal suspend fun <T> loadOrNull(block: suspend () -> T): T? =
        try {
            block()
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the scope stops the coroutine instead of turning into a
            // null result.
            throw e
        } catch (e: Exception) {
            // Any other Exception becomes null. A Throwable that is not an Exception still
            // propagates.
            null
        }

    private fun runAction(block: suspend () -> Unit) {
        scope.launch { block() }
    }
}

private class FriendsStateCollector(
    private val model: OverLauncherPauseModel,
) : FlowCollector<Unit> {
    /**
     * Each Unit emission acts only as a trigger to reload the stats.
     */
    override suspend fun emit(value: Unit) {
        // Skip while the friends list is loading.
        if (model.friendsStateSource.value is PauseFriendsState.Loading) {
            return
        }
        val settledFriends = model.loadOrNull {
            val stats = model.dashboard.loadStats()
            PauseFriendsState.from(stats)
        }
        if (settledFriends != null) model.friendsStateSource.value = settledFriends
    }
}

private class QuickSettingsCollector(
    private val model: OverLauncherPauseModel,
) : FlowCollector<QuickStatus> {
    override suspend fun emit(value: QuickStatus) {
        // update applies the copy atomically and keeps every field of QuickSettingsState that
        // QuickStatus does not supply.
        model.quickSettingsSource.update { current ->
            current.copy(
                wifiAvailable = value.wifiAvailable,
                batteryAvailable = value.batteryAvailable,
                clockMillis = value.clockMillis,
                bluetoothAvailable = value.bluetoothAvailable,
            )
        }
    }
}

private class RecentPlayersCollector(
    private val model: OverLauncherPauseModel,
) : FlowCollector<List<RecentPlayerUi>> {
    override suspend fun emit(value: List<RecentPlayerUi>) {
        model.recentPlayers.value = value
    }
}

private class FriendsHostFromOnlineCollector(
    private val model: OverLauncherPauseModel,
) : FlowCollector<PauseOnlineState> {
    override suspend fun emit(value: PauseOnlineState) {
        model.friendsHostSource.value = model.buildFriendsHost(model.discordReadySource.value)
    }
}

private class ClearRecentPlayersCollector(
    private val model: OverLauncherPauseModel,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // The value is always true here, because the upstream passes nothing else.
        model.onlineSource.clearRecentPlayers()
    }
}

private class TrueFilterFlow(
    private val upstream: Flow<Boolean>,
) : Flow<Boolean> {
    /**
     * The upstream is collected afresh for each collector of this flow.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { value ->
            if (value) collector.emit(value)
        }
    }
}

private class SignedInMapFlow(
    private val upstream: Flow<PauseOnlineState>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { value ->
            collector.emit(value is PauseOnlineState.SignedIn)
        }
    }
}

private class DiscordStatusCollector(
    private val model: OverLauncherPauseModel,
) : FlowCollector<DiscordAccountStatus> {
    override suspend fun emit(value: DiscordAccountStatus) {
        // Written before the host is rebuilt, so buildFriendsHost reads the new readiness.
        model.discordReadySource.value = value == DiscordAccountStatus.Ready
        model.friendsHostSource.value = model.buildFriendsHost(model.discordReadySource.value)
    }
}

private class AddRecentFriendAction(
    private val model: OverLauncherPauseModel,
    private val ui: RecentPlayerUi,
) {
    suspend operator fun invoke() {
        val n = model.onlineSource.addRecentFriend(ui.userId)
        // Replaces any previous notice.
        model.noticeSource.value = n
        model.onlineSource.clearRecentPlayers()
    }
}

private class BlockRecentAction(
    private val model: OverLauncherPauseModel,
    private val ui: RecentPlayerUi,
) {
    suspend operator fun invoke() {
        // If this call throws, the clear and the friends reload below are skipped.
        model.onlineSource.blockRecentPlayer(ui.userId)
        model.onlineSource.clearRecentPlayers()
        // Starts another coroutine that this action does not wait for. It first resets the friends
        // list to Loading.
        model.retryFriends()
    }
}
