/*
 * Loads the icon pack catalog from a URL named in the themes index and publishes it through a
 * read-only StateFlow. refreshIfNeeded fetches only until one load succeeds, and refreshCatalog
 * can be called directly to force a reload. If fetching or decoding the pack index fails, the
 * published list keeps its previous value, hasError turns true and loaded is cleared, so the next
 * refreshIfNeeded tries again.
 */
package com.k2.consolelauncher.themes.data

import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogCategory
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.isSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

private const val TAG = "ShortcutIconPackRepository"

class ShortcutIconPackRepository(
    private val httpClient: HttpClient,
    private val themesIndex: ThemesIndexRepository,
) {
    private val mutablePacks = MutableStateFlow<List<IconPack>>(emptyList())
    val packs: StateFlow<List<IconPack>> = mutablePacks.asStateFlow()

    /**
     * Volatile because refreshIfNeeded reads this outside the mutex while refreshCatalog writes it
     * on an IO thread.
     */
    @Volatile
    private var loaded = false

    private val refreshMutex = Mutex()

    private val isRefreshing = MutableStateFlow(false)
    val hasError = MutableStateFlow(false)

    suspend fun refreshIfNeeded() {
        // Fast path with no locking once a load has succeeded.
        if (loaded) return
        refreshMutex.withLock {
            // Checked again because another caller may have finished loading while this one waited
            // for the mutex.
            if (loaded) return
            refreshCatalog()
        }
    }

    suspend fun refreshCatalog() {
        isRefreshing.value = true
        try {
            withContext(Dispatchers.IO) {
                val index = themesIndex.fetch()
                val iconInfo = index.icons
                ClLog.debug(
                    category = LogCategory.App,
                    tag = TAG,
                    message = "refreshCatalog: Fetching index from ${iconInfo.indexUrl}",
                )
                try {
                    val response = httpClient.get(iconInfo.indexUrl)
                    // A non-success status throws here and is handled by the catch below, so an
                    // error body is never decoded.
                    check(response.status.isSuccess()) { "HTTP ${response.status} for ${iconInfo.indexUrl}" }
                    val indexJson: IconPackIndex = response.body()
                    ClLog.debug(
                        category = LogCategory.App,
                        tag = TAG,
                        message = "refreshCatalog: Found ${indexJson.themes.size} themes",
                    )
                    // Each pack's base URL is replaced by the one from the themes index.
                    val list = indexJson.themes.map { it.copy(baseUrl = iconInfo.baseUrl) }
                    mutablePacks.value = list
                    loaded = true
                    hasError.value = false
                    ClLog.debug(
                        category = LogCategory.App,
                        tag = TAG,
                        message = "refreshCatalog: Loaded ${list.size} icon themes",
                    )
                } catch (e: Throwable) {
                    // Cleared so a later refreshIfNeeded fetches again.
                    loaded = false
                    hasError.value = true
                    ClLog.warn(
                        category = LogCategory.App,
                        tag = TAG,
                        message = "refreshCatalog: Failed to fetch theme index",
                        exception = e,
                    )
                }
            }
        } finally {
            // Runs even if themesIndex.fetch throws, which the inner catch does not handle.
            isRefreshing.value = false
        }
    }

    companion object {
        /**
         * Joins the list's directory and the pack name, so directory "a" and pack "b" give a URL
         * ending in "/a/b.png".
         */
        fun buildIconUrl(packName: String, iconList: IconPackImageList): String =
            "https://cdn.example/themes/minimal-cl/${iconList.directory}/$packName.png"
    }
}
