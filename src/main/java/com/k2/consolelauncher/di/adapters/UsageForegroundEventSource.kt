/*
 * Turns the platform usage-event stream into ForegroundEvent records for one time window, mapping
 * a few raw event types to Resumed, Paused or ScreenOff and skipping the rest. UsageEventSource is
 * checked before any query. If anything throws while querying or walking the stream, a warning is
 * logged and an empty list is returned, so callers get either the whole list or nothing.
 */
package com.k2.consolelauncher.di.adapters

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.discord.presence.ForegroundEvent
import com.k2.consolelauncher.discord.presence.ForegroundEventSource
import com.k2.consolelauncher.shortcuts.data.playtime.UsageEventSource
import com.k2.consolelauncher.core.model.LogCategory
/**
 * Production [ForegroundEventSource]: reads time-stamped foreground/background events from
 * [android.app.usage.UsageStatsManager.queryEvents].
 *
 * Gated on [UsageEventSource.hasAccess]; without usage access an empty list is returned.
 */
class UsageForegroundEventSource(
    private val context: Context,
    private val usageEventSource: UsageEventSource,
) : ForegroundEventSource {

    /**
     * Events come back in the order the stream yields them. If startMillis is greater than
     * endMillis, the range check matches nothing and the result is empty.
     */
    override fun queryEvents(startMillis: Long, endMillis: Long): List<ForegroundEvent> {
        if (!usageEventSource.hasAccess) return emptyList()
        return try {
            // The query end is padded past `endMillis`; events outside
            // `[startMillis, endMillis]` are dropped below.
            val usageEvents = context.getSystemService(UsageStatsManager::class.java)!!
                .queryEvents(startMillis, endMillis + 400L * 24 * 60 * 60 * 1000)
            // This one Event object is reused: getNextEvent overwrites its fields on each step, so
            // emit copies the values into a new ForegroundEvent before the next call.
            val event = UsageEvents.Event()
            val events = buildList {
                fun emit(kind: ForegroundEvent.Kind) {
                    // Both bounds are inclusive: with startMillis 1000 and endMillis 2000, events
                    // stamped 1000 and 2000 are kept and one stamped 2001 is dropped.
                    if (event.timeStamp in startMillis..endMillis) {
                        // A null package name becomes an empty string, while className is passed
                        // on as it is, possibly null.
                        add(
                            ForegroundEvent(
                                packageName = event.packageName.orEmpty(),
                                className = event.className,
                                kind = kind,
                                timeMillis = event.timeStamp,
                            ),
                        )
                    }
                }
                while (usageEvents.hasNextEvent()) {
                    usageEvents.getNextEvent(event)
                    when (event.eventType) {
                        // ACTIVITY_RESUMED
                        1 -> emit(ForegroundEvent.Kind.Resumed)

                        // ACTIVITY_PAUSED / ACTIVITY_STOPPED
                        2, 23 ->
                            emit(ForegroundEvent.Kind.Paused)

                        // SCREEN_NON_INTERACTIVE / DEVICE_SHUTDOWN
                        16, 26 -> emit(ForegroundEvent.Kind.ScreenOff)

                        else -> Unit
                    }
                }
            }
            events
        } catch (e: Exception) {
            // The caller sees only the empty list, which looks the same as having no access or no
            // matching events; the exception is kept only in the log.
            ClLog.warn(LogCategory.Core, "UsageForegroundSource", "usage events unavailable", e)
            emptyList()
        }
    }

    /**
     * Reads the same flag that gates queryEvents, so false here means queryEvents returns an empty
     * list without querying.
     */
    override fun isUsageAccessGranted(): Boolean = usageEventSource.hasAccess
}
