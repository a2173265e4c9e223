package com.k2.consolelauncher.steam

import kotlinx.coroutines.flow.StateFlow

/**
 * Contract of a Steam interface link: the connect/sign-in lifecycle.
 */
interface SteamLink {
    /** Latest observable link state. */
    val state: StateFlow<SteamState>

    /** Connect to Steam. */
    fun connect()

    /** Resume with stored tokens. */
    fun signIn(): Boolean

    /** Username + password first login. */
    fun loginWithPassword(username: String, password: CharArray) {}

    /** Submit a steam-guard code awaited by a pending code-prompt. */
    fun submitGuardCode(code: String) {}

    /** Disconnect. */
    fun disconnect()
}
