package com.k2.consolelauncher.discord.presence

/**
 * Supplies [ForegroundEvent]s for a time range and reports whether usage
 * access is granted.
 */
interface ForegroundEventSource {
    /**
     * Returns events between fromMillis and toMillis; order is not assumed, the tracker sorts
     * them.
     */
    fun queryEvents(
        fromMillis: Long,
        toMillis: Long,
    ): List<ForegroundEvent>

    fun isUsageAccessGranted(): Boolean
}
