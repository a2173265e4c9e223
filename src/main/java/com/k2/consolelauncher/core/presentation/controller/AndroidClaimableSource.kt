package com.k2.consolelauncher.core.presentation.controller

import android.os.Build
import android.view.InputDevice

/**
 * Real input-device enumeration for [ControllerClaims]. `builtIn` is set for devices that
 * are not external, on API 29 and up.
 */
internal class AndroidClaimableSource : ClaimableControllerSource {
    /**
     * Only devices that pass the gamepad test are returned; a device that vanishes between id
     * listing and lookup is dropped by mapNotNull.
     */
    override fun listClaimableControllers(): ArrayList<ClaimableController> =
        InputDevice.getDeviceIds().toList()
            .mapNotNull { InputDevice.getDevice(it) }
            .filter { it.toControllerCandidate().isGamepad }
            .mapTo(ArrayList()) {
                ClaimableController(
                    deviceId = it.id,
                    descriptor = it.descriptor,
                    name = it.name,
                    builtIn = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !it.isExternal,
                )
            }
}
