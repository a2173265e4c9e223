/*
 * Publishes whether the secondary display should be dimmed; callers set dimRequested and
 * wakeDeadline, then call updateDimState so dimFlow reflects them.
 */
package com.k2.consolelauncher.feature.home.presentation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Dims the secondary display while dimming is requested and no wake deadline is pending. */
class SecondaryDisplayDimController(
    val wakeDurationMs: Long = 10_000L,
    internal val now: () -> Long = System::currentTimeMillis,
) {
    private val dimState = MutableStateFlow(value = false)
    var dimRequested = false
    var wakeDeadline: Long? = null

    val dimFlow: StateFlow<Boolean> = dimState.asStateFlow()

    fun updateDimState() {
        // A wake counts only while now() is strictly before the deadline; with a deadline of
        // 10_000, now 9_999 keeps the display lit, while a null deadline or now 10_000 does not.
        val wakeActive = wakeDeadline?.takeIf { deadline -> now() < deadline } != null
        dimState.value = dimRequested && !wakeActive
    }
}
