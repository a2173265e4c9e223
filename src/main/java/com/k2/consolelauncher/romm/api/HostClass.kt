package com.k2.consolelauncher.romm.api

/**
 * Coarse network classification of a server host.
 */
enum class HostClass {
    /**
     * Host classes here, ordered from most local to Public.
     */
    Loopback,

    PrivateNetwork,

    LocalName,

    Tailscale,

    Public,
}
