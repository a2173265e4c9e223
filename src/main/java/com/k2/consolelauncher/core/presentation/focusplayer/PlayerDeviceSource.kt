package com.k2.consolelauncher.core.presentation.focusplayer

/**
 * Source des **gamepads** présents, déjà bornée aux manettes ; l'assignation de slots n'interprète que
 * l'**intégré vs externe**.
 */
fun interface PlayerDeviceSource {
    /**
     * The list may be empty; then assignSlots clears the mapping, the count and the selection.
     */
    fun listPlayerDevices(): List<PlayerDevice>
}
