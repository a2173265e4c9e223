/*
 * Wires ControllerClaims to platform input-device events: an attach claims the matching gamepad
 * with prompting enabled, and a removal clears every per-device record.
 */
@file:JvmName("ControllerClaimsKt")

package com.k2.consolelauncher.core.presentation.controller

import android.content.Context
import android.hardware.input.InputManager
import android.os.Handler
import android.os.Looper

/**
 * Creates [ControllerClaims] over the attached input devices, keeps it current through an
 * [InputManager] attach/detach listener on the main looper, and registers the controllers
 * already attached without prompting.
 */
fun createControllerClaims(context: Context): ControllerClaims {
    val source = AndroidClaimableSource()
    val claims = ControllerClaims(source)
    context.getSystemService(InputManager::class.java)!!.registerInputDeviceListener(
        object : InputManager.InputDeviceListener {
            override fun onInputDeviceAdded(deviceId: Int) {
                // The listener receives only an id, so this re-enumerates the claimable gamepads;
                // a non-gamepad id finds no match and is ignored.
                val controller = claims.source.listClaimableControllers().firstOrNull { it.deviceId == deviceId }
                if (controller != null) claims.claim(controller = controller, triggeredByAttach = true)
            }

            override fun onInputDeviceChanged(deviceId: Int) {}

            override fun onInputDeviceRemoved(deviceId: Int) {
                claims.controllersById.remove(deviceId)
                claims.refreshControllers()
                // Clearing these lets a reattached device with the same id be prompted again and
                // start with no bumpers held.
                claims.prompted.remove(deviceId)
                claims.bothBumpers.remove(deviceId)
                claims.removePrompts(deviceId)
            }
        },
        Handler(Looper.getMainLooper()),
    )
    // claim returns early for a deviceId already recorded, so a device seen by both the listener
    // and this loop registers once; false means a further external pad waits for a button press
    // instead of prompting.
    for (controller in source.listClaimableControllers()) {
        claims.claim(controller = controller, triggeredByAttach = false)
    }
    return claims
}
