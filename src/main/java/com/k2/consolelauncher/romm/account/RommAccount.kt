package com.k2.consolelauncher.romm.account

import com.k2.consolelauncher.romm.api.DeviceFlowState
import com.k2.consolelauncher.romm.api.DeviceToken
import com.k2.consolelauncher.romm.api.RommServerUrl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The RomM server account: connection state, sign-in and the stored server record.
 */
interface RommAccount {
    /** Current connection state. */
    val state: StateFlow<RommAccountState>

    /**
     * pin is the expected certificate SHA-256; null means no pin is given.
     */
    suspend fun connect(url: RommServerUrl, pin: String?): ServerCheck

    suspend fun signInWithCredentials(
        url: RommServerUrl,
        pin: String?,
        pinnedSubject: String?,
        username: String,
        password: String,
    ): SignInOutcome

    suspend fun refresh()

    suspend fun register(url: RommServerUrl, pin: String?, pinnedSubject: String?, deviceToken: DeviceToken): SignInOutcome

    /**
     * Streams the device pairing exchange for the given server and certificate pin.
     */
    fun observeConnection(url: RommServerUrl, pin: String?): Flow<DeviceFlowState>

    /** Currently stored server record, if any. */
    fun getServerRecord(): RommServerRecord?

    /** Signs out; with [enabled] the server is forgotten as well. */
    suspend fun setAutoSync(enabled: Boolean)
}
