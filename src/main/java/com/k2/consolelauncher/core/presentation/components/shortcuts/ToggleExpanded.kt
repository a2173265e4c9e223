package com.k2.consolelauncher.core.presentation.components.shortcuts

import androidx.compose.runtime.MutableState

/** Inverts the expanded state. */
internal class ToggleExpanded(
    private val expandedState: MutableState<Boolean>,
) : () -> Unit {
    /** Flips the expanded state. */
    override fun invoke() {
        // Reads and writes the same state, so two rapid calls restore the original value.
        expandedState.value = !expandedState.value
    }
}
