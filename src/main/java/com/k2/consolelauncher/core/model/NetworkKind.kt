package com.k2.consolelauncher.core.model

/**
 * Kind of the current network connection.
 */
enum class NetworkKind {
    /**
     * NONE means no connection, unlike UNKNOWN, which is a connection of unrecognized type.
     */
    NONE,
    WIFI,
    UNKNOWN,
    CELLULAR,
    ETHERNET,
    VPN,
    BLUETOOTH,
    AIRPLANE_MODE
}
