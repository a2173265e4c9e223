/*
 * Sealed install states: idle, downloading, installing, or failed with an UpdateFailure, so a when
 * can cover every case.
 */
package com.k2.consolelauncher.core.domain

sealed interface UpdateInstallState {
    data object Idle : UpdateInstallState

    data object Downloading : UpdateInstallState

    data object Installing : UpdateInstallState

    data class Failed(
        val failure: UpdateFailure,
    ) : UpdateInstallState
}
