/*
 * Registers a thermal listener on construction that calls onStatusChange on each thermal status
 * change, until unregister removes it.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

import android.os.PowerManager

internal class LogoThermalApi29(powerManager: PowerManager, onStatusChange: () -> Unit) {

    private val powerManager = powerManager  // [PowerManager]
    private val thermalListener = PowerManager.OnThermalStatusChangedListener { onStatusChange() }

    init {
        powerManager.addThermalStatusListener(thermalListener)
    }

    /**
     * Removes the same listener instance that init added.
     */
    fun unregister() = powerManager.removeThermalStatusListener(thermalListener)

    companion object
}
