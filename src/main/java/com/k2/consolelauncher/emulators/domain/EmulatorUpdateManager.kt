/*
 * Holds the latest emulator update statuses and the number of available updates as read-only state
 * flows. refresh loads the registry entries, asks the gateway which of their packages are
 * installed, runs the checker over both and publishes the results. Until the first refresh, the
 * flows hold an empty list and zero.
 */
package com.k2.consolelauncher.emulators.domain

import com.k2.consolelauncher.emulators.EmulatorStatus
import com.k2.consolelauncher.emulators.EmulatorUpdateChecker
import com.k2.consolelauncher.emulators.EmulatorUpdateState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class EmulatorUpdateManager(
    private val gateway: EmulatorRegistryGateway,
    private val checker: EmulatorUpdateChecker = EmulatorUpdateChecker(),
) {
    private val statusesState = MutableStateFlow<List<EmulatorStatus>>(emptyList())
    val statuses: StateFlow<List<EmulatorStatus>> = statusesState.asStateFlow()

    private val updateCountState = MutableStateFlow(0)
    val updateCount: StateFlow<Int> = updateCountState.asStateFlow()

    suspend fun refresh() {
        // An exception from the gateway or the checker propagates to the caller and leaves both
        // flows at their previous values.
        val entries = gateway.loadEntries()
        val packageNames = entries.map { it.packageName }
        val installedMap = gateway.queryInstalled(packageNames)

        val results = checker.evaluate(entries, installedMap)
        statusesState.value = results
        // The two flows are set one after the other, so a collector can briefly see new statuses
        // with the old count. Example: three statuses, two of them UPDATE_AVAILABLE, give a count
        // of 2.
        updateCountState.value = results.count { it.state == EmulatorUpdateState.UPDATE_AVAILABLE }
    }
}
