package com.k2.consolelauncher.core.presentation.slots

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.StateFlow

interface OnlineAppOverlayHost {
    /** The invite notification the host draws in the overlay window. */
    @Composable
    fun Content()
    /**
     * Whether the invite notification is up.
     */
    val overlayState: StateFlow<Boolean>
}
