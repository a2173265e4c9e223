package com.k2.consolelauncher.shortcuts.data.playtime

import com.k2.consolelauncher.discord.presence.ForegroundEvent
import com.k2.consolelauncher.shortcuts.data.playtime.ResolvedInterval.Source

/**
 * Turns the usage events after a launch into play intervals: play runs while an app other than
 * the launcher ([launcherPackage]) is in front, pauses when the screen goes off, and ends when the
 * launcher comes back to the front.
 */
class ExternalSessionResolver(private val launcherPackage: String) {

    fun fromUsage(events: List<ForegroundEvent>, now: Long, launchMillis: Long): List<ResolvedInterval> {
        val intervals = mutableListOf<ResolvedInterval>()
        var openedAt: Long? = null
        for (event in events.sortedBy { it.timeMillis }) {
            if (event.timeMillis < launchMillis) continue
            when {
                event.kind == ForegroundEvent.Kind.Resumed && event.packageName != launcherPackage ->
                    if (openedAt == null) openedAt = event.timeMillis
                event.kind == ForegroundEvent.Kind.ScreenOff ||
                    (event.kind == ForegroundEvent.Kind.Resumed && event.packageName == launcherPackage) -> {
                    openedAt?.let { if (event.timeMillis > it) intervals += ResolvedInterval(it, event.timeMillis, Source.Usage) }
                    openedAt = null
                    // The launcher in front again closes the session.
                    if (event.kind == ForegroundEvent.Kind.Resumed) return intervals
                }
            }
        }
        openedAt?.let { if (now > it) intervals += ResolvedInterval(it, now, Source.Usage) }
        return intervals
    }
}
