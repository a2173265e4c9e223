package com.k2.consolelauncher.romm.account

import com.k2.consolelauncher.romm.api.RommApi
import com.k2.consolelauncher.romm.auth.RommCredentials

/**
 * Access to the signed-in RomM session.
 */
interface RommSession {
    /**
     * Returns null when there are no stored credentials.
     */
    fun getCredentials(): RommCredentials?

    /**
     * Runs [block] with an API for the signed-in server, or returns `null` when signed out.
     */
    suspend fun <T> withApi(block: suspend (serverId: String, api: RommApi) -> T): T?
}
