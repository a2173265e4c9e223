package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.PlaySummary
import com.k2.consolelauncher.core.model.PlayTotal
import com.k2.consolelauncher.core.model.PlayWeek

// Tracks app play time.
interface PlayTimeTracker {

    /**
     * Adds to the stored play time for the app.
     */
    suspend fun addPlayTime(timestamp: Long, packageName: String)

    /**
     * Records the plays made outside the launcher up to [now].
     */
    suspend fun reconcileExternal(now: Long)

    suspend fun summary(now: Long): PlaySummary

    suspend fun totalFor(timestamp: Long, packageName: String): PlayTotal

    suspend fun week(now: Long): PlayWeek
}
