package com.k2.consolelauncher.steam

import kotlinx.coroutines.flow.StateFlow

/**
 * The Steam backend's connection state.
 */
interface SteamConnectivity {
    /**
     * Whether the app is in the foreground; Steam is only kept connected while both this and
     * online are true.
     */
    val state: StateFlow<Boolean>

    val online: StateFlow<Boolean>
}
