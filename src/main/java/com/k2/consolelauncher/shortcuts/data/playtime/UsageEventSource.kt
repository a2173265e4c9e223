package com.k2.consolelauncher.shortcuts.data.playtime

import com.k2.consolelauncher.discord.presence.ForegroundEvent

/** Access to the system's app-usage events, which need the user-granted usage access. */
interface UsageEventSource {
    /** Whether the user has granted this app usage access. */
    val hasAccess: Boolean

    /** The foreground changes between [fromMillis] and [toMillis]; empty without usage access. */
    fun queryEvents(fromMillis: Long, toMillis: Long): List<ForegroundEvent>
}
