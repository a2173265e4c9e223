/*
 * Merges RetroAchievements users and Discord friends into one sorted list, publishes it through
 * StateFlows, and raises notifications when friends come online or send direct messages. start
 * waits, sets up RetroAchievements and waits for Discord in parallel, builds the first list and
 * marks loading Ready. It then launches an RA polling loop and four Discord collectors. Those
 * paths and onInternetReconnected all funnel into rebuildFriendsList, which compares each new
 * snapshot against previousOnlineIds and previousStatuses to detect transitions. pause acts only
 * on the RA handler.
 */
package com.k2.consolelauncher.core.domain

import android.util.Log
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.AppState
import com.k2.consolelauncher.core.domain.NotificationDuration
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.presentation.ScreenState
import com.k2.consolelauncher.discord.domain.DiscordManager
import com.k2.consolelauncher.retroachievements.data.RAUser
import com.k2.consolelauncher.retroachievements.data.Status
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandler
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsHandlerState
import com.k2.consolelauncher.retroachievements.domain.RetroAchievementsService
import com.k2.consolelauncher.settings.data.DiscordNotification
import com.k2.consolelauncher.settings.domain.SettingsRepository
import com.ixteno.discord.DiscordConnectionStatus
import com.ixteno.discord.DiscordRelationship
import com.ixteno.discord.DiscordRelationshipType
import com.ixteno.discord.DiscordStatusType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.kodein.emoji.Emoji
import org.kodein.emoji.objects.mail.EMail
import org.kodein.emoji.people_body.family.PeopleHoldingHands

class FriendsManager(
    private val retroAchievementsHandler: RetroAchievementsHandler,
    private val retroAchievementsService: RetroAchievementsService,
    private val discordManager: DiscordManager,
    private val appState: AppState,
    private val settingsRepository: SettingsRepository,
    private val sfx: SoundEffectsPlayer,
    private val scope: CoroutineScope,
) {
    // MARK: Public State
    private val _loadingState = MutableStateFlow(FriendsLoadingState.Loading)
    /**
     * Starts at Loading and is set only once, to Ready, in start; nothing in this class moves it
     * back to Loading.
     */
    val loadingStateFlow: StateFlow<FriendsLoadingState> = _loadingState.asStateFlow()

    private val _friendsListState = MutableStateFlow<List<MetaFriend>>(emptyList())
    /**
     * Empty until the first rebuild, then replaced with a whole new sorted list on every
     * rebuildFriendsList call.
     */
    val friendsListFlow: StateFlow<List<MetaFriend>> = _friendsListState.asStateFlow()

    // MARK: Private State
    private var pollingJob: Job? = null
    /**
     * Like pollingJob, this is cancelled and replaced when start reaches that point again, so
     * repeated start calls leave one polling loop and one set of collectors.
     */
    private var discordListenersJob: Job? = null
    /**
     * Keys of friends whose RA status was Online at the last rebuild; the set difference against
     * the current keys yields the newly online ones.
     */
    private var previousOnlineIds: Set<String> = emptySet()
    /**
     * Discord userId mapped to its status at the last rebuild; a null value counts as unknown, so
     * it never triggers an online notification.
     */
    private var previousStatuses: Map<Long, DiscordStatusType?> = emptyMap()

    // MARK: Constants
    companion object {
        private const val TAG = "FriendsManager"
        // Milliseconds start waits before any initialization.
        private const val COMPILE_TIME_DELAY = 5_000L
        // Milliseconds to wait for Discord; on timeout start carries on, and Discord friends are
        // added by a later rebuild once the status becomes Ready.
        private const val DISCORD_WAIT_TIMEOUT = 10_000L
        // Counted in one-second steps by the polling wait rather than passed to delay directly.
        private const val RA_UPDATE_INTERVAL = 120 // seconds
    }

    /**
     * Returns at once; the work runs on scope. screenState is only captured for
     * DirectMessageAction on incoming DMs.
     */
    fun start(screenState: ScreenState) {
        scope.launch {
            withContext(Dispatchers.IO) {
                // Wait before initializing
                delay(COMPILE_TIME_DELAY)

                Log.d(TAG, "start: Beginning friends initialization")

                // Initialize RA and Discord in parallel
                val raJob = launch {
                    // Failures are caught and logged, so the Discord wait and the first list build
                    // still run; the handler's state then decides whether RA users appear.
                    try {
                        Log.d(TAG, "start: Initializing RetroAchievements")
                        val achievements = retroAchievementsService.fetchAchievements()
                        retroAchievementsHandler.setup(achievements)
                    } catch (e: Exception) {
                        Log.e(TAG, "start: RA init failed: ${e.message}", e)
                    }
                }

                val discordJob = launch {
                    try {
                        Log.d(TAG, "start: Waiting for Discord ready")
                        // Wait for Discord to become ready or disconnected (up to timeout)
                        val result = withTimeoutOrNull(DISCORD_WAIT_TIMEOUT) {
                            // connectionStatus exposes value, so first returns immediately if the
                            // current status is already Ready or Disconnected, without waiting for
                            // a new emission.
                            discordManager.connectionStatus.first { status ->
                                status == DiscordConnectionStatus.Ready ||
                                    status == DiscordConnectionStatus.Disconnected
                            }.also { status ->
                                Log.d(TAG, "start: Discord resolved with status=$status")
                            }
                        }
                        // The status itself is not used afterwards; the later
                        // connectionStatus.value checks decide what is shown.
                        if (result == null) {
                            Log.d(TAG, "start: Discord wait timed out")
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "start: Discord wait failed: ${e.message}", e)
                    }
                }

                // Wait for both to finish
                raJob.join()
                // Both children catch their own exceptions, so neither failure cancels the sibling
                // or the surrounding block. Joining both means the first published list reflects
                // both sources.
                discordJob.join()

                // Build the friends list
                rebuildFriendsList()
                // Set to Ready even when both sources failed, in which case the published list is
                // empty.
                _loadingState.value = FriendsLoadingState.Ready

                // These flags are only logged.
                val raConnected = retroAchievementsHandler.getState() == RetroAchievementsHandlerState.Running
                val discordConnected = discordManager.connectionStatus.value == DiscordConnectionStatus.Ready
                Log.d(TAG, "start: Friends ready, raConnected=$raConnected, discordConnected=$discordConnected")

                // Show notification about loaded friends list
                val currentList = _friendsListState.value
                // An empty list raises no summary. For example, 3 of 8 friends online formats the
                // string with 3 and 8.
                if (currentList.isNotEmpty()) {
                    val onlineCount = currentList.count { it.isOnline }
                    val totalCount = currentList.size
                    Log.d(TAG, "start: Friends list loaded with $totalCount friends ($onlineCount online)")
                    val message = appState.context.getString(
                        R.string.friends_loaded_notification, onlineCount, totalCount
                    )
                    NotificationManager.showNotification(
                        Emoji.PeopleHoldingHands,
                        message,
                        NotificationDuration.Normal
                    )
                }

                // Start polling for RA updates
                pollingJob?.cancel()
                // Launched on scope rather than inside this block, so it outlives the start
                // coroutine and stops only when pollingJob is cancelled. Its first pass refreshes
                // right after the initial build.
                pollingJob = scope.launch {
                    withContext(Dispatchers.IO) {
                        // While the handler is neither Running nor Paused, each pass skips the
                        // refresh and breaks after one step. The loop therefore re-checks about
                        // once a second.
                        while (true) {
                            // Refresh RA data and rebuild the list
                            if (retroAchievementsHandler.getState() == RetroAchievementsHandlerState.Running) {
                                try {
                                    // A failing refresh skips that round's rebuild, but the loop
                                    // continues.
                                    retroAchievementsHandler.refresh()
                                    rebuildFriendsList()
                                } catch (e: Exception) {
                                    Log.e(TAG, "pollingLoop: Error during update: ${e.message}", e)
                                }
                            }

                            // Wait for the next update, stopping once the handler is no longer active
                            var elapsed = 0
                            // Sleeps in one-second steps instead of a single 120 s delay, so the
                            // wait ends within about a second once the handler leaves Running and
                            // Paused. Paused keeps the wait going without refreshing, because the
                            // refresh above only runs while Running.
                            while (elapsed < RA_UPDATE_INTERVAL) {
                                delay(1000)
                                val state = retroAchievementsHandler.getState()
                                if (state != RetroAchievementsHandlerState.Running &&
                                    state != RetroAchievementsHandlerState.Paused
                                ) {
                                    // Ends only this wait. The outer loop keeps checking, so
                                    // refreshing resumes once the handler is Running again.
                                    break
                                }
                                // Counts one-second steps, so the full wait is 120 steps, about
                                // two minutes plus the getState calls.
                                elapsed++
                            }
                        }
                    }
                }

                // Listen for Discord updates
                discordListenersJob?.cancel()
                // The four collectors are children of this one job, so cancelling
                // discordListenersJob stops all of them together.
                discordListenersJob = scope.launch {
                    // Presence changes
                    launch {
                        discordManager.presenceChangedIds.collect {
                            // Events arriving while not Ready are dropped; the status collector
                            // below rebuilds when the connection state changes.
                            if (discordManager.connectionStatus.value == DiscordConnectionStatus.Ready) {
                                rebuildFriendsList()
                            }
                        }
                    }

                    // Relationship changes
                    launch {
                        discordManager.relationshipChangedIds.collect {
                            if (discordManager.connectionStatus.value == DiscordConnectionStatus.Ready) {
                                rebuildFriendsList()
                            }
                        }
                    }

                    // Connection status changes
                    launch {
                        // Rebuilds on every status, including non-Ready ones, so Discord friends
                        // drop out of the list when the connection is lost. Collecting also
                        // delivers the current status first, giving an immediate rebuild.
                        discordManager.connectionStatus.collect {
                            rebuildFriendsList()
                        }
                    }

                    // Incoming direct messages → sound + notification
                    launch {
                        discordManager.messageIds.collect { messageId ->
                            val client = discordManager.client

                            // Only notify about DMs when enabled in the settings
                            val dmListenerEnabled =
                                settingsRepository.accountsState.value.discordNotifications.contains(
                                    DiscordNotification.DirectMessages
                                )
                            // The setting is read for each message, so toggling it affects the
                            // next message.
                            if (!dmListenerEnabled) return@collect

                            // Messages the client cannot resolve are skipped silently.
                            val msg = client.getMessage(messageId) ?: return@collect
                            // Only direct messages (recipientId != 0)
                            if (msg.recipientId == 0L) return@collect

                            // Skip our own messages
                            val selfUser = client.currentUser ?: return@collect
                            if (msg.authorId == selfUser.id) return@collect

                            // Falls back to "Unknown" when the author or its display name is null.
                            val authorName = msg.author?.displayName ?: "Unknown"
                            val content = msg.content
                            // A 150-character message becomes its first 100 characters plus "...",
                            // 103 in all; exactly 100 characters stays unchanged.
                            val shortContent = if (content.length > 100) content.take(100) + "..." else content

                            // Plays only after every filter above has passed, just before the
                            // notification is queued.
                            sfx.play()

                            NotificationManager.enqueueOneShot(
                                Emoji.EMail, "$authorName\n$shortContent",
                                duration = NotificationDuration.ExtraLong,
                                action = DirectMessageAction(screenState, msg)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Locks on this instance because the polling loop, the collectors and onInternetReconnected
     * can call it concurrently. Each call reads and replaces both previous-state fields and the
     * published list. Notifications are raised while the lock is held.
     */
    @Synchronized
    fun rebuildFriendsList() {
        // Gather RA users
        val raHandler = retroAchievementsHandler
        // Each source contributes only in its active state: RA only while Running, Discord only
        // while Ready. Otherwise that source adds nothing.
        val raUsers = if (raHandler.getState() == RetroAchievementsHandlerState.Running) {
            raHandler.getUsersSnapshot()
        } else {
            emptyList<RAUser>()
        }

        // Gather Discord friends (Friend relationship type only)
        val discordFriends = if (discordManager.connectionStatus.value == DiscordConnectionStatus.Ready) {
            // Other relationship types are excluded.
            discordManager.client.relationships.filter { it.type == DiscordRelationshipType.Friend }
        } else {
            emptyList<DiscordRelationship>()
        }

        // Build MetaFriend list
        val metaFriends = mutableListOf<MetaFriend>()
        // Each account becomes its own entry; a person on both services appears twice and is not
        // merged.
        for (user in raUsers) {
            metaFriends.add(MetaFriend(raUser = user))
        }
        for (rel in discordFriends) {
            metaFriends.add(MetaFriend(discordRelationship = rel))
        }

        // Sort by rank, then alphabetically by displayName
        val sorted = metaFriends.sortedWith(
            compareBy<MetaFriend> { it.sortRank }.thenBy { it.displayName.lowercase() })

        // --- Friend-online detection ---
        val currentOnlineFriends = sorted.filter { it.raUser?.status == Status.Online }
        // Only RA status counts here; Discord online changes are tracked separately below.
        val currentOnlineIds = currentOnlineFriends.map { it.key }.toSet()

        // On the very first build both the previous set and the published list are empty, so
        // friends already online at startup are not announced. Later builds notify even if nobody
        // was online before, because the list is non-empty.
        if (previousOnlineIds.isNotEmpty() || _friendsListState.value.isNotEmpty()) {
            // Newly online RA friends that weren't online before
            val newlyOnlineRa = currentOnlineIds - previousOnlineIds
            // With previous {a, b} and current {b, c}, only c is announced; b stays silent and a
            // going offline raises nothing.
            for (key in newlyOnlineRa) {
                val friend = sorted.firstOrNull { it.key == key } ?: continue
                Log.d(TAG, "rebuildFriendsList: '${friend.displayName}' is now online (RA)")

                // Falls back to "is online" when the friend has no status text.
                val activity = friend.statusText ?: "is online"

                NotificationManager.showNotification(
                    Emoji.PeopleHoldingHands,
                    "${friend.displayName}\n$activity",
                    NotificationDuration.Long
                )
            }
        }
        // Updated whether or not anything was announced, so the next rebuild compares against this
        // snapshot.
        previousOnlineIds = currentOnlineIds

        // Discord friend status changes to online
        val currentDiscordStatuses = mutableMapOf<Long, DiscordStatusType?>()
        for (rel in discordFriends) {
            // Friends without a user object map to null, which the check below treats as unknown.
            currentDiscordStatuses[rel.userId] = rel.user?.status
        }

        // Same first-build guard as for RA friends.
        if (previousStatuses.isNotEmpty() || _friendsListState.value.isNotEmpty()) {
            // Only notify about Discord friend activity when enabled in the settings
            val friendActivityEnabled =
                settingsRepository.accountsState.value.discordNotifications
                    .contains(DiscordNotification.FriendActivity)

            // When the setting is off, nothing is announced, but previousStatuses is still updated
            // below. Re-enabling it therefore does not replay missed changes.
            if (friendActivityEnabled) {
                for ((userId, newStatus) in currentDiscordStatuses) {
                    val oldStatus = previousStatuses[userId]

                    // Needs a known non-Online previous status: Idle to Online notifies, while
                    // null or absent to Online (a new friend, or first sight) and Online to Online
                    // do not.
                    if (newStatus == DiscordStatusType.Online &&
                        oldStatus != null &&
                        oldStatus != DiscordStatusType.Online
                    ) {

                        val friend = sorted.firstOrNull { it.discordRelationship?.userId == userId }
                            ?: continue
                        val username = friend.displayName

                        Log.d(
                            TAG,
                            "rebuildFriendsList: '$username' status changed ${oldStatus} -> ${newStatus}"
                        )

                        NotificationManager.showNotification(
                            Emoji.PeopleHoldingHands,
                            "$username\n${friend.statusText ?: "is online"}",
                            NotificationDuration.Long
                        )
                    }
                }
            }
        }
        // The list is published only after both comparisons, so their guards saw the previous
        // list.
        previousStatuses = currentDiscordStatuses

        // Update the published list
        _friendsListState.value = sorted
    }

    /**
     * Only the RA handler is paused. The polling wait keeps counting while Paused but skips
     * refreshes, and the Discord collectors are unaffected.
     */
    fun pause() {
        Log.d(TAG, "pause: Pausing friends manager")
        retroAchievementsHandler.pause()
    }

    /**
     * Unlike start, there is no initial delay or Discord wait, and polling is not restarted. One
     * try covers everything, so a failed fetch skips the rebuild and the notification.
     */
    fun onInternetReconnected() {
        scope.launch {
            withContext(Dispatchers.IO) {
                try {
                    Log.d(TAG, "onInternetReconnected: Re-initializing")
                    // Reinitialize RetroAchievements with fresh achievement data
                    val achievements = retroAchievementsService.fetchAchievements()
                    retroAchievementsHandler.setup(achievements)

                    // Rebuild the friends list with current data
                    rebuildFriendsList()

                    val currentList = _friendsListState.value
                    // Raises the same summary notification as start, with the same empty-list
                    // check.
                    if (currentList.isNotEmpty()) {
                        val onlineCount = currentList.count { it.isOnline }
                        val totalCount = currentList.size
                        Log.d(
                            TAG,
                            "onInternetReconnected: Friends list refreshed ($onlineCount/$totalCount online)"
                        )
                        val message = appState.context.getString(
                            R.string.friends_loaded_notification, onlineCount, totalCount
                        )
                        NotificationManager.showNotification(
                            Emoji.PeopleHoldingHands, message, NotificationDuration.Normal
                        )
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "onInternetReconnected: Error: ${e.message}", e)
                }
            }
        }
    }
}
