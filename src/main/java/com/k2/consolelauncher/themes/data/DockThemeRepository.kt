package com.k2.consolelauncher.themes.data

import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogLevel
import kotlin.jvm.Volatile
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import com.k2.consolelauncher.core.model.LogCategory
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.http.takeFrom
import io.ktor.util.reflect.TypeInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * Fetches and caches the dock theme catalog from the remote themes index
 * and exposes the available pack options.
 */
class DockThemeRepository(
    private val httpClient: HttpClient,
    private val themesIndex: ThemesIndexRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    companion object {
        /** Built-in pack options, listed after the packs from the catalog. */
        val packOptions = listOf(
            DockThemePackOption(DEFAULT_PACK_ID, "Default"),
            DockThemePackOption(COLOR_TILES_PACK_ID, "Color tiles")
        )

        /**
         * Sanitizes a pack ID for use in CDN paths.
         *
         * @return The safe pack ID, or "default" if the input is blank, "default", "color"
         * or rejected by [sanitizeFileName].
         */
        fun sanitizePackId(packId: String): String {
            val trimmed = packId.trim()
            // Blank input, and both spellings of default, fall back to the default pack; so does
            // anything sanitizeFileName rejects.
            if (trimmed.isBlank()) return DEFAULT_PACK_ID
            // "color" maps to the default pack
            if (trimmed.equals("color", ignoreCase = true)) return DEFAULT_PACK_ID
            if (trimmed.equals(DEFAULT_PACK_ID, ignoreCase = true)) return DEFAULT_PACK_ID
            return sanitizeFileName(trimmed) ?: DEFAULT_PACK_ID
        }
    }

    private val packOptionsState = MutableStateFlow(packOptions)

    val packOptionsFlow: StateFlow<List<DockThemePackOption>> = packOptionsState.asStateFlow()

    private val loadingState = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingState.asStateFlow()

    private val failedState = MutableStateFlow(false)

    val baseUrl: String
        get() = catalog.baseUrl

    @Volatile
    private var catalog: DockThemeCatalog = DockThemeCatalog()

    @Volatile
    var catalogLoaded = false
        private set

    private val refreshMutex = Mutex()

    /**
     * Builds the full CDN URL for a dock icon file belonging to the given pack.
     *
     * Returns null for the built-in packs or a pack that is not in the catalog.
     */
    fun buildFileUrl(packId: String, fileName: String): String? {
        // Validate and sanitize pack ID to prevent path traversal
        val safePackId = sanitizePackId(packId)
        // The built-in packs ship with the app, so they have no CDN URL.
        if (safePackId == DEFAULT_PACK_ID || safePackId == COLOR_TILES_PACK_ID) return null
        val pack = catalog.packs.find { it.id == safePackId } ?: return null
        // Only reached for catalog packs; baseUrl must end with "/" since the pack ID is appended
        // directly, e.g. base ".../dock/" + "neon" + "/home.svg".
        return "$baseUrl$safePackId/$fileName.${pack.extension.lowercase()}"
    }

    /**
     * Returns the file extension for the given pack (e.g. "svg" or "png"),
     * or null if the pack is not in the catalog.
     */
    fun getPackExtension(packId: String): String? {
        // Unlike the other lookups, the ID is matched as given without sanitizing, so "  neon"
        // finds nothing.
        return catalog.packs.find { it.id == packId }?.extension
    }

    private fun publishPackOptions(catalog: DockThemeCatalog) {
        val options = catalog.packs
            .sortedBy { it.name.lowercase() }
            .map { pack -> DockThemePackOption(pack.id, pack.name) }

        // Catalog packs come first, sorted by name without regard to case, and the two built-in
        // options always come last.
        val mergedOptions = options + packOptions
        packOptionsState.value = mergedOptions
    }

    /**
     * Forces a refresh of the catalog, fetching from the remote themes index.
     */
    suspend fun refreshCatalog() {
        // Reset in finally, so loading turns false again even if fetching the index throws or the
        // coroutine is cancelled.
        loadingState.value = true
        try {
            withContext(ioDispatcher) {
                val urls = themesIndex.fetch().dock
                ClLog.log(LogCategory.App, LogLevel.Debug, "DockThemeRepository", "refreshCatalog: Fetching index from ${urls.indexUrl}", null)
                runCatching {
                    val url = urls.indexUrl
                    val request = HttpRequestBuilder()
                    request.url.takeFrom(url)
                    request.method = HttpMethod.Get
                    val response = HttpStatement(request, httpClient).execute()
                    if (!response.status.isSuccess()) {
                        error("HTTP ${response.status} for $url")
                    }
                    // Without a resolvable KType only the class is passed on
                    val type: KType? = try {
                        typeOf<DockThemesIndex>()
                    } catch (e: Throwable) {
                        null
                    }
                    val index = response.call.bodyNullable(TypeInfo(DockThemesIndex::class, type)) as DockThemesIndex
                    ClLog.log(LogCategory.App, LogLevel.Debug, "DockThemeRepository", "refreshCatalog: Found ${index.packs.size} packs", null)
                    val packs = index.packs.mapNotNull { entry ->
                        // Validate pack id to prevent path traversal in CDN URLs.
                        val safeId = sanitizeFileName(entry.id)
                        // Normalizes ".PNG" and " png" to "png" before the allow-list check.
                        val normalizedExt = entry.extension.trim().removePrefix(".").lowercase()
                        // Only allow extensions from the allowed image extensions.
                        val safeExt = normalizedExt.takeIf { it in imageExtensions }

                        // Only the unsafe entry is dropped; the other packs still load.
                        if (safeId == null || safeExt == null) {
                            ClLog.log(LogCategory.App, LogLevel.Warn, "DockThemeRepository", "refreshCatalog: Skipping pack with unsafe id='${entry.id}' ext='${entry.extension}'", null)
                            return@mapNotNull null
                        }

                        DockThemeCatalogEntry(id = safeId, name = entry.name, extension = safeExt, tint = entry.tint, transparentBackground = entry.transparentBackground)
                    }
                    val parsedCatalog = DockThemeCatalog(baseUrl = urls.baseUrl, packs = packs)
                    // The catalog is swapped as a whole, so readers of the volatile field see
                    // either the old catalog or the new one, never a half-built one.
                    catalog = parsedCatalog
                    // Set only after the catalog is assigned, so a caller that sees the flag as
                    // true also sees the new packs.
                    catalogLoaded = true
                    failedState.value = false
                    publishPackOptions(parsedCatalog)
                    ClLog.log(LogCategory.App, LogLevel.Debug, "DockThemeRepository", "refreshCatalog: Loaded ${packs.size} dock theme packs", null)
                }.onFailure { throwable ->
                    catalogLoaded = false
                    failedState.value = true
                    ClLog.log(LogCategory.App, LogLevel.Warn, "DockThemeRepository", "refreshCatalog: Failed to refresh dock pack catalog", throwable)
                    // The old catalog is published again so the options list stays consistent with
                    // what buildFileUrl still resolves.
                    publishPackOptions(catalog)
                }
            }
        } finally {
            loadingState.value = false
        }
    }

    suspend fun refreshIfNeeded() {
        // Fast path without the lock; the check is repeated after locking so that callers queued
        // behind a refresh that succeeded do not fetch again.
        if (catalogLoaded) return

        // Serializes refreshIfNeeded callers only; refreshCatalog called directly can still run at
        // the same time.
        refreshMutex.lock()
        try {
            if (!catalogLoaded) {
                refreshCatalog()
            }
        } finally {
            refreshMutex.unlock()
        }
    }

    fun isPackSelectable(packId: String): Boolean {
        val safePackId = sanitizePackId(packId)
        if (safePackId == DEFAULT_PACK_ID) {
            return true
        }
        if (safePackId == COLOR_TILES_PACK_ID) {
            return false
        }
        // A pack that is missing from the catalog, or has no tint value, counts as selectable.
        return catalog.packs.find { it.id == safePackId }?.tint ?: true
    }

    /**
     * Returns true if the icons of the pack can be recoloured.
     */
    fun isPackRecolourable(packId: String): Boolean {
        val safePackId = sanitizePackId(packId)
        if (safePackId == DEFAULT_PACK_ID) return false
        if (safePackId == COLOR_TILES_PACK_ID) return true
        // A missing pack, or a null transparentBackground, counts as not recolourable.
        return catalog.packs.find { it.id == safePackId }?.transparentBackground == true
    }

}
