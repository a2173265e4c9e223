package com.k2.consolelauncher.shortcuts.data.playtime

import com.k2.consolelauncher.core.domain.pauseoverlay.ForegroundAppSource
import com.k2.consolelauncher.discord.presence.ForegroundEvent

/**
 * [ForegroundAppSource] read from the system's usage events: the app of the last foreground
 * change before the asked instant. Null without usage access, or when the screen went off after it.
 */
class UsageForegroundAppSource(
    private val usageEvents: UsageEventSource,
    private val now: () -> Long = System::currentTimeMillis,
) : ForegroundAppSource {

    override fun currentPackage(): String? = currentPackageAt(now())

    override fun currentPackageAt(nowMs: Long): String? {
        val events = usageEvents.queryEvents(nowMs - LOOKBACK_MS, nowMs)
        val last = events.lastOrNull { it.kind != ForegroundEvent.Kind.Paused } ?: return null
        return last.packageName.takeIf { last.kind == ForegroundEvent.Kind.Resumed }
    }

    private companion object {
        const val LOOKBACK_MS = 24L * 60 * 60 * 1000
    }
}
