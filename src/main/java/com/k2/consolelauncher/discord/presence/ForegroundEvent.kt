package com.k2.consolelauncher.discord.presence

/**
 * Reduced view of a foreground change reported by a [ForegroundEventSource].
 */
data class ForegroundEvent(
    val packageName: String,
    val className: String?,
    val kind: Kind,
    val timeMillis: Long,
) {
    /**
     * ScreenOff marks that nothing is in front, independent of any package.
     */
    enum class Kind {
        Resumed,
        Paused,
        ScreenOff,
    }
}
