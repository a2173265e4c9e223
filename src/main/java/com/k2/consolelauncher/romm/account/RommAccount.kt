package com.k2.consolelauncher.romm.account

import com.k2.consolelauncher.romm.api.DeviceToken
import com.k2.consolelauncher.romm.api.RommServerUrl

import unnamed.ConnectionStream
import unnamed.SettingsFlow

/**
 * The RomM server account: connection state, sign-in and the stored server record.
 */
interface RommAccount {
    /** Current connection state. */
    val state: SettingsFlow<RommAccountState>

    /**
     * pin is the expected certificate SHA-256; null means no pin is given.
     */
    suspend fun connect(url: RommServerUrl, pin: String?)

    suspend fun signInWithCredentials(
        url: RommServerUrl,
        username: String,
        password: String,
        deviceName: String,
        deviceId: String,
    )

    suspend fun refresh()

    suspend fun register(url: RommServerUrl, username: String, password: String, deviceToken: DeviceToken)

    /**
     * Streams the device pairing exchange for the given server and device name.
     */
    fun observeConnection(url: RommServerUrl, name: String): ConnectionStream<DeviceFlow.Exchange>

    /** Currently stored server record, if any. */
    fun getServerRecord(): RommServerRecord?

    suspend fun setAutoSync(enabled: Boolean)
}
