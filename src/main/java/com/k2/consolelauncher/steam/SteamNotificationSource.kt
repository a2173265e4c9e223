/*
 * Turns Steam counter lists into launcher device notifications. A coroutine started in the given
 * scope collects counts. Each emission drops counts of zero or less, maps each type to a kind and
 * body text, and replaces the whole published list. An entry therefore vanishes once its count
 * reaches zero, and every entry is stamped again with that emission's single clock() reading. open
 * launches Steam only for a key present in the current list.
 */
package com.k2.consolelauncher.steam

import com.k2.consolelauncher.core.domain.DeviceNotification
import com.k2.consolelauncher.core.domain.ExternalNotificationSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Steam notification counters bridged onto the generic
 * [ExternalNotificationSource] port. Each nonzero count becomes one
 * notification stamped with the current local time whenever the counters
 * change. [open] hands off to the real Steam app.
 */
class SteamNotificationSource(
    counts: StateFlow<List<SteamNotificationCount>>,
    private val clock: () -> Long,
    /** Body line for a notification kind and its count. */
    private val textFormatter: (SteamNotificationKind, count: Int) -> String,
    private val launchSteam: () -> Boolean,
    /** Owner label and title of every notification. */
    private val appLabel: String,
    scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default),
) : ExternalNotificationSource {
    override val id: String = "steam"

    private val notifications = MutableStateFlow<List<DeviceNotification>>(emptyList())
    /**
     * Hands out the mutable flow typed as read-only, so callers see each list the collector
     * publishes.
     */
    override fun changes(): StateFlow<List<DeviceNotification>> = notifications

    override fun open(key: String): Boolean {
        // Rejects keys missing from the current list, such as "steam:3" after the community count
        // fell to 0, without launching Steam.
        if (notifications.value.none { it.key == key }) return false
        return launchSteam()
    }

    /**
     * Property initializers and init blocks run in declaration order, so this block must stay
     * below the notifications declaration or it would touch an uninitialized field.
     */
    init {
        scope.launch {
            // StateFlow collection conflates, so a slow pass can skip intermediate count lists and
            // see only the latest.
            counts.collect { latest ->
                val now = clock()
                // For [type 1 count 2, type 3 count 0], this yields a single notification keyed
                // "steam:1".
                notifications.value = latest
                    .filter { it.count > 0 }
                    .map { sc ->
                        val kind = when (sc.type) {
                            // Only types 1 and 3 get their own kinds; any other type, such as 5,
                            // maps to Other.
                            NOTIFICATION_TYPE_TRADES -> SteamNotificationKind.TradeOffer
                            NOTIFICATION_TYPE_CHAT -> SteamNotificationKind.CommunityMessage
                            else -> SteamNotificationKind.Other
                        }
                        // The key depends only on the type, so it stays "steam:1" while the offer
                        // count goes from 2 to 3.
                        DeviceNotification(
                            key = "steam:${sc.type}",
                            packageName = "com.valvesoftware.android.steam.community",
                            appLabel = appLabel,
                            postedAtMs = now,
                            title = appLabel,
                            text = textFormatter(kind, sc.count),
                            thread = null,
                            buttons = emptyList(),
                            clearable = false,
                            canOpen = true,
                            seen = false,
                        )
                    }
            }
        }
    }

    private companion object {
        const val NOTIFICATION_TYPE_TRADES = 1
        const val NOTIFICATION_TYPE_CHAT = 3
    }
}
