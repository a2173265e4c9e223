package com.k2.consolelauncher.core.model

/** Coarse Wi-Fi state. */
enum class WifiState {
    /** Wi-Fi unavailable. */
    Unavailable,

    /** Wi-Fi radio is off. */
    Off,

    /** Wi-Fi on, not associated with a network. */
    Disconnected,

    /** Wi-Fi on, associated with a network. */
    Connected,
}
