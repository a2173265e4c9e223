/*
 * Keeps one merged friends list from RetroAchievements and the friends gateway, and publishes it
 * with a loading state as read-only StateFlows. start runs once: after a 5 second delay it loads
 * RetroAchievements and waits for the gateway status side by side, builds the list, marks loading
 * Ready and shows an online-count notification. It then starts a RetroAchievements polling loop
 * and gateway collectors. Every rebuild goes through refreshFriends, which replaces the whole list
 * value, so the many coroutines that call it never merge partial results. onInternetReconnected
 * repeats the load and the rebuild without restarting the loops.
 */
package com.k2.consolelauncher.feature.home.domain

import android.content.Context
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.domain.NotificationDispatcher
import com.k2.consolelauncher.core.domain.NotificationDuration
import com.k2.consolelauncher.core.domain.NotificationIcon
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.DiscordNotification
import com.k2.consolelauncher.core.model.LogLevel
import com.k2.consolelauncher.core.presentation.ScreenState
import com.k2.consolelauncher.core.presentation.PauseMenuType
import com.k2.consolelauncher.core.model.IdentityRef
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandler
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandlerState
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsService
import com.ixteno.discord.DiscordConnectionStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.atomic.AtomicBoolean
import com.k2.consolelauncher.core.model.LogCategory
class FriendsManager(
    private val retroAchievementsHandler: RetroAchievementsHandler,
    private val retroAchievementsService: RetroAchievementsService,
    private val context: Context,
    private val settingsRepository: SettingsRepository,
    private val friendsGateway: FriendsGateway,
    private val notificationDispatcher: NotificationDispatcher,
    private val coroutineScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Written only by refreshFriends; each write replaces the whole list, so whichever caller
     * writes last wins.
     */
    private val friendsListState = MutableStateFlow<List<MetaFriend>>(emptyList())
    val friendsListFlow: StateFlow<List<MetaFriend>> = friendsListState.asStateFlow()

    /**
     * Starts as Loading and is set to Ready only in start, after both init tasks have joined;
     * nothing here sets it back.
     */
    private val loadingState = MutableStateFlow<FriendsLoadingState>(FriendsLoadingState.Loading)
    val loadingStateFlow: StateFlow<FriendsLoadingState> = loadingState.asStateFlow()

    /**
     * The builder reads the gateway and sends through the notification dispatcher; its seen keys
     * are cleared in onInternetReconnected before the rebuild there.
     */
    private val friendsListBuilder = FriendsListBuilder(
        gateway       = friendsGateway,
        notifications       = notificationDispatcher,
        text = ResourceFriendNotificationText(context)
    )

    /**
     * compareAndSet on this flag lets only the first start call run the initialization, even if
     * calls race.
     */
    private val started = AtomicBoolean(false)
    /**
     * Any earlier job is cancelled before a new one is stored, so at most one polling loop and one
     * set of listeners are tracked.
     */
    private var pollingJob: Job? = null
    private var discordListenersJob: Job? = null
    
    /**
     * Volatile because start writes it while the message-tap callback reads it later on another
     * thread.
     */
    @Volatile
    private var screenState: ScreenState? = null
    
    /**
     * Builds on the caller's thread; callers include IO-dispatcher coroutines and the gateway
     * collectors.
     */
    fun refreshFriends() {
        val sortedFriends = friendsListBuilder.build()
        friendsListState.value = sortedFriends
    }

    /** Whether any friends source is connected: RetroAchievements, Discord, or a provider (Steam) with its friends loaded. */
    fun isAnyFriendsConnected(): Boolean = friendsGateway.isSignedIn || friendsGateway.isConnected || friendsGateway.isPollingEnabled

    /**
     * Only the RetroAchievements handler is paused; pollingLoop keeps waiting through the Paused
     * state instead of exiting.
     */
    fun pause() {
        ClLog.debug(LogCategory.Ui, "FriendsManager", "pause: Pausing friends manager")
        retroAchievementsHandler.pause()
    }

    fun onInternetReconnected() {
        coroutineScope.launch {
            withContext(ioDispatcher) {
                try {
                    ClLog.debug(LogCategory.Ui, "FriendsManager", "onInternetReconnected: Re-initializing")
                    // Cleared before the rebuild, so the builder starts from an empty set of seen
                    // keys for the reloaded data.
                    friendsListBuilder.clearSeenKeys()
                    val raData = retroAchievementsService.loadRetroAchievements()
                    retroAchievementsHandler.initialize(raData)
                    refreshFriends()
                    // Reads back the value refreshFriends has just stored, so the count matches
                    // the list subscribers see.
                    val allFriends = friendsListState.value
                    if (allFriends.isNotEmpty()) {
                        val onlineCount = allFriends.count { it.isOnline }
                        ClLog.debug(LogCategory.Ui, "FriendsManager", "onInternetReconnected: Friends list refreshed ($onlineCount/${allFriends.size} online)")
                        // For example, 3 of 10 friends online gives the format string the
                        // arguments 3 and 10. No notification is shown for an empty list.
                        NotificationManager.show(NotificationIcon.Social, context.getString(R.string.system_friends_online_format, onlineCount, allFriends.size), NotificationDuration.Normal)
                    }
                } catch (e: Exception) {
                    // Errors are logged and dropped; the list keeps its previous value.
                    ClLog.log(LogCategory.Ui, LogLevel.Error, "FriendsManager", "onInternetReconnected: Error: ${e.message}", e)
                }
            }
        }
    }

    internal fun start(screenState: ScreenState) {
        this.screenState = screenState
        // The screen state is stored before the guard, so a repeated call still swaps the tap
        // target while the initialization runs only once.
        if (!started.compareAndSet(false, true)) return
        coroutineScope.launch {
            withContext(ioDispatcher) {
                // Initialization waits 5 seconds after start.
                delay(5000)
                ClLog.debug(LogCategory.Ui, "FriendsManager", "start: Beginning friends initialization")
                suspend fun initRetroAchievements() {
                    try {
                        ClLog.debug(LogCategory.Ui, "FriendsManager", "start: Initializing RetroAchievements")
                        val raData = retroAchievementsService.loadRetroAchievements()
                        retroAchievementsHandler.initialize(raData)
                    } catch (e: Exception) {
                        ClLog.log(LogCategory.Ui, LogLevel.Error, "FriendsManager", "start: RA init failed: ${e.message}", e)
                    }
                }
                suspend fun waitForDiscord() {
                    try {
                        ClLog.debug(LogCategory.Ui, "FriendsManager", "start: Waiting for Discord ready")
                        // The block returns Unit when a final status arrives, so null means only
                        // that the 10 second TIMEOUT_MS elapsed.
                        val result = withTimeoutOrNull(TIMEOUT_MS) {
                            // Any status other than Ready or Disconnected is skipped, and first
                            // keeps waiting.
                            val status = friendsGateway.observeStatus().first { status ->
                                status == DiscordConnectionStatus.Ready || status == DiscordConnectionStatus.Disconnected
                            }
                            ClLog.debug(LogCategory.Ui, "FriendsManager", "start: Discord resolved with status=$status")
                        }
                        if (result == null) {
                            ClLog.debug(LogCategory.Ui, "FriendsManager", "start: Discord wait timed out")
                        }
                    } catch (e: Exception) {
                        ClLog.log(LogCategory.Ui, LogLevel.Error, "FriendsManager", "start: Discord wait failed: ${e.message}", e)
                    }
                }
                // Both run as children of the withContext block; each catches its own errors, so
                // one failing does not cancel the other.
                val raJob = launch { initRetroAchievements() }
                val discordJob = launch { waitForDiscord() }
                raJob.join()
                discordJob.join()
                // Runs even if both tasks failed or timed out, so loading always reaches Ready
                // with whatever data is available.
                refreshFriends()
                loadingState.value = FriendsLoadingState.Ready
                ClLog.debug(LogCategory.Ui, "FriendsManager", "start: Friends ready, raConnected=${friendsGateway.isSignedIn}, discordConnected=${friendsGateway.isConnected}")
                val allFriends = friendsListState.value
                if (allFriends.isNotEmpty()) {
                    val onlineCount = allFriends.count { it.isOnline }
                    ClLog.debug(LogCategory.Ui, "FriendsManager", "start: Friends list loaded with ${allFriends.size} friends ($onlineCount online)")
                    NotificationManager.show(NotificationIcon.Social, context.getString(R.string.system_friends_online_format, onlineCount, allFriends.size), NotificationDuration.Normal)
                }
                pollingJob?.cancel()
                // The loop is launched in the outer scope, not in this withContext block, so it
                // outlives the initialization.
                pollingJob = coroutineScope.launch { withContext(ioDispatcher) { pollingLoop() } }
                discordListenersJob?.cancel()
                // Four separate children let each flow collect on its own; cancelling
                // discordListenersJob stops all four together.
                discordListenersJob = coroutineScope.launch {
                    launch {
                        friendsGateway.observeFriends.collect {
                            // Friend updates cause a rebuild only while the gateway reports it is
                            // connected.
                            if (friendsGateway.isConnected) refreshFriends()
                        }
                    }
                    launch {
                        // A burst of presence updates less than 500 ms apart collapses into one
                        // rebuild after the burst.
                        friendsGateway.presenceFlow.debounce(500).collect { refreshFriends() }
                    }
                    launch {
                        friendsGateway.observeStatus().collect { refreshFriends() }
                    }
                    launch {
                        friendsGateway.observeRelationships.collect { message ->
                            val accounts = settingsRepository.accountsFlow.value
                            // Message notifications are shown only when DirectMessages is in the
                            // account's Discord notification set, which is read fresh for each
                            // message.
                            if (DiscordNotification.DirectMessages in accounts.discordNotifications) {
                                val sender = message.senderName ?: "Unknown"
                                val preview = message.content.let {
                                    // A 150-character message becomes its first 100 characters
                                    // plus "...", so 103 characters. One of exactly 100 characters
                                    // is kept as it is.
                                    if (it.length > 100) it.take(100) + "..." else it
                                }
                                // The tap callback reads screenState when tapped and opens the
                                // Social pause menu for the message author; if screenState is
                                // null, the tap does nothing.
                                NotificationManager.show(
                                    NotificationIcon.Mail,
                                    "$sender\n$preview",
                                    NotificationDuration.ExtraLong,
                                    { screenState?.setPauseMenuType(PauseMenuType.Social(IdentityRef("discord", message.authorId.toString()))) }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Refreshes RetroAchievements friends only while the handler is Running, then waits about 120
     * seconds. It returns as soon as the state is neither Running nor Paused, and in this class
     * only start launches it again.
     */
    private suspend fun pollingLoop() {
        while (true) {
            try {
                if (retroAchievementsHandler.state == RetroAchievementsHandlerState.Running) {
                    retroAchievementsHandler.updateFriendsList()
                    refreshFriends()
                }
            } catch (e: Exception) {
                // The error is logged and the loop goes on to its wait, so one failed update does
                // not stop polling.
                ClLog.log(LogCategory.Ui, LogLevel.Error, "FriendsManager", "pollingLoop: Error during update: ${e.message}", e)
            }
            // Checking the state once per second for 120 seconds means the loop notices a stop
            // within about a second rather than after two minutes.
            repeat(120) {
                delay(1000)
                when (retroAchievementsHandler.state) {
                    RetroAchievementsHandlerState.Running, RetroAchievementsHandlerState.Paused -> { }
                    else -> return
                }
            }
        }
    }

    companion object {
        /**
         * The longest time start waits for the gateway to reach Ready or Disconnected before
         * building the list anyway.
         */
        private const val TIMEOUT_MS = 10_000L
    }
}
