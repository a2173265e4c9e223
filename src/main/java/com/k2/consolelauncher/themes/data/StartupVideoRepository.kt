/*
 * Downloads a startup-video index whose location comes from the themes index, turns its pack
 * manifests into catalog entries keyed by sanitized id, and publishes them as pack options that
 * always begin with a fixed "none" option. refreshIfNeeded runs one load at a time under a mutex,
 * while refreshCatalog fetches every time it is called and reports progress through
 * refreshingFlow. The path lookups read the catalog and baseUrl that a refresh writes, so they
 * return null until a refresh has succeeded.
 */
package com.k2.consolelauncher.themes.data

import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogCategory
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.isSuccess
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

private const val TAG = "StartupVideoRepository"

class StartupVideoRepository(
    private val httpClient: HttpClient,
    private val themesIndex: ThemesIndexRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * Starts with only the "none" option, so observers see a valid list before any fetch.
     */
    private val packOptionsState = MutableStateFlow(listOf(NONE))
    val packOptionsFlow = packOptionsState.asStateFlow()

    /**
     * Concurrent map because the lookups may read it while a refresh on the IO dispatcher writes
     * it.
     */
    private val catalog = ConcurrentHashMap<String, StartupVideoCatalogEntry>()
    private val refreshMutex = Mutex()
    private val refreshingState = MutableStateFlow(false)
    val refreshingFlow = refreshingState.asStateFlow()
    private val loadFailedState = MutableStateFlow(false)

    @Volatile
    private var loaded = false

    @Volatile
    private var baseUrl = ""

    suspend fun refreshIfNeeded() {
        if (loaded) return
        refreshMutex.withLock {
            // Checked again inside the lock because another caller may have finished loading while
            // this one waited.
            if (loaded) return@withLock
            refreshCatalog()
        }
    }

    /**
     * Takes no lock itself, so a direct call can overlap with one made from refreshIfNeeded.
     */
    suspend fun refreshCatalog() {
        refreshingState.value = true
        try {
            // Any failure, including the non-success status thrown below, is caught here and
            // logged rather than rethrown to the caller.
            withContext(ioDispatcher) { runCatching {
                    val source = themesIndex.fetch().startup
                    ClLog.debug(LogCategory.App, "StartupVideoRepository", "refreshCatalog: Fetching index from ${source.indexUrl}")

                    val response = httpClient.get(source.indexUrl)
                    if (!response.status.isSuccess()) {
                        throw IllegalStateException("HTTP ${response.status} for ${source.indexUrl}")
                    }

                    val index = response.body<StartupVideoIndex>()
                    baseUrl = source.baseUrl

                    ClLog.debug(LogCategory.App, "StartupVideoRepository", "refreshCatalog: Found ${index.packs.size} packs")

                    val validEntries = index.packs.mapNotNull { manifest ->
                        val safeId = manifest.id.sanitizeFileName()
                        // A null sanitized id drops just that manifest, not the whole index.
                        if (safeId == null) {
                            ClLog.warn(LogCategory.App, TAG, "refreshCatalog: Skipping startup pack with unsafe id='${manifest.id}'")
                            return@mapNotNull null
                        }
                        StartupVideoCatalogEntry(
                            id = safeId,
                            name = manifest.name,
                            description = manifest.description,
                            filename = manifest.filename?.sanitizeFileName(),
                            link = manifest.link,
                            preview = manifest.preview,
                        )
                    }

                    // The catalog is replaced only after every entry has been built, so a failed
                    // refresh keeps the last good data.
                    validEntries.forEach { entry -> catalog[entry.id] = entry }
                    // Drops ids missing from the new index; if two manifests share an id, the
                    // catalog keeps the later one.
                    catalog.keys.retainAll(validEntries.map { it.id }.toSet())
                    packOptionsState.value = listOf(NONE) + validEntries.map { StartupVideoPackOption(it.id, it.name, it.description, it.link) }

                    loaded = true
                    loadFailedState.value = false
                    ClLog.debug(LogCategory.App, "StartupVideoRepository", "refreshCatalog: Loaded ${validEntries.size} startup video packs")
                }.onFailure { error ->
                    loaded = false
                    loadFailedState.value = true
                    ClLog.warn(LogCategory.App, "StartupVideoRepository", "refreshCatalog: Failed to load catalog", error)
                }
        }
        } finally {
            // Runs on success, failure and cancellation, so the refreshing flag cannot stay set.
            refreshingState.value = false
        }
    }

    fun getVideoPath(packId: String): String? {
        if (packId == "none") return null
        // An empty baseUrl means no fetch has reached this far yet.
        if (baseUrl.isEmpty()) return null
        val entry = catalog[packId] ?: return null
        val previewName = entry.preview ?: return null
        // Plain concatenation: baseUrl "B/", packId "retro" and preview "intro.mp4" give
        // "B/retro/intro.mp4".
        return "$baseUrl$packId/$previewName"
    }

    /**
     * Unlike getPackFolderPath, this skips the "none" and baseUrl checks and depends only on the
     * catalog.
     */
    fun getPackFolder(packId: String): String? {
        val entry = catalog[packId] ?: return null
        return entry.filename
    }

    fun getPackFolderPath(packId: String): String? {
        if (packId == "none") return null
        if (baseUrl.isEmpty()) return null
        val entry = catalog[packId] ?: return null
        val filename = entry.filename ?: return null
        return "$baseUrl$packId/$filename"
    }

    companion object {
        private val NONE = StartupVideoPackOption(
            id = "none",
            name = "None",
            description = "No startup video pack",
        )
    }
}
