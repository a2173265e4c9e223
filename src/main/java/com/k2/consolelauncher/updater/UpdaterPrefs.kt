package com.k2.consolelauncher.updater

import com.k2.consolelauncher.core.domain.OptimiseOutcome
import com.k2.consolelauncher.core.domain.UpdateChannel

/** Persistence seam for the updater's settings. */
interface UpdaterPrefs : FeedCache {
    /**
     * Null means no channel was ever chosen, which lets the controller pick one from the installed
     * build.
     */
    fun getChannel(): UpdateChannel?
    fun setChannel(channel: UpdateChannel)

    /**
     * Read once when the controller is built; later changes go through setAutoUpdate.
     */
    val autoUpdate: Boolean
    fun setAutoUpdate(enabled: Boolean)

    /** Release tag that auto-install skips. */
    fun getLastNotifiedVersion(): String?
    fun setLastNotifiedVersion(tag: String)

    /** Time of the last successful check. */
    fun getLastCheckTime(): Long
    /**
     * Written only after a successful fetch, using the clock at completion.
     */
    fun setLastCheckTime(millis: Long)

    /** Outcome of the most recent optimise pass. */
    fun getOptimiseOutcome(): OptimiseOutcome?
    fun setOptimiseOutcome(outcome: OptimiseOutcome)

    /** Number of recorded failures that carried dex metadata. */
    fun getFailureCount(): Int
    /**
     * Incremented by the controller; nothing here resets it.
     */
    fun setFailureCount(count: Int)

    /** Last background update-prompt notification timestamp. */
    fun getLastPromptTime(): Long
    fun setLastPromptTime(millis: Long)

    /**
     * Tag paired with the last prompt time for background notifications.
     */
    fun getLastPromptedVersion(): String?
    fun setLastPromptedVersion(tag: String)
}
