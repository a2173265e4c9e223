package com.k2.consolelauncher.core.model

/** Stream status for the pause screen. Null fields are unknown. */
data class PauseStream(
    val delayMillis: Int? = null,
    val warning: String? = null,
    val band: StreamBand? = null,
)
