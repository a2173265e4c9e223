/*
 * Play-time tracker that ignores every timestamp and package name, and drops any added duration.
 */
package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.PlaySummary
import com.k2.consolelauncher.core.model.PlayTotal
import com.k2.consolelauncher.core.model.PlayWeek

/** [PlayTimeTracker] that records nothing and reports zero play time. */
class NoPlayTimeTracker : PlayTimeTracker {
    /**
     * Zero totals and counts with the final flag false; now is ignored.
     */
    override suspend fun summary(now: Long): PlaySummary = PlaySummary(0L, 0, 0L, false)
    override suspend fun totalFor(now: Long, packageName: String): PlayTotal = PlayTotal(0L, false)
    /**
     * An empty list, null, zero and false, whatever now is.
     */
    override suspend fun week(now: Long): PlayWeek = PlayWeek(emptyList(), null, 0L, false)
    override suspend fun addPlayTime(durationMs: Long, packageName: String) {}
    override suspend fun reconcileExternal(now: Long) {}
}
