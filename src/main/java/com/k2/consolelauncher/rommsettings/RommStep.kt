package com.k2.consolelauncher.rommsettings

import com.k2.consolelauncher.core.presentation.components.QrMatrix
import com.k2.consolelauncher.romm.auth.CertificateInfo

/**
 * The current step of the RomM settings flow.
 */
sealed interface RommStep {
    /** Checking the connection state. */
    data object Checking : RommStep
    /**
     * Entry of the server URL, before any server problem, warning or sign-in step.
     */
    data object EnterUrl : RommStep

    /**
     * Sign-in has been accepted and the flow is completing before reaching the status step.
     */
    data object Finishing : RommStep

    /** A problem with the server at the entered URL. */
    data class Problem(val problem: ServerProblem) : RommStep

    /** Plain http: [host] names the server being connected to. */
    data class CleartextWarning(val host: String) : RommStep

    /** Password sign-in, with an optional [error] and a [busy] flag. */
    data class Password(val error: PasswordError? = null, val busy: Boolean = false) : RommStep

    /**
     * Awaiting user approval: the code [userCode] to enter at [verificationUrl], with [qr] its QR matrix.
     * [passwordAllowed] keeps the password entry reachable.
     */
    data class DeviceCode(
        val userCode: String,
        val verificationUrl: String,
        val qr: QrMatrix,
        val passwordAllowed: Boolean,
    ) : RommStep

    /** A device-code attempt ended without signing in, for [reason]. */
    data class DeviceEnded(val reason: DeviceEnd, val passwordAllowed: Boolean) : RommStep

    /** An untrusted certificate awaiting the user's trust. */
    data class TrustCertificate(val certificate: CertificateInfo) : RommStep

    /** Verified sign-in whose certificate no longer matches the pin. */
    data class CertificateChanged(val certificate: CertificateInfo) : RommStep

    /**
     * Connected view; the pane shows library, collections and send-to-device only on this step.
     */
    data object Status : RommStep
}
