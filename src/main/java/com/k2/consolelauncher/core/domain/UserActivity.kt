package com.k2.consolelauncher.core.domain

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Counter of user interaction. [recordActivity] is debounced to at most one increment per 100ms
 * against the injectable [clock], so it can be driven with a fake clock in tests.
 */
public class UserActivity(private val clock: () -> Long = { java.lang.System.currentTimeMillis() }) {
    private val _activityCount = MutableStateFlow(0L)
    public val activityCountFlow: StateFlow<Long> = _activityCount

    // Long.MIN_VALUE marks that nothing has been counted yet, so the first call always counts and
    // now - lastRecordedMs never overflows.
    private var lastRecordedMs: Long = Long.MIN_VALUE

    public fun recordActivity() {
        val now = clock()
        // Leading-edge debounce: drop a call that lands within 100ms of the last counted one.
        if (lastRecordedMs != Long.MIN_VALUE && now - lastRecordedMs < 100L) return
        lastRecordedMs = now
        // update applies the increment atomically on the flow, though lastRecordedMs itself is
        // read and written without a lock.
        _activityCount.update { it + 1 }
    }
}
