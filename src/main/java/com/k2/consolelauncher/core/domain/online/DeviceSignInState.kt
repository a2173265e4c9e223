package com.k2.consolelauncher.core.domain.online

/**
 * The UI-facing state of a device-code sign-in.
 */
sealed interface DeviceSignInState {

    /** The code, the URL and the QR are on display. */
    data class Showing(
        val userCode: String,
        val verificationUri: String,
        val qrPayload: String,
        /** Wall-clock instant the code expires. */
        val expiresAtMillis: Long,
    ) : DeviceSignInState

    /** The sign-in was approved. */
    data object Approved : DeviceSignInState

    /** The code expired before it was used. */
    data object Expired : DeviceSignInState

    /** The user denied the sign-in. */
    data object Denied : DeviceSignInState

    /** The server could not be reached. */
    data object Offline : DeviceSignInState

    /** Any other terminal error, with its [reason]. */
    data class Failed(val reason: SignInFailure = SignInFailure.Other) : DeviceSignInState
}
