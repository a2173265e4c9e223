package com.k2.consolelauncher.discord.presence

/**
 * Holds one latest event per time, package and kind; a new entry with the same key replaces the
 * old one.
 */
class ForegroundTracker {
    private val entriesByTime = HashMap<Long, ForegroundEvent>()
    private val entriesByPackage = HashMap<String, ForegroundEvent>()
    private val entriesByKind = HashMap<ForegroundEvent.Kind, ForegroundEvent>()
    private val pendingPackages = HashSet<String>()
    private var lastTimestamp = Long.MIN_VALUE

    /** The time of the newest consumed event, or null before the first one and after [reset]. */
    val periodStart: Long?
        get() = lastTimestamp.takeIf { it != Long.MIN_VALUE }

    /** Takes events in time order; older ones are skipped and repeats at the last time dropped. */
    fun consume(events: List<ForegroundEvent>) {
        for (event in events.sortedBy { it.timeMillis }) {
            if (event.timeMillis < lastTimestamp) continue
            if (event.timeMillis == lastTimestamp && entriesByTime[event.timeMillis] == event) continue
            entriesByTime[event.timeMillis] = event
            entriesByPackage[event.packageName] = event
            entriesByKind[event.kind] = event
            lastTimestamp = event.timeMillis
            when (event.kind) {
                ForegroundEvent.Kind.Resumed -> pendingPackages += event.packageName
                ForegroundEvent.Kind.Paused -> pendingPackages -= event.packageName
                // Nothing is in front once the screen goes off.
                ForegroundEvent.Kind.ScreenOff -> pendingPackages.clear()
            }
        }
    }

    /** The most recently resumed package that has not paused since, or null when none is. */
    fun observedForeground(): Front? {
        val latest = pendingPackages.mapNotNull { entriesByPackage[it] }.maxByOrNull { it.timeMillis } ?: return null
        return Front(latest.packageName, latest.timeMillis)
    }

    fun reset() {
        entriesByTime.clear()
        entriesByPackage.clear()
        entriesByKind.clear()
        pendingPackages.clear()
        lastTimestamp = Long.MIN_VALUE
    }
}
