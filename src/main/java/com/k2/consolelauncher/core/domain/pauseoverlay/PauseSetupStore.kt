/*
 * Reads and writes the on or off flag for the pause overlay.
 */
package com.k2.consolelauncher.core.domain.pauseoverlay

interface PauseSetupStore {

    val isEnabled: Boolean

    fun setEnabled(enabled: Boolean)
}
