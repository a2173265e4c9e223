package com.k2.consolelauncher.core.domain

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

object ModalWindows {
    val visibility = MutableStateFlow(false)
    /**
     * Refers to the same flow instance as [visibility], not a copy.
     */
    val visibleState = visibility
    val depth = MutableStateFlow(0)

    /** One more modal window is open. */
    fun acquire() {
        depth.update { it + 1 }
        visibility.value = true
    }

    /** A modal window closed; visible while any other stays open. */
    fun release() {
        depth.update { it - 1 }
        visibility.value = depth.value > 0
    }
}
