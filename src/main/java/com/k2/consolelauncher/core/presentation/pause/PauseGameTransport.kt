/*
 * Holds fast-forward and rewind availability, activity and enabled flags, plus a speed that
 * defaults to 400.
 */
package com.k2.consolelauncher.core.presentation.pause

data class PauseGameTransport(
    val fastAvailable: Boolean = false,
    val rewindAvailable: Boolean = false,
    val speed: Int = 400,
    val rewindEnabled: Boolean = true,
    val fastActive: Boolean = false,
    val rewindActive: Boolean = false,
)
