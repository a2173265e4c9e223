package com.k2.consolelauncher.themes.data

import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogLevel
import kotlin.jvm.Volatile
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import unnamed.LogCategory
import unnamed.bt3
import unnamed.bw8
import unnamed.cr3
import unnamed.f08
import unnamed.fm6
import unnamed.fy1
import unnamed.jj1
import unnamed.mu8
import unnamed.tr3
import unnamed.wd5
import unnamed.xx5
import unnamed.zp3

/**
 * Fetches and caches the dock theme catalog from the remote themes index
 * and exposes the available pack options.
 */
class DockThemeRepository(
    private val httpClient: zp3,
    private val themesIndex: ThemesIndexRepository,
    private val ioDispatcher: jj1 = fy1.Y
) {
    companion object {
        /** Built-in pack options, listed after the packs from the catalog. */
        val packOptions = listOf(
            DockThemePackOption(DEFAULT_PACK_ID, "Default"),
            DockThemePackOption(COLOR_TILES_PACK_ID, "Color tiles")
        )
    }

    private val packOptionsState = f08.a(packOptions)

    val packOptionsFlow: fm6<List<DockThemePackOption>> = fm6(packOptionsState)

    private val loadingState = f08.a(false)
    val loading: fm6<Boolean> = fm6(loadingState)

    private val failedState = f08.a(false)

    val baseUrl: String
        get() = catalog.baseUrl

    @Volatile
    private var catalog: DockThemeCatalog = DockThemeCatalog()

    @Volatile
    var catalogLoaded = false
        private set

    private val refreshMutex = wd5.a()

    /**
     * Sanitizes a pack ID for use in CDN paths.
     *
     * @return The safe pack ID, or "default" if the input is blank, "default", "color"
     * or rejected by [sanitizeFileName].
     */
    private fun sanitizePackId(packId: String): String {
        val trimmed = packId.trim()
        // Blank input, and both spellings of default, fall back to the default pack; so does
        // anything sanitizeFileName rejects.
        if (trimmed.isBlank()) return DEFAULT_PACK_ID
        // "color" maps to the default pack
        if (trimmed.equals("color", ignoreCase = true)) return DEFAULT_PACK_ID
        if (trimmed.equals(DEFAULT_PACK_ID, ignoreCase = true)) return DEFAULT_PACK_ID
        return sanitizeFileName(trimmed) ?: DEFAULT_PACK_ID
    }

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
        packOptionsState.q(
            null,
            mergedOptions
        )
    }

    /**
     * Forces a refresh of the catalog, fetching from the remote themes index.
     */
    suspend fun refreshCatalog() {
        // Reset in finally, so loading turns false again even if fetching the index throws or the
        // coroutine is cancelled.
        loadingState.p(true)
        try {
            xx5.V(ioDispatcher) {
                val urls = themesIndex.fetch().dock
                ClLog.log(LogCategory.App, LogLevel.Debug, "DockThemeRepository", "refreshCatalog: Fetching index from ${urls.indexUrl}")
                runCatching {
                    val url = urls.indexUrl
                    val request = tr3()
                    bw8.b(request.a, url)
                    request.d(cr3.b)
                    val response = bt3(request, httpClient).c()
                    if (!xx5.A(response.f())) {
                        error("HTTP ${response.f()} for $url")
                    }
                    // Without a resolvable KType only the class is passed on
                    val type: KType? = try {
                        typeOf<DockThemesIndex>()
                    } catch (e: Throwable) {
                        null
                    }
                    val index = response.C0().a(mu8(DockThemesIndex::class, type)) as DockThemesIndex
                    ClLog.log(LogCategory.App, LogLevel.Debug, "DockThemeRepository", "refreshCatalog: Found ${index.packs.size} packs")
                    val packs = index.packs.mapNotNull { entry ->
                        // Validate pack id to prevent path traversal in CDN URLs.
                        val safeId = sanitizeFileName(entry.id)
                        // Normalizes ".PNG" and " png" to "png" before the allow-list check.
                        val normalizedExt = entry.extension.trim().removePrefix(".").lowercase()
                        // Only allow extensions from the allowed image extensions.
                        val safeExt = normalizedExt.takeIf { it in imageExtensions }

                        // Only the unsafe entry is dropped; the other packs still load.
                        if (safeId == null || safeExt == null) {
                            ClLog.log(LogCategory.App, LogLevel.Warn, "DockThemeRepository", "refreshCatalog: Skipping pack with unsafe id='${entry.id}' ext='${entry.extension}'")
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
                    failedState.p(false)
                    publishPackOptions(parsedCatalog)
                    ClLog.log(LogCategory.App, LogLevel.Debug, "DockThemeRepository", "refreshCatalog: Loaded ${packs.size} dock theme packs")
                }.onFailure { throwable ->
                    catalogLoaded = false
                    failedState.p(true)
                    ClLog.log(LogCategory.App, LogLevel.Warn, "DockThemeRepository", "refreshCatalog: Failed to refresh dock pack catalog", throwable)
                    // The old catalog is published again so the options list stays consistent with
                    // what buildFileUrl still resolves.
                    publishPackOptions(catalog)
                }
            }
        } finally {
            loadingState.p(false)
        }
    }

    suspend fun refreshIfNeeded() {
        // Fast path without the lock; the check is repeated after locking so that callers queued
        // behind a refresh that succeeded do not fetch again.
        if (catalogLoaded) return

        // Serializes refreshIfNeeded callers only; refreshCatalog called directly can still run at
        // the same time.
        refreshMutex.a()
        try {
            if (!catalogLoaded) {
                refreshCatalog()
            }
        } finally {
            refreshMutex.c(null)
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
