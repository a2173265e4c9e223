package com.k2.consolelauncher.romm.installs

import kotlinx.coroutines.flow.StateFlow

/**
 * Persist and observe the send-to-device preferences across process death.
 */
interface SendToDeviceSettings {
    /** Always non-null: [SendToDeviceState] defaults until the first save. */
    val state: StateFlow<SendToDeviceState>

    /** Overwrite the settings atomically. */
    fun save(state: SendToDeviceState)
}
