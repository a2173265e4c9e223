/*
 * The outcome of an install request: started, redirected to a store, or failed with a message.
 */
package com.k2.consolelauncher.emulators.domain

sealed interface EmulatorInstallResult {
    data object Started : EmulatorInstallResult
    data object RedirectedToStore : EmulatorInstallResult
    data class Failed(val message: String) : EmulatorInstallResult
}
