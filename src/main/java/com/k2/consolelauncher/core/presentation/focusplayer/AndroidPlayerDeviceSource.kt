package com.k2.consolelauncher.core.presentation.focusplayer

import com.k2.consolelauncher.core.presentation.controller.SystemInputDevices

/**
 * [PlayerDeviceSource] sur les gamepads système : ne garde que les candidats manette, et marque comme intégrés
 * ceux qui ne sont pas externes.
 */
internal class AndroidPlayerDeviceSource : PlayerDeviceSource {

    /**
     * Only gamepad candidates are kept; a device that is not external is treated as built-in and
     * so goes to slot 1.
     */
    override fun listPlayerDevices(): List<PlayerDevice> =
        SystemInputDevices.candidates.listCandidates()
            .filter { it.isGamepad }
            .map { PlayerDevice(id = it.id, builtIn = !it.isExternal) }
}
