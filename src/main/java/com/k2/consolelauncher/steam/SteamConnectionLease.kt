package com.k2.consolelauncher.steam

/**
 * Runs a block with access to the Steam connection.
 */
interface SteamConnectionLease {
    suspend fun <T> withConnection(block: suspend () -> T): T

    /**
     * A lease that runs the block directly, without acquiring a connection.
     */
    object None : SteamConnectionLease {
        // Always returns what the block returns; nothing is acquired or released.
        override suspend fun <T> withConnection(block: suspend () -> T): T = block()
    }
}
