package com.k2.consolelauncher.core.domain

import kotlinx.coroutines.flow.StateFlow

/** Read view of whether library maintenance is running. */
interface LibraryMaintenanceGate {
    /**
     * True while maintenance is running.
     */
    val state: StateFlow<Boolean>
}
