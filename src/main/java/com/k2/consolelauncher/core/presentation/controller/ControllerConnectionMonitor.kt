package com.k2.consolelauncher.core.presentation.controller

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Connection tracking as a live state flow, starting out disconnected.
 */
class ControllerConnectionMonitor(private val source: ControllerCandidateSource) {
    /**
     * Starts false until a connection is reported.
     */
    private val _connected = MutableStateFlow(false)
    val connected: StateFlow<Boolean> = _connected
}
