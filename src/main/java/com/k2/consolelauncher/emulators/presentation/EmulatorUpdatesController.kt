/*
 * Starts emulator updates from the UI and tracks each package's progress in a map of row states.
 * update checks that the package has an available update in the manager's latest statuses and
 * marks it installing. It then runs the installer in the given scope and records started or
 * failed. After a start that did not fail, it refreshes the manager so the statuses and count
 * follow.
 */
package com.k2.consolelauncher.emulators.presentation

import com.k2.consolelauncher.emulators.EmulatorUpdateState
import com.k2.consolelauncher.emulators.domain.EmulatorInstallResult
import com.k2.consolelauncher.emulators.domain.EmulatorInstaller
import com.k2.consolelauncher.emulators.domain.EmulatorUpdateManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EmulatorUpdatesController(
    private val manager: EmulatorUpdateManager,
    private val installer: EmulatorInstaller,
    private val scope: CoroutineScope,
) {
    private val rowStatesState = MutableStateFlow<Map<String, RowState>>(emptyMap())
    val rowStates: StateFlow<Map<String, RowState>> = rowStatesState.asStateFlow()

    fun update(packageName: String) {
        val currentState = rowStatesState.value[packageName]
        // Ignores a second request while an install for this package is running; rows in STARTED
        // or FAILED can be retried.
        if (currentState == RowState.INSTALLING) return

        // Uses the statuses from the manager's most recent refresh. A package not listed there as
        // UPDATE_AVAILABLE is ignored, and its row does not change.
        val status = manager.statuses.value
            .filter { it.state == EmulatorUpdateState.UPDATE_AVAILABLE }
            .firstOrNull { it.entry.packageName == packageName } ?: return

        // Set before launching, so a repeated call made before the coroutine runs already sees
        // INSTALLING.
        setRowState(packageName, RowState.INSTALLING)
        scope.launch {
            val result: EmulatorInstallResult = try {
                installer.install(status.entry)
            } catch (ex: Throwable) {
                val message = ex.message ?: "Install failed"
                EmulatorInstallResult.Failed(message)
            }
            // Started and RedirectedToStore both show as STARTED.
            val rowState: RowState = if (result is EmulatorInstallResult.Failed) RowState.FAILED else RowState.STARTED
            setRowState(packageName, rowState)
            if (result !is EmulatorInstallResult.Failed) {
                // The row is already STARTED here, so an exception from this refresh does not
                // change it and propagates out of the launched coroutine to the scope.
                manager.refresh()
            }
        }
    }

    private fun setRowState(packageName: String, state: RowState) {
        // update applies the change atomically to the current map, so concurrent calls for
        // different packages do not lose each other's entries.
        rowStatesState.update { it + (packageName to state) }
    }

    enum class RowState {
        INSTALLING,
        STARTED,
        FAILED,
    }
}
