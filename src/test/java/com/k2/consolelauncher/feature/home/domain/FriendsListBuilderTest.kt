/*
 * Drives `FriendsListBuilder` with a fake gateway whose only data is `pendingRequests`. A
 * recording dispatcher captures notifications and a fixed text source supplies the wording. Each
 * `build` sorts the current friends by presence and compares who is online with the previous
 * build. The order of builds matters: the first build only records a baseline, and later builds
 * notify once for newly online friends.
 */
package com.k2.consolelauncher.feature.home.domain

import com.ixteno.discord.DiscordConnectionStatus
import com.ixteno.discord.DiscordRelationship
import com.k2.consolelauncher.core.domain.NotificationDispatcher
import com.k2.consolelauncher.core.domain.NotificationIcon
import com.k2.consolelauncher.core.domain.ProgressInfo
import com.k2.consolelauncher.core.domain.ProviderFriend
import com.k2.consolelauncher.core.model.Presence
import com.k2.consolelauncher.retroachievements.data.RaPresenceLabels
import kotlin.test.assertEquals
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Test

/**
 * J04 home screen, friends row: the builder behind FriendsManager lists the providers' friends
 * most active first and pops one notification for friends who came online since the last build.
 */
class FriendsListBuilderTest {

    /**
     * `people` is mutable so the test can change presences between builds. `raPresenceLabels`
     * throws if read, so the test also shows the builder never reads it here.
     */
    private class Gateway(var people: List<ProviderFriend>) : FriendsGateway {
        override val observeFriends: Flow<Unit> = emptyFlow()
        override val friends: List<DiscordRelationship> = emptyList()
        override fun observeStatus(): StateFlow<DiscordConnectionStatus> = MutableStateFlow(DiscordConnectionStatus.Disconnected)
        override val isConnected = false
        override val isRaLinked = false
        override val isSignedIn = false
        override val raPresenceLabels: RaPresenceLabels get() = error("not read")
        override val observeRelationships: Flow<DiscordDirectMessage> = emptyFlow()
        override val pendingRequests: List<ProviderFriend> get() = people
    }

    /**
     * Records only the display strings passed to `onNotification`. Dispatches and errors are
     * ignored.
     */
    private class Notifications : NotificationDispatcher {
        val shown = ArrayList<String>()
        override fun dispatch(icon: NotificationIcon, message: String, content: suspend ((ProgressInfo) -> Unit) -> Unit) = Unit
        override fun showError(message: String) = Unit
        override fun onNotification(icon: NotificationIcon, display: String) { shown += display }
    }

    private class Text : FriendNotificationText {
        override val title = "Friends"
        override fun formatCount(online: Int) = "$online online"
    }

    /**
     * Every friend is a Steam friend whose name is its key, so the display names are "ann", "bob"
     * and "cat".
     */
    private fun friend(key: String, presence: Presence) =
        ProviderFriend(providerId = "steam", key = key, name = key, avatarUrl = null, presence = presence, activity = null)

    @Test
    fun listsMostActiveFirstAndNotifiesNewlyOnline() {
        // The expected order bob, cat, ann ranks in-game above away above offline.
        val gateway = Gateway(listOf(friend("ann", Presence.OFFLINE), friend("bob", Presence.IN_GAME), friend("cat", Presence.AWAY)))
        val notifications = Notifications()
        val builder = FriendsListBuilder(gateway, notifications, Text())

        assertEquals(listOf("bob", "cat", "ann"), builder.build().map { it.displayName })
        // The first build only records who is online.
        assertEquals(emptyList(), notifications.shown)

        // Only ann changes, from offline to online, so exactly one friend counts as newly online.
        gateway.people = listOf(friend("ann", Presence.ONLINE), friend("bob", Presence.IN_GAME), friend("cat", Presence.AWAY))
        builder.build()
        // The notice joins `title` and `formatCount(1)` as "Friends: 1 online".
        assertEquals(listOf("Friends: 1 online"), notifications.shown)

        // Nobody new came online: no second pop.
        builder.build()
        // bob and cat were already online and ann was counted last time, so the list stays at one
        // entry.
        assertEquals(1, notifications.shown.size)
    }
}
