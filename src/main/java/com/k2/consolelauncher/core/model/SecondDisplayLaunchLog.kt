package com.k2.consolelauncher.core.model

/**
 * In-memory holder of the most recent second-display launch attempt.
 */
class SecondDisplayLaunchLog {
    /**
     * Volatile so a write from one thread is seen by readers on others.
     */
    @Volatile
    var attempt: SecondDisplayLaunchAttempt? = null
}
