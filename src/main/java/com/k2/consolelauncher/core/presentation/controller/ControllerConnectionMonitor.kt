package com.k2.consolelauncher.core.presentation.controller

import android.content.Context
import android.os.Build
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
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

    /** Re-reads the candidates: connected while any of them is a gamepad. */
    fun refresh() {
        _connected.value = source.listCandidates().any { it.isGamepad }
    }
}

/**
 * Starts the system input listener and returns the controller state owner.
 */
fun createControllerConnectionMonitor(context: Context): ControllerConnectionMonitor {
    // The monitor is built before the watcher so the first refresh, queued by registration, has a
    // target.
    val monitor = ControllerConnectionMonitor(AndroidCandidateSource())
    SystemInputDevices.registerWatcher(context, monitor::refresh)
    return monitor
}

/** Reads the properties used to classify this device as a controller. */
fun InputDevice.toControllerCandidate(): ControllerCandidate {
    // A set makes the axis checks below constant-time and ignores axes reported by more than one
    // range.
    val axes = motionRanges.map { it.axis }.toSet()
    // Both face buttons must be present; one of them alone does not count.
    val faceButtons = hasKeys(KeyEvent.KEYCODE_BUTTON_A, KeyEvent.KEYCODE_BUTTON_B)
    return ControllerCandidate(
        sources,
        isVirtual,
        id,
        name,
        vendorId,
        productId,
        // isExternal is only available from API 29; older releases count every device as external.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) isExternal else true,
        faceButtons[0] && faceButtons[1],
        MotionEvent.AXIS_X in axes && MotionEvent.AXIS_Y in axes,
    )
}
