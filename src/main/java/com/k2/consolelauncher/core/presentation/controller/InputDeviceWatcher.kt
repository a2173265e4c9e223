/*
 * Relays every input device add, change and remove callback onto the given executor, where each
 * one asks the cache to refresh its entry for that device id and then calls refresh, so refresh
 * always runs after the cache call for that device.
 */
package com.k2.consolelauncher.core.presentation.controller

import android.hardware.input.InputManager
import java.util.concurrent.Executor

internal class InputDeviceWatcher(
    private val cache: CachedControllerCandidates,
    private val executor: Executor,
    private val refresh: () -> Unit,
) : InputManager.InputDeviceListener {
    private fun refreshCachedCandidate(deviceId: Int) {
        cache.refreshCandidate(deviceId)
        refresh()
    }

    override fun onInputDeviceAdded(deviceId: Int) {
        executor.execute { refreshCachedCandidate(deviceId) }
    }

    override fun onInputDeviceChanged(deviceId: Int) {
        executor.execute { refreshCachedCandidate(deviceId) }
    }

    override fun onInputDeviceRemoved(deviceId: Int) {
        executor.execute { refreshCachedCandidate(deviceId) }
    }
}
