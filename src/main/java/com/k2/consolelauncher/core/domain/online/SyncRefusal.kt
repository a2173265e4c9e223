package com.k2.consolelauncher.core.domain.online

/** Why a manual sync couldn't start. */
enum class SyncRefusal {
    /** A game is running. */
    GameRunning,

    /** A run is already in flight. */
    AlreadyRunning,

    /** "Wi-Fi only" is on and this device isn't on Wi-Fi. */
    WifiOnly,
}
