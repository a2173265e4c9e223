package com.k2.consolelauncher.core.presentation.focusplayer

/**
 * Associe chaque id de périphérique de **jeu** à un numéro de joueur stable ; rempli par
 * [FocusPlayerTracker.assignSlots].
 */
class PlayerSlotAssigner {

    /** id matériel de périphérique → numéro de joueur (1, 2, 3, …). */
    val slotsByDevice = mutableMapOf<Int, Int>()


    /**
     * The mapping is filled by FocusPlayerTracker.assignSlots and read by the key handler to look
     * up a device's player number.
     */
    companion object {
    }
}
