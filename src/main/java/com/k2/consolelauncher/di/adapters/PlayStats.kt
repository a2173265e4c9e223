/*
 * Gathers pause-screen play statistics, recording a play for the given shortcut or, without one,
 * fetching the overall summary, and attaches the battery estimate on every return path.
 */
package com.k2.consolelauncher.di.adapters

import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.PausePlayStats

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import com.k2.consolelauncher.core.model.LogCategory
internal class PlayStats(
    private val adapter: PauseDashboardGatewayAdapter,
    private val shortcutId: String?,
) {
    suspend operator fun invoke(scope: CoroutineScope): PausePlayStats {
        // The same timestamp feeds whichever play-time call runs below.
        val now = adapter.clock().toLong()
        // Battery is read before the play-time call, so even the fallback result carries it; any
        // failure here becomes null.
        val battery = runCatching { adapter.batteryMinutesLeft() }.getOrNull()
        return try {
            if (shortcutId != null) {
                // With a shortcut, a play is recorded at now and the returned total is reported.
                val total = adapter.playTime.recordPlay(now, shortcutId)
                PausePlayStats(total = total, batteryMinutesLeft = battery)
            } else {
                val summary = adapter.playTime.getPlayTime(now)
                PausePlayStats(summary = summary, batteryMinutesLeft = battery)
            }
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            ClLog.warn(
                LogCategory.Ui,
                "PauseDashboardGateway",
                "playStats: play time lookup failed",
                e,
            )
            PausePlayStats(batteryMinutesLeft = battery)
        }
    }
}
