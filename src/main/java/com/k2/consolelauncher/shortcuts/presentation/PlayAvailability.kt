package com.k2.consolelauncher.shortcuts.presentation

/**
 * Whether a play row can be started: Ready (with the link quality when one is known), its device
 * Asleep, or Blocked with an optional reason.
 */
sealed interface PlayAvailability {
    data class Ready(val quality: PairLinkQuality?) : PlayAvailability

    data object Asleep : PlayAvailability

    data class Blocked(val reason: String?) : PlayAvailability
}
