package com.k2.consolelauncher.romm.api

/** Result of polling for a device token. */
sealed interface DeviceTokenPoll {
    /** Pairing is not yet approved. */
    data object Pending : DeviceTokenPoll

    /** Pairing was denied. */
    data object Denied : DeviceTokenPoll

    /** Pairing request expired. */
    data object Expired : DeviceTokenPoll

    /** Server asked to poll more slowly. */
    data object SlowDown : DeviceTokenPoll

    /** Pairing approved; carries the issued token. */
    data class Approved(val token: DeviceToken) : DeviceTokenPoll
}
