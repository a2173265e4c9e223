package com.k2.consolelauncher.core.presentation.slots

import unnamed.StateFlowHolder

interface OnlineAppOverlayHost {
    fun close()
    /**
     * Exposes the overlay state alongside close().
     */
    val overlayState: StateFlowHolder
}
