/*
 * Both methods count the session as signed in only when the stored record has a username and
 * credentials load; withApi then builds a fresh API for each call, passing the record's pinned
 * hash and a token supplier, and closes it afterwards.
 */
package com.k2.consolelauncher.romm.account

import com.k2.consolelauncher.romm.api.RommApi
import com.k2.consolelauncher.romm.api.RommServerUrl
import com.k2.consolelauncher.romm.auth.RommCredentials
import com.k2.consolelauncher.romm.auth.RommCredentialsStore
import com.k2.consolelauncher.romm.library.RommServerIds

/**
 * Builds an authenticated [RommApi] from the stored server record and credentials.
 */
class StoredRommSession(
    private val store: RommServerStore,
    private val credentialsStore: RommCredentialsStore,
    private val apis: RommApiFactory,
) : RommSession {
    override fun getCredentials(): RommCredentials? {
        // The hashed id only serves to return null when there is no record or no username; its
        // value is discarded.
        store.getRecord()?.takeIf { it.username != null }
            ?.let { RommServerIds.hashServerId(it.url) } ?: return null
        return this.credentialsStore.load()
    }

    override suspend fun <T> withApi(block: suspend (serverId: String, api: RommApi) -> T): T? {
        val record = store.getRecord()?.takeIf { it.username != null } ?: return null
        val credentials = credentialsStore.load() ?: return null
        val baseUrl = RommServerUrl.parseOrNull(record.url) ?: return null
        // The token is read through a lambda from the credentials loaded above.
        val api = apis.createApi(baseUrl, record.pinnedSha256) { credentials.token }
        return try {
            block(RommServerIds.hashServerId(record.url), api)
        } finally {
            // Closing in finally releases the API even when block throws.
            api.close()
        }
    }
}
