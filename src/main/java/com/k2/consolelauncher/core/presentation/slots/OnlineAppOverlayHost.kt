package com.k2.consolelauncher.core.presentation.slots

import kotlinx.coroutines.flow.StateFlow

interface OnlineAppOverlayHost {
    fun close()
    /**
     * Exposes the overlay state alongside close().
     */
    val overlayState: StateFlow<Boolean>
}
