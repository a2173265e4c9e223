package com.k2.consolelauncher.romm.download

import com.k2.consolelauncher.romm.account.RommApiFactory
import com.k2.consolelauncher.romm.account.RommServerStore
import com.k2.consolelauncher.romm.api.RommServerUrl
import com.k2.consolelauncher.romm.auth.RommCredentialsStore

// Builds a download session from the stored server, its credentials and the API factory.
// Any missing input (no server, no credentials, bad url) gives null.
class StoredDownloadSessions(
    private val store: RommServerStore,
    private val credentials: RommCredentialsStore,
    private val apis: RommApiFactory,
) : DownloadSessions {

    /**
     * Checks run in order: server record, then credentials, then url; the first missing one
     * returns null.
     */
    override fun apiSession(): ApiDownloadSession? {
        val record = store.getRecord() ?: return null
        val creds = credentials.load() ?: return null
        val url = RommServerUrl.parseOrNull(record.url) ?: return null
        // The pinned SHA-256 from the record is passed with the api so the connection can be
        // pinned to it.
        val api = apis.createApi(url, record.pinnedSha256) { creds.token }
        return ApiDownloadSession(api)
    }
}
