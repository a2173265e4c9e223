/*
 * Maintains the dock icon theme packs: a remote catalog read from an index plus one manifest per
 * pack, manifests of packs already saved under the app's data directory, and on-demand download of
 * a pack's manifest and icons. Construction launches a load of the local manifests followed by a
 * catalog refresh on the supplied scope. The catalog is replaced whole in a volatile field, while
 * manifests live in a concurrent map keyed by pack id, and the lookups read from both. packOptions
 * publishes the selectable packs. revision increments after the local load and after a download
 * that saved at least one icon, so observers can re-resolve icons.
 */
package com.k2.consolelauncher.settings.data

import android.util.Log
import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.domain.FileType
import com.k2.consolelauncher.core.domain.childDir
import com.k2.consolelauncher.core.domain.childFile
import com.k2.consolelauncher.core.presentation.components.DockId
import com.k2.consolelauncher.core.presentation.components.dockIconNames
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.div
import io.github.vinceglb.filekit.exists
import io.github.vinceglb.filekit.isDirectory
import io.github.vinceglb.filekit.list
import io.github.vinceglb.filekit.name
import io.github.vinceglb.filekit.readString
import io.github.vinceglb.filekit.sink
import io.github.vinceglb.filekit.writeString
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.prepareGet
import io.ktor.client.request.url
import io.ktor.http.isSuccess
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.io.asOutputStream
import kotlinx.io.buffered
import kotlinx.serialization.json.Json

class DockThemeRepository(
    private val httpClient: HttpClient,
    private val fileManager: FileManager,
    scope: CoroutineScope
) {
    companion object {
        private const val TAG = "DockThemeRepository"
        private const val REMOTE_BASE_URL = "https://themes.example/launcher/main/"
        private const val INDEX_URL = REMOTE_BASE_URL + "dock-themes/packs.json"
        private const val MANIFEST_FILENAME = "pack.json"
        const val DEFAULT_PACK_ID = "default"

        val DEFAULT_PACK_OPTION = DockThemePackOption(DEFAULT_PACK_ID, "Default")

        // Blank ids, "default" and "color" all map to the built-in pack.
        fun normalizePackId(raw: String): String {
            // Trimming comes first, so "  Color " becomes "Color", matches "color" ignoring case
            // and returns "default", while "neon " returns "neon".
            val cleaned = raw.trim()
            return if (cleaned.isBlank() || cleaned.equals(DEFAULT_PACK_ID, ignoreCase = true) || cleaned.equals("color", ignoreCase = true)) {
                DEFAULT_PACK_ID
            } else {
                cleaned
            }
        }
    }

    /**
     * ignoreUnknownKeys lets local manifests with extra fields still decode; this instance is used
     * only for reading and writing pack.json on disk here.
     */
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * Starts with only the default option, so a list exists before any network result arrives.
     */
    private val packOptionsState = MutableStateFlow(listOf(DEFAULT_PACK_OPTION))

    val packOptions: StateFlow<List<DockThemePackOption>> = packOptionsState.asStateFlow()
    private val revisionState = MutableStateFlow(0)
    val revision: StateFlow<Int> = revisionState.asStateFlow()
    /**
     * Volatile because lookups may run on other threads than refreshCatalog; the catalog is
     * swapped as a new object, never mutated.
     */
    @Volatile private var catalog: DockThemeCatalog = DockThemeCatalog()
    /**
     * Filled from disk at startup and after each successful manifest download; lookups fall back
     * to it when the remote catalog lacks a pack.
     */
    private val manifestsByPack = ConcurrentHashMap<String, DockThemeManifest>()

    init {
        // Local manifests load first, so tint and extension for saved packs are known even if the
        // network refresh fails.
        scope.launch {
            loadLocalManifests()
            refreshCatalog()
        }
    }

    private suspend fun loadLocalManifests() {
        withContext(Dispatchers.IO) {
            val themesDir = fileManager.dataDir / "dock_themes"
            if (themesDir.exists()) {
                // Each subdirectory is treated as a pack named after the directory; one without
                // pack.json is skipped, and an unreadable one is logged without stopping the
                // others.
                themesDir.list()
                    .filter { it.isDirectory() }
                    .forEach { packDir ->
                        val manifestFile = packDir / MANIFEST_FILENAME
                        if (!manifestFile.exists()) return@forEach

                        runCatching {
                            val manifest = json.decodeFromString(DockThemeManifest.serializer(), manifestFile.readString())
                            manifestsByPack[packDir.name] = manifest
                            Log.d(TAG, "loadLocalManifests: Loaded local manifest for '${packDir.name}' (extension='${manifest.extension}', tint=${manifest.tint})")
                        }.onFailure {
                            Log.w(TAG, "loadLocalManifests: Failed reading local $MANIFEST_FILENAME for '${packDir.name}'", it)
                        }
                    }
            }
        }
        // Incremented even when the directory is missing or nothing loaded.
        revisionState.value += 1
    }

    suspend fun refreshCatalog() {
        withContext(Dispatchers.IO) {
            runCatching {
                Log.d(TAG, "refreshCatalog: Fetching dock theme packs index from $INDEX_URL")
                // A failure here, such as an unreachable index or bad JSON, jumps to the outer
                // onFailure and leaves the previous catalog in place.
                val index: DockThemesIndex = httpClient.get {
                    url(INDEX_URL)
                }.body()

                Log.d(TAG, "refreshCatalog: Found ${index.packList.size} packs in index")
                val entries = mutableListOf<DockThemeCatalogEntry>()

                // Manifests are fetched one after another; a pack whose manifest fails is left
                // out, and the remaining packs are still cataloged.
                index.packList.forEach { packId ->
                    val packManifest = runCatching {
                        httpClient.get {
                            url("${index.baseUrl}$packId/$MANIFEST_FILENAME")
                        }.body<DockThemeManifest>()
                    }.onFailure {
                        Log.w(TAG, "refreshCatalog: Failed loading manifest for '$packId'", it)
                    }.getOrNull()

                    if (packManifest != null) {
                        Log.d(TAG, "refreshCatalog: Loaded manifest for '$packId' (name='${packManifest.name}', extension='${packManifest.extension}', tint=${packManifest.tint})")
                        entries += DockThemeCatalogEntry(
                            id = packId,
                            name = packManifest.name,
                            extension = packManifest.extension.lowercase(Locale.ROOT),
                            tint = packManifest.tint
                        )
                    }
                }

                // The catalog is assigned only after every manifest has been tried, so readers
                // never see a half-built list.
                catalog = DockThemeCatalog(index.baseUrl, entries)
                publishPackOptions(catalog)
                Log.d(TAG, "refreshCatalog: Loaded ${entries.size} dock theme packs into memory")
            }.onFailure {
                Log.w(TAG, "Failed to refresh dock pack catalog.", it)
                // Republishes the existing catalog so the options still reflect the last good
                // state.
                publishPackOptions(catalog)
            }
        }
    }

    suspend fun ensurePackDownloaded(
        packId: String,
        onProgress: (message: String, progress: Float) -> Unit
    ): Boolean {
        val normalizedPackId = normalizePackId(packId)
        Log.d(TAG, "ensurePackDownloaded: requested='$packId', normalized='$normalizedPackId'")
        if (normalizedPackId == DEFAULT_PACK_ID) {
            Log.d(TAG, "ensurePackDownloaded: Default pack selected, no download required")
            onProgress("Using default dock icons", 1f)
            return true
        }
        // The id becomes a directory name under dock_themes, so only a single path segment is
        // accepted.
        if (!isSinglePathSegment(normalizedPackId)) {
            Log.w(TAG, "ensurePackDownloaded: Invalid pack id '$normalizedPackId'")
            return false
        }

        return withContext(Dispatchers.IO) {
            val packDir = (fileManager.dataDir / "dock_themes").childDir(normalizedPackId)
            // One step for the manifest plus one per icon.
            val totalTasks = 1 + dockIconNames.size
            // Used only for the manifest step; icon progress is counted by the atomic counter,
            // since icons finish in parallel. With 5 icon names totalTasks is 6, so after the
            // manifest progress is 1/6, and after the third icon (1+3)/6 ≈ 0.67.
            var doneTasks = 0f

            fun reportProgress(message: String) {
                onProgress(message, doneTasks / totalTasks)
            }

            reportProgress("Downloading $normalizedPackId manifest...")
            // Without a manifest there is no file extension, so no icons are tried and the method
            // returns false with no final progress report.
            val manifest = fetchAndPersistPackManifest(normalizedPackId, packDir) ?: return@withContext false
            doneTasks += 1f
            reportProgress("Downloading $normalizedPackId icons...")

            val downloadedCount = AtomicInteger(0)
            // coroutineScope waits for every icon download. The asyncs inherit Dispatchers.IO, so
            // onProgress may be called from several threads at once.
            val downloadResults = coroutineScope {
                Log.d(TAG, "downloadAllIcons: Starting ${dockIconNames.size} parallel downloads for '$normalizedPackId'")
                dockIconNames.map { (_, iconName) ->
                    async {
                        val extension = manifest.extension.lowercase(Locale.ROOT)
                        val success = downloadIcon(iconName, normalizedPackId, packDir, extension)

                        val newCount = downloadedCount.incrementAndGet()
                        onProgress("Downloading $normalizedPackId icons...", (1f + newCount) / totalTasks)

                        success
                    }
                }.awaitAll()
            }

            val successCount = downloadResults.count { it }
            val failedCount = downloadResults.size - successCount

            Log.d(TAG, "ensurePackDownloaded: Completed '$normalizedPackId' with success=$successCount, failed=$failedCount")
            onProgress("Downloaded $successCount/${dockIconNames.size} icons for $normalizedPackId", 1f)
            // Partial success counts: one saved icon out of many still returns true and bumps
            // revision.
            val didDownloadOrCache = successCount > 0
            if (didDownloadOrCache) {
                revisionState.value += 1
            }
            didDownloadOrCache
        }
    }

    private suspend fun downloadIcon(
        iconName: String,
        packId: String,
        packDir: PlatformFile,
        extension: String
    ): Boolean {
        // The extension comes from the remote manifest, so the composed name is checked for
        // separators too.
        val fileName = "$iconName.$extension"
        if (!isSinglePathSegment(fileName)) {
            Log.w(TAG, "downloadIcon: Invalid icon file name '$fileName' for '$packId'")
            return false
        }
        val fileUrl = "${catalog.baseUrl}$packId/$fileName"

        // A thrown request error gives null and returns false without a log line; only a
        // non-success status is logged.
        val iconResponse = runCatching {
            httpClient.prepareGet { url(fileUrl) }.execute()
        }.getOrNull()

        if (iconResponse == null || !iconResponse.status.isSuccess()) {
            if (iconResponse != null) {
                Log.w(TAG, "downloadIcon: Missing icon ($iconName) from $fileUrl [${iconResponse.status}]")
            }
            return false
        }

        val iconFile = packDir.childFile(fileName, null, true)

        return runCatching {
            // The body is read inside use, so the stream closes even if reading or writing throws.
            iconFile.sink().buffered().asOutputStream().use { stream ->
                val iconBytes = iconResponse.body<ByteArray>()
                stream.write(iconBytes)
            }
            true
        }.onFailure {
            Log.w(TAG, "downloadIcon: Failed writing icon '$iconName' for '$packId'", it)
        }.getOrDefault(false)
    }

    private suspend fun fetchAndPersistPackManifest(packId: String, packDir: PlatformFile): DockThemeManifest? {
        // The URL is built from the current catalog's baseUrl, so it depends on what
        // refreshCatalog last loaded.
        val manifestUrl = "${catalog.baseUrl}$packId/$MANIFEST_FILENAME"
        val result = runCatching {
            val manifest: DockThemeManifest = httpClient.get {
                url(manifestUrl)
            }.body()
            val manifestFile = packDir.childFile(MANIFEST_FILENAME, null, true)
            // The file is written from the decoded object, so it holds the fields
            // DockThemeManifest keeps rather than the raw response.
            manifestFile writeString json.encodeToString(DockThemeManifest.serializer(), manifest)
            manifest
        }
        result.onSuccess { manifest ->
            manifestsByPack[packId] = manifest
            Log.d(TAG, "fetchAndPersistPackManifest: Saved $MANIFEST_FILENAME for '$packId' (extension='${manifest.extension}', tint=${manifest.tint})")
        }.onFailure {
            Log.w(TAG, "fetchAndPersistPackManifest: Failed for '$packId' from $manifestUrl", it)
        }
        return result.getOrNull()
    }

    /**
     * Returns null for the default pack, a DockId without an icon name, or a pack known to neither
     * the catalog nor the local manifests. The catalog's extension wins over the local one; e.g.
     * pack "neon", icon "phone", extension "PNG" gives baseUrl + "neon/phone.png".
     */
    fun getPackIconUrl(packId: String, id: DockId): String? {
        val normalizedPackId = normalizePackId(packId)
        if (normalizedPackId == DEFAULT_PACK_ID) return null

        val iconName = dockIconNames[id] ?: return null
        val extension = catalog.packs.find { it.id == normalizedPackId }?.extension
            ?: manifestsByPack[normalizedPackId]?.extension
            ?: return null
            
        return "${catalog.baseUrl}$normalizedPackId/$iconName.${extension.lowercase(Locale.ROOT)}"
    }

    /**
     * Resolves a saved icon file on disk without using the network or the manifest.
     */
    fun findPackIcon(packIdRaw: String, id: DockId): PlatformFile? {
        val normalizedPackId = normalizePackId(packIdRaw)
        if (normalizedPackId == DEFAULT_PACK_ID) return null
        if (!isSinglePathSegment(normalizedPackId)) return null

        val iconName = dockIconNames[id] ?: return null
        val packDir = (fileManager.dataDir / "dock_themes").childDir(normalizedPackId)
        if (!packDir.isDirectory()) return null

        // Every image extension is tried in the order FileType.IMAGE lists them and the first
        // existing file wins, so an icon saved under a different extension than the manifest's is
        // still found.
        return FileType.IMAGE.extensions
            .asSequence()
            .map { ext -> packDir / "$iconName.$ext" }
            .firstOrNull { it.exists() }
    }

    /**
     * The default pack and any pack with no known manifest count as tinted.
     */
    fun isPackTinted(packIdRaw: String): Boolean {
        val normalizedPackId = normalizePackId(packIdRaw)
        if (normalizedPackId == DEFAULT_PACK_ID) return true
        // Here the local manifest takes priority over the catalog, the reverse of getPackIconUrl.
        return manifestsByPack[normalizedPackId]?.tint 
            ?: catalog.packs.find { it.id == normalizedPackId }?.tint 
            ?: true
    }

    /**
     * "neon" passes; "", ".", "..", "a/b", "a\\b" and any name with a NUL character fail.
     */
    private fun isSinglePathSegment(name: String): Boolean =
        name.isNotEmpty() && name != "." && name != ".." &&
            !name.contains('/') && !name.contains('\\') && !name.contains('\u0000')

    /**
     * Packs are sorted by lowercased name, and the default option is appended after them rather
     * than sorted in.
     */
    private fun publishPackOptions(catalog: DockThemeCatalog) {
        packOptionsState.value = catalog.packs
            .sortedBy { it.name.lowercase(Locale.ROOT) }
            .map { DockThemePackOption(id = it.id, name = it.name) }
            .plus(listOf(DEFAULT_PACK_OPTION))
    }
}
