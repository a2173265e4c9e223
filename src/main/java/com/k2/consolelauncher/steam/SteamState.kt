/*
 * Lists every state of the Steam link; states that carry details (the QR challenge URL, the masked
 * email, the wrong-code flags, a failure reason) are classes, and the rest are singleton objects.
 */
package com.k2.consolelauncher.steam

sealed interface SteamState {
    data object Idle : SteamState
    data object Connecting : SteamState

    // toString names only the state, not its fields.
    class QrPending(val challengeUrl: String) : SteamState {
        override fun toString(): String = "QrPending"
    }

    /**
     * QrPending, GuardEmail and GuardDevice are plain classes, so two instances with equal fields
     * still compare unequal and a StateFlow emits each new one.
     */
    class GuardEmail(val maskedEmail: String, val wrongCode: Boolean) : SteamState {
        override fun toString(): String = "GuardEmail"
    }

    class GuardDevice(val wrongCode: Boolean) : SteamState {
        override fun toString(): String = "GuardDevice"
    }

    data object GuardConfirm : SteamState
    data object WrongPassword : SteamState
    data object Reconnecting : SteamState
    data object RateLimited : SteamState
    data object Offline : SteamState
    data object SignedOut : SteamState
    data object Rejected : SteamState
    data object LoggingOn : SteamState
    data object LoggedIn : SteamState
    data object Dropped : SteamState
    data class Failed(val reason: String) : SteamState
}
