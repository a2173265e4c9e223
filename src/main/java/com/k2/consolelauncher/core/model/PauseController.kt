package com.k2.consolelauncher.core.model

/**
 * key identifies the controller; name is only its label.
 */
data class PauseController(
    val key: String,
    val name: String,
    /** Battery level in percent; null when unknown. */
    val batteryPercent: Int?,
)
