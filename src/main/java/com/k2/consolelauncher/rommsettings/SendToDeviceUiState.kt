package com.k2.consolelauncher.rommsettings

/** State of the send-to-device control. */
data class SendToDeviceUiState(
    val enabled: Boolean = false,
    val busy: Boolean = false,
    val failed: Boolean = false,
    val needsCode: Boolean = false,
)
