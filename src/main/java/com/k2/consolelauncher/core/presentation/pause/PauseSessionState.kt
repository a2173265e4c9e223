package com.k2.consolelauncher.core.presentation.pause

/** Session timing and battery info for the pause screen. */
data class PauseSessionState(
    val startMillis: Long? = null,
    val totalMillis: Long? = null,
    /** Whether [totalMillis] is an approximation. */
    val totalApproximate: Boolean = false,
    val lastPlayedMillis: Long? = null,
    val batteryMinutesLeft: Int? = null,
    val charging: Boolean = false,
) {
    /**
     * Empty companion so extension functions can be declared on PauseSessionState.Companion.
     */
    companion object
}
