package com.k2.consolelauncher.shortcuts.domain

/**
 * Reachability snapshot: the devices that can be reached, whether the
 * network is up and whether all devices are reachable.
 */
data class RemoteReach(
    val reachableDevices: Set<OriginKey> = emptySet(),
    val network: Boolean = true,
    val allReachable: Boolean = true,
) {
    companion object {
        /**
         * Shared default: no devices listed, yet network up and everything reachable.
         */
        val DEFAULT = RemoteReach()
    }
}
