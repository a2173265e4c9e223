/*
 * Keeps an observable list of connected external gamepads up to date by polling. A background
 * coroutine rescans the input devices every second, builds fresh Controller snapshots and swaps
 * them into a Compose snapshot list on the main thread.
 */
package com.k2.consolelauncher.gamepad.data

import android.view.InputDevice
import com.k2.consolelauncher.core.domain.Vibrate
import com.k2.consolelauncher.core.presentation.controller.toControllerCandidate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.compose.runtime.snapshots.SnapshotStateList

class ControllerManager(
    private val vibrate: Vibrate,
) {
    val controllers = SnapshotStateList<Controller>()

    companion object {
        // Ids whose device has gone are dropped, only devices flagged as external gamepads are
        // kept, and sorting by controllerNumber keeps the list order steady between polls.
        fun getGamepads(): List<InputDevice> {
            return InputDevice.getDeviceIds()
                .toList()
                .mapNotNull { id -> InputDevice.getDevice(id) }
                .filter { device ->
                    val candidate = device.toControllerCandidate()
                    candidate.isGamepad && candidate.isExternal
                }
                .sortedBy { it.controllerNumber }
        }
    }

    /**
     * The polling job starts immediately and its handle is discarded.
     */
    init {
        // Started immediately; the returned job is not kept.
        CoroutineScope(Dispatchers.Default).launch {
            while (isActive) {
                // Building Controllers here keeps the device and battery reads off the main
                // thread.
                val connectedControllers = getGamepads().map { Controller(it, vibrate) }

                // Clear and refill run in one main-thread block, so no frame sees the list empty
                // in between.
                withContext(Dispatchers.Main) {
                    controllers.clear()
                    controllers.addAll(connectedControllers)
                }
                delay(1000)
            }
        }
    }
}
