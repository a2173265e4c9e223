/*
 * Closed set of account states, so a when over it must handle every case. Every state except
 * NotConnected carries the server URL.
 */
package com.k2.consolelauncher.romm.account

import com.k2.consolelauncher.romm.auth.CertificateInfo

/**
 * Connection state of the RomM account.
 */
sealed interface RommAccountState {
    data object NotConnected : RommAccountState
    data class Connected(
        val serverUrl: String, val serverName: String, val version: String, val username: String, val lastSyncAt: Long?,
    ) : RommAccountState
    /**
     * The username is nullable here and in NeedsSignIn, but required in Connected.
     */
    data class Unreachable(val serverUrl: String, val reason: String, val username: String?) : RommAccountState
    data class NeedsSignIn(val serverUrl: String, val username: String?) : RommAccountState
    data class CertificateChanged(val serverUrl: String, val certificate: CertificateInfo) : RommAccountState
    data class ServerTooOld(val serverUrl: String, val version: String) : RommAccountState
}
