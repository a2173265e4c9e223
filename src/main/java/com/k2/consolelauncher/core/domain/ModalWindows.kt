package com.k2.consolelauncher.core.domain

import kotlinx.coroutines.flow.MutableStateFlow

class ModalWindows {
    val visibility = MutableStateFlow(false)
    /**
     * Refers to the same flow instance as [visibility], not a copy.
     */
    val visibleState = visibility
    val depth = MutableStateFlow(0)

    companion object {
        // Shared process-wide instance.
        val instance = ModalWindows()
    }
}
