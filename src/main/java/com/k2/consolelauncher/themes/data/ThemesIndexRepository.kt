/*
 * Fetches the themes index over HTTP once and keeps it in memory, so later calls return the cached
 * copy. A lock-free read of the volatile field serves the common case. The mutex with a second
 * check makes concurrent first callers issue only one request. On a non-success status, network
 * error or parse error, it logs a warning and returns a default ThemesIndex without caching it, so
 * the next call retries.
 */
package com.k2.consolelauncher.themes.data

import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogLevel
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.isSuccess
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.k2.consolelauncher.core.model.LogCategory

private const val INDEX_URL =
    "https://raw.githubusercontent.com/example-user/console-launcher/main/themes/index.json"
private const val TAG = "ThemesIndexRepository"

class ThemesIndexRepository(
    private val httpClient: HttpClient,
) {
    /**
     * Volatile so the unlocked read in fetch sees an index written by another coroutine inside the
     * lock.
     */
    @Volatile
    private var cachedIndex: ThemesIndex? = null
    private val mutex = Mutex()

    suspend fun fetch(): ThemesIndex {
        cachedIndex?.let { return it }
        return mutex.withLock {
            // Another caller may have filled the cache while we waited for the lock
            cachedIndex?.let { return@withLock it }
            ClLog.log(LogCategory.App, LogLevel.Debug, TAG, "fetch: Fetching themes index from $INDEX_URL", null)
            runCatching {
                val response = httpClient.get(INDEX_URL)
                // error throws IllegalStateException, which runCatching turns into the fallback
                // path below.
                if (!response.status.isSuccess()) {
                    error("HTTP ${response.status} for $INDEX_URL")
                }
                val index = response.body<ThemesIndex>()
                ClLog.log(LogCategory.App, LogLevel.Debug, TAG, "fetch: Successfully fetched themes index", null)
                // Only a successful result is stored, so failures never stick in the cache.
                cachedIndex = index
                index
            }.getOrElse {
                ClLog.log(LogCategory.App, LogLevel.Warn, TAG, "fetch: Failed to fetch themes index, using fallback defaults", it)
                ThemesIndex()
            }
        }
    }
}
