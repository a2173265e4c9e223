package com.k2.consolelauncher

/**
 * Hides the status and navigation bars for immersive, edge-to-edge screens.
 */
interface SystemBars {
    /**
     * Called per window; each call reapplies the hidden state.
     */
    fun apply()
}
