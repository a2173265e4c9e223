/*
 * Loads a UI skin catalog over HTTP once and answers lookups by pack id against whichever catalog
 * is current. The catalog URLs come from the themes index. Call refreshIfNeeded before relying on
 * lookups; until a load succeeds, they run against the default UiSkinCatalog(). A refresh reports
 * progress through isLoading and publishes a name-sorted option list through packOptions that
 * always ends with the default option. A mutex plus the catalogLoaded flag keep concurrent callers
 * from fetching twice, and a failed load leaves the flag false so a later call retries.
 */
package com.k2.consolelauncher.themes.data

import android.util.Log
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.prepareGet
import io.ktor.client.request.url
import io.ktor.http.HttpMethod
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Provides access to UI skin packs.
 * Fetches and caches the UI skin index and publishes the available pack options.
 */
class UiSkinRepository(
    private val httpClient: HttpClient,
    private val themesIndex: ThemesIndexRepository
) {
    /**
     * Starts with only the default option so observers have a choice before any fetch;
     * publishPackOptions replaces the whole list.
     */
    private val packOptionsState = MutableStateFlow(listOf(DEFAULT_PACK_OPTION))
    val packOptions: StateFlow<List<UiSkinPackOption>> = packOptionsState.asStateFlow()

    /**
     * Every lookup reads this through catalog, so a successful refresh changes all answers with
     * one assignment.
     */
    private val catalogState = MutableStateFlow(UiSkinCatalog())
    private val catalog: UiSkinCatalog
        get() = catalogState.value
    /**
     * Becomes true only after a successful fetch and parse; refreshIfNeeded checks it both before
     * and inside the mutex.
     */
    private var catalogLoaded = false
    private val refreshMutex = Mutex()

    private val loadingState = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = loadingState.asStateFlow()

    val baseUrl: String
        get() = catalog.baseUrl

    fun isPackAvailable(packId: String): Boolean {
        return catalog.packs.find { it.id == packId }?.disableFocusHighlight ?: false
    }

    fun getPackUrl(packId: String): String? {
        if (packId.isEmpty()) return null
        val entry = catalog.packs.find { it.id == packId } ?: return null
        val previewPath = entry.preview

        // A blank preview path means the pack has no preview image
        if (previewPath.isBlank()) return null

        // Plain concatenation, so baseUrl must end with a separator: base "B/", id "neon" and
        // preview "p.png" give "B/neon/p.png".
        return "${catalog.baseUrl}$packId/$previewPath"
    }

    fun getPackSlot(packId: String, slotKey: String): String? {
        if (packId.isEmpty()) return null
        // Null when the id is unknown or the pack has no entry for slotKey.
        return catalog.packs.find { it.id == packId }?.slots?.get(slotKey)
    }

    fun getPackSlots(packId: String): Map<String, String>? {
        return catalog.packs.find { it.id == packId }?.slots
    }

    fun getPackVersion(packId: String): String? {
        return catalog.packs.find { it.id == packId }?.surfaceTintMode
    }

    fun getPackScale(packId: String): Float? {
        return catalog.packs.find { it.id == packId }?.tintStrength
    }

    /**
     * Loads the pack catalog unless it has already been loaded successfully.
     */
    suspend fun refreshIfNeeded() {
        if (catalogLoaded) return
        refreshMutex.withLock {
            // Second check: a caller that waited on the lock returns here if the lock holder has
            // already loaded the catalog.
            if (catalogLoaded) return
            refreshCatalog()
        }
    }

    private suspend fun refreshCatalog() {
        loadingState.value = true
        try {
            withContext(Dispatchers.IO) {
                // Get the content themes index
                val themesIndexResponse = themesIndex.fetch()
                val urls = themesIndexResponse.uiSkins

                Log.d(TAG, "refreshCatalog: Fetching index from ${urls.indexUrl}")
                runCatching {
                    val response = httpClient.prepareGet {
                        url(urls.indexUrl)
                        method = HttpMethod.Get
                    }.execute()
                    val index: UiSkinsIndex = response.body()
                    Log.d(TAG, "refreshCatalog: Found ${index.skins.size} UI skin packs")

                    val packs = index.skins.map { pack ->
                        UiSkinCatalogEntry(
                            id = pack.id,
                            name = pack.name,
                            preview = pack.preview,
                            slots = pack.slots,
                            tintStrength = pack.tintStrength,
                            surfaceTintMode = pack.surfaceTintMode,
                            disableFocusHighlight = pack.disableFocusHighlight
                        )
                    }

                    val newCatalog = UiSkinCatalog(
                        baseUrl = urls.baseUrl,
                        packs = packs
                    )
                    // The order is: swap the catalog, set the flag, then publish options built
                    // from the same new catalog.
                    catalogState.value = newCatalog
                    catalogLoaded = true
                    publishPackOptions(newCatalog)
                    Log.d(TAG, "refreshCatalog: Loaded ${packs.size} UI skin packs")
                }.onFailure { error ->
                    catalogLoaded = false
                    Log.w(TAG, "refreshCatalog: Failed to refresh UI skin catalog", error)
                    // Republishes options from the catalog still held, so packOptions matches what
                    // the lookups return.
                    publishPackOptions(catalog)
                }
            }
        } finally {
            // Runs on success, on a thrown error and on cancellation, so isLoading never stays
            // true.
            loadingState.value = false
        }
    }

    private fun publishPackOptions(catalog: UiSkinCatalog) {
        val options = catalog.packs
            .sortedBy { it.name.lowercase() }
            .map { pack ->
                UiSkinPackOption(
                    id = pack.id,
                    name = pack.name
                )
            }
        // Names are compared lowercased, so packs "beta" and "Alpha" give Alpha, beta, then None.
        packOptionsState.value = options + DEFAULT_PACK_OPTION
    }

    companion object {
        private const val TAG = "UiSkinRepository"
        private val DEFAULT_PACK_OPTION = UiSkinPackOption("", "None")

        /**
         * Trims surrounding whitespace; input that is blank after trimming comes back as an empty
         * string.
         */
        fun normalizeText(raw: String): String {
            return raw.trim()
                .takeIf { it.isNotBlank() }
                ?: ""
        }
    }
}
