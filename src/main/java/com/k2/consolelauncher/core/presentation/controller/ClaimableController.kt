package com.k2.consolelauncher.core.presentation.controller

/**
 * One attached device that could serve as a console controller. Claims are keyed by its
 * descriptor (see [ControllerClaims]).
 */
data class ClaimableController(
    val deviceId: Int,
    val descriptor: String,
    val name: String,
    /** On-device: the phone's own built-in controls. */
    val builtIn: Boolean,
)
