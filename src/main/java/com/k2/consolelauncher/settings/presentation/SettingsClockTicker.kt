package com.k2.consolelauncher.settings.presentation

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

/**
 * Keeps [clockMillis] updated each minute. Sleeps until the next
 * wall-clock minute boundary, then publishes the current timestamp.
 */
internal class SettingsClockTicker(
    val clockMillis: MutableLongState,
) {
    suspend fun run() {
        while (true) {
            // Remainder gives time past the minute; e.g. 125_000 ms waits 55_000, and an exact
            // boundary waits a full minute.
            val msUntilNextMinute = 60_000 - (System.currentTimeMillis() % 60_000)
            delay(msUntilNextMinute)
            // Reads the clock again after the delay so the published time reflects when the wait
            // ended.
            clockMillis.longValue = System.currentTimeMillis()
        }
    }
}
