/*
 * Screen states for Steam sign-in, with fromState turning the account service's SteamState into
 * them. Network-caused failures are recognised by exception name and shown as Offline rather than
 * as a general failure.
 */
package com.k2.consolelauncher.steam.presentation

import com.k2.consolelauncher.core.presentation.components.QrMatrix
import com.k2.consolelauncher.steam.SteamState

sealed interface SteamSignInUiState {
    data object Starting : SteamSignInUiState
    /**
     * A plain class, so two Qr states are equal only if they are the same instance.
     */
    class Qr(val matrix: QrMatrix) : SteamSignInUiState
    data object Working : SteamSignInUiState
    data object GuardConfirm : SteamSignInUiState
    data class PasswordForm(val error: PasswordError?) : SteamSignInUiState
    data class GuardDevice(val wrongCode: Boolean) : SteamSignInUiState

    data class GuardEmail(
        val maskedEmail: String?,
        val wrongCode: Boolean,
    ) : SteamSignInUiState

    data object Done : SteamSignInUiState
    data object Failed : SteamSignInUiState
    data object Dropped : SteamSignInUiState
    data object Offline : SteamSignInUiState
    data object RateLimited : SteamSignInUiState

    companion object {
        /**
         * Matched against the last space-separated word of a failure reason, so only bare class
         * names match.
         */
        internal val networkErrorNames = setOf(
            "UnknownHostException", "ConnectException",
            "NoRouteToHostException", "SocketException",
            "SocketTimeoutException", "SSLException",
            "SSLHandshakeException", "IOException",
        )

        fun fromState(state: SteamState): SteamSignInUiState = when (state) {
            is SteamState.QrPending -> Qr(QrMatrix(state.challengeUrl))
            SteamState.LoggingOn -> Working
            SteamState.LoggedIn -> Done
            // Signed out is shown the same way as offline.
            SteamState.SignedOut, SteamState.Offline -> Offline
            SteamState.Dropped -> Dropped
            // A failure whose last word is a network exception name counts as offline.
            is SteamState.Failed -> when {
                state.reason == "dropped" -> Dropped
                // "timed out SocketTimeoutException" gives Offline, but "error
                // java.net.ConnectException" gives Failed because its last word carries a package
                // prefix.
                state.reason.substringAfterLast(' ') in networkErrorNames -> Offline
                else -> Failed
            }
            else -> Starting
        }
    }
}
