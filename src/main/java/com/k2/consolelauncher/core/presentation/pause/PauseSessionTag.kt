package com.k2.consolelauncher.core.presentation.pause

/** Test tags for the pause session card. */
object PauseSessionTag {
    /**
     * UI tests find these nodes by these strings; changing them breaks the lookups.
     */
    const val CARD = "pauseSessionCard"
    const val BATTERY = "pauseSessionBattery"
}
