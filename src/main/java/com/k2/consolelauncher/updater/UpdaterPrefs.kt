package com.k2.consolelauncher.updater

import com.k2.consolelauncher.core.domain.OptimiseOutcome
import com.k2.consolelauncher.core.domain.UpdateChannel

/** Persistence seam for the updater's settings. */
internal interface UpdaterPrefs : FeedCache {
    /**
     * Null means no channel was ever chosen, which lets the controller pick one from the installed
     * build.
     */
    var channel: UpdateChannel?

    /**
     * Read once when the controller is built; later changes go through setAutoUpdate.
     */
    var autoUpdate: Boolean

    /** Release tag that auto-install skips. */
    var lastNotifiedVersion: String?

    /**
     * Time of the last successful check; written only after a successful fetch, using the clock
     * at completion.
     */
    var lastCheckTime: Long

    /** Outcome of the most recent optimise pass. */
    var optimiseOutcome: OptimiseOutcome

    /**
     * Number of recorded failures that carried dex metadata. Incremented by the controller;
     * nothing here resets it.
     */
    var failureCount: Int

    /** Last background update-prompt notification timestamp. */
    var lastPromptTime: Long

    /**
     * Tag paired with the last prompt time for background notifications.
     */
    var lastPromptedVersion: String?
}
