package com.k2.consolelauncher.themes.data

import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogCategory
import com.k2.consolelauncher.core.model.LogLevel
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.isSuccess
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Loads the wallpaper-pack catalog from the wallpapers index manifest.
 *
 * The index location comes from [ThemesIndexRepository]. A single pack may
 * define multiple named variants, each listing its downloadable wallpapers.
 *
 * Each named variant becomes its own [WallpaperPackDetail], and variants that
 * share a pack id collapse into one grid tile via [WallpaperPackGroup].
 */
class WallpaperPackRepository(
    private val httpClient: HttpClient,
    private val themesIndex: ThemesIndexRepository,
) {
    private val groupsState = MutableStateFlow<List<WallpaperPackGroup>>(emptyList())
    val groups: StateFlow<List<WallpaperPackGroup>> = groupsState.asStateFlow()

    /**
     * Every downloadable variant keyed by its full pack id (`parent/variant`),
     * so a tile can resolve its selected pack for the download action.
     * Replaced on each successful refresh.
     */
    internal val details = ConcurrentHashMap<String, WallpaperPackDetail>()

    /**
     * Volatile so the unlocked read in refreshIfNeeded sees a write made on the IO dispatcher
     * thread.
     */
    @Volatile
    private var catalogLoaded = false

    private val refreshMutex = Mutex()

    private val loadingState = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingState.asStateFlow()

    /** True once a pack-catalog fetch fails; reset by the next successful fetch. */
    val catalogFetchFailed = MutableStateFlow(false)

    /**
     * Fetches the wallpaper-pack index whose location [ThemesIndexRepository]
     * provides and rebuilds the catalog from it.
     */
    suspend fun refreshCatalog() {
        // Set before switching dispatcher and cleared in finally, so loading returns to false even
        // if the coroutine is cancelled.
        loadingState.value = true
        try {
            withContext(Dispatchers.IO) {
                try {
                    val config = themesIndex.fetch().wallpapers
                    ClLog.debug(LogCategory.App, TAG, "refreshCatalog: Fetching index from ${config.indexUrl}")
                    val response = httpClient.get(config.indexUrl)
                    check(response.status.isSuccess()) { "HTTP ${response.status} for ${config.indexUrl}" }
                    val index: WallpaperPacksIndex = response.body()
                    ClLog.debug(LogCategory.App, TAG, "refreshCatalog: Found ${index.packs.size} pack entries")

                    val newGroups = mutableListOf<WallpaperPackGroup>()
                    val newDetails = mutableMapOf<String, WallpaperPackDetail>()

                    for (manifest in index.packs) {
                        // A null result marks an id that cannot be used as a path segment; such a
                        // pack is dropped entirely rather than stored under an altered id.
                        val safePath = manifest.id.sanitizeFileName()
                        if (safePath == null) {
                            ClLog.warn(LogCategory.App, TAG, "refreshCatalog: Skipping wallpaper pack with unsafe id='${manifest.id}'")
                            continue
                        }
                        val baseUrl = "${config.baseUrl}$safePath/"
                        // Variant ids are appended under the sanitized pack id, giving detail ids
                        // like "forest/dark"; the variant id itself is not sanitized here.
                        val variants = manifest.variants.map { (variantId, variant) ->
                            WallpaperPackDetail(
                                id = "$safePath/$variantId",
                                name = variant.name,
                                description = manifest.description,
                                thumbnailUrl = variant.thumbnail
                                    ?.let { resolveUrl(it, baseUrl) }
                                    ?: manifest.thumbnail?.let { resolveUrl(it, baseUrl) },
                                entries = buildEntries(baseUrl, variant.wallpapers),
                            )
                        }
                        for (detail in variants) {
                            newDetails[detail.id] = detail
                        }
                        // One tile per pack group: the manifest thumbnail wins,
                        // falling back to the first variant's thumbnail.
                        val group = WallpaperPackGroup(
                            id = safePath,
                            name = manifest.name,
                            description = manifest.description,
                            thumbnailUrl = manifest.thumbnail?.let { resolveUrl(it, baseUrl) }
                                ?: variants.firstOrNull()?.thumbnailUrl,
                            variants = variants,
                        )
                        newGroups.add(group)
                        ClLog.debug(LogCategory.App, TAG, "refreshCatalog: Loaded '${manifest.id}' with ${variants.size} variant(s)")
                    }

                    // The new catalog is built in local collections first, so a failure midway
                    // leaves the previous details and groups untouched; only a fully parsed index
                    // replaces them.
                    details.putAll(newDetails)
                    details.keys.retainAll(newDetails.keys)
                    groupsState.value = newGroups
                    catalogLoaded = true
                    catalogFetchFailed.value = false
                    ClLog.debug(LogCategory.App, TAG, "refreshCatalog: Loaded ${newGroups.size} packs (${newDetails.size} total downloadable)")
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    // Any failure, including a non-success status raised by check, clears the
                    // loaded flag so the next refreshIfNeeded tries again, while the earlier
                    // catalog stays visible.
                    catalogLoaded = false
                    catalogFetchFailed.value = true
                    ClLog.warn(LogCategory.App, TAG, "refreshCatalog: Failed to load catalog", e)
                }
            }
        } finally {
            loadingState.value = false
        }
    }

    /**
     * Idempotent catalog load, guarded by a [Mutex] against concurrent callers;
     * a caller that waited on the lock sees the state the first one produced.
     */
    suspend fun refreshIfNeeded() {
        // Unlocked fast path avoids taking the mutex once loaded; the second check inside the lock
        // catches a load that finished while this caller waited.
        if (catalogLoaded) return
        refreshMutex.withLock {
            if (catalogLoaded) return
            refreshCatalog()
        }
    }

    private companion object {
        private const val TAG = "WallpaperPackRepository"
    }
}

/** Builds per-wallpaper entries with resolved URLs and filename-validated names. */
internal fun buildEntries(baseUrl: String, wallpapers: Map<String, String>) =
    wallpapers.map { (key, value) ->
        val name = if (value.startsWith("http://") || value.startsWith("https://")) {
            val lastSegment = value.substringAfterLast("/").substringBefore("?")
            if (lastSegment.contains(".")) lastSegment else "$key.jpg"
        } else {
            value
        }
        // Falls back from the derived name to "<key>.jpg", then to a fixed name, so every entry
        // always has a file name even when both fail sanitizing.
        val safeName = name.sanitizeFileName()
            ?: key.sanitizeFileName()?.let { "$it.jpg" }
            ?: "wallpaper.jpg"

        WallpaperPackEntry(
            slotKey = key,
            localFilename = safeName,
            sourceUrl = resolveUrl(value, baseUrl),
        )
    }

internal fun resolveUrl(path: String, baseUrl: String): String =
    if (path.startsWith("http://") || path.startsWith("https://")) path else "$baseUrl$path"
