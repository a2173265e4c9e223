package com.k2.consolelauncher.steam

import kotlinx.coroutines.flow.StateFlow

/**
 * The Steam backend's connection state.
 */
interface SteamConnectivity {
    /**
     * Unlike online, the full SteamState rather than a yes/no flag.
     */
    fun state(): StateFlow<SteamState>

    val online: StateFlow<Boolean>
}
