/*
 * Passes the captured flag to the callback held in State, so the newest callback receives it.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.State

internal class InfoScreenContentVisibleEffect internal constructor(
    private val enabled: Boolean,
    private val visibleState: State<(Boolean) -> Unit>
) {

    suspend fun run() {
        visibleState.value(enabled)
    }
}
