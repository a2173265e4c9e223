/*
 * Updater seam: callers start checks, installs and setting changes through its methods, and read
 * the results from the state flow.
 */
package com.k2.consolelauncher.core.domain

import kotlinx.coroutines.flow.StateFlow

interface AppUpdater {
    val state: StateFlow<UpdaterState>
    fun setChannel(channel: UpdateChannel)
    fun setAutoCheck(enabled: Boolean)
    fun optimiseNow()
    fun dismissInstallPermission()
    fun refreshOptimiseState()
    fun recheckInstallPermission()
    fun installNow()
    fun checkNow()
}
