/*
 * Downloads dock icon theme packs into per-pack subfolders of dockThemesFolder and answers which
 * icon file, tint and adaptive setting apply to a pack. An in-memory manifest map is filled from
 * each folder's pack.json at startup and again whenever a pack is built from the catalog. tint and
 * adaptive queries read this map first and fall back to the catalog. ensurePackDownloaded
 * refreshes the catalog, writes pack.json, then fetches every dock icon in parallel.
 * observableUpdates increments after the startup load and after each pack that ends up with at
 * least one icon, so observers know to query again.
 */
package com.k2.consolelauncher.core.data

import com.k2.consolelauncher.core.domain.createFile
import com.k2.consolelauncher.core.domain.findOrCreateDirectory
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.DockId
import com.k2.consolelauncher.core.model.FileType
import com.k2.consolelauncher.core.model.dockNames
import com.k2.consolelauncher.themes.data.DockThemeRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import io.ktor.client.HttpClient
import io.github.vinceglb.filekit.PlatformFile
import com.k2.consolelauncher.core.model.LogCategory
import io.github.vinceglb.filekit.exists
import io.github.vinceglb.filekit.isDirectory
import io.github.vinceglb.filekit.list
import io.github.vinceglb.filekit.name
import io.github.vinceglb.filekit.readString
import io.github.vinceglb.filekit.resolve
import io.github.vinceglb.filekit.writeString

/**
 * Downloads dock icon theme packs on demand.
 *
 * - Writes pack.json from the catalog entry, then downloads each icon file in parallel.
 *
 * Remote layout:
 * ```
 * {base}/pack-name/{iconName}.{ext}
 * ```
 */
class DockThemeDownloader(

    private val httpClient: HttpClient,
    private val dockThemesFolder: PlatformFile,
    private val catalog: DockThemeRepository,
    scope: CoroutineScope,
) {
    /**
     * ignoreUnknownKeys lets a pack.json with extra fields still decode instead of failing in
     * loadManifestsFromFolder.
     */
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * Startup loading keys entries by folder name, while catalog builds key them by normalized id;
     * these match because pack folders are created under the normalized id. A concurrent map is
     * used because the startup load and downloads on IO threads can write at the same time.
     */
    private val manifests: MutableMap<String, DockThemeManifest> = ConcurrentHashMap()
    /**
     * The number itself carries no meaning; only the change signals that manifests or icons may
     * differ.
     */
    private val updateCounter = MutableStateFlow(0)
    val observableUpdates: StateFlow<Int> = updateCounter.asStateFlow()


    /**
     * The work is launched rather than awaited, so queries made before it finishes see an empty
     * manifest map and are answered from the catalog.
     */
    init {
        scope.launch {
            loadLocalManifests()
            catalog.refreshIfNeeded()
        }
    }

    /**
     * Ensure [packName] is downloaded and available locally.
     *
     * @param packName Raw or normalized pack identifier.
     * @param onProgress Optional progress callback (message, 0..1).
     * @return true when pack is available and ready.
     */
    suspend fun ensurePackDownloaded(
        packName: String,
        onProgress: ((String, Float) -> Unit)? = null,
    ): Boolean {
        // Normalizing first means raw variants of the two built-in ids also skip the download.
        val normalizedName = DockThemeRepository.sanitizePackId(packName)

        ClLog.debug(LogCategory.Storage, TAG, "ensurePackDownloaded: requested='$packName', normalized='$normalizedName'")

        // These two ids never touch the network and always report success.
        if (normalizedName == "default" ||
            normalizedName == "colour-tiles"
        ) {
            ClLog.debug(LogCategory.Storage, TAG, "ensurePackDownloaded: Built-in pack selected, no download required")
            onProgress?.invoke("Using default dock icons", 1f)
            return true
        }

        // Refreshing here means getPackExtension below sees the current catalog.
        catalog.refreshIfNeeded()

        return withContext(Dispatchers.IO) {
            // The folder is created before the catalog is checked.
            val packFolder = dockThemesFolder.findOrCreateDirectory(normalizedName)

            // One step for the manifest plus one per dock icon: with 10 dock names this gives 11,
            // so finishing the manifest reports 1/11.
            val totalSteps = (dockNames.size + 1).toFloat()

            onProgress?.invoke("Downloading $normalizedName manifest...", 0f)
            val manifest = buildManifestFromCatalog(normalizedName, packFolder)
            // A pack missing from the catalog returns false before any icon is requested.
            if (manifest == null) return@withContext false

            onProgress?.invoke("Downloading $normalizedName icons...", 1f / totalSteps)

            val (success, failed) = downloadAllIcons(normalizedName, packFolder, manifest, onProgress, totalSteps)

            ClLog.debug(LogCategory.Storage, TAG, "ensurePackDownloaded: Completed '$normalizedName' with success=$success, failed=$failed")
            onProgress?.invoke("Downloaded $success/${dockNames.size} icons for $normalizedName", 1f)

            // Any single icon counts as available, so a partial pack is accepted; its missing
            // slots make findIconFile return null.
            val available = success > 0
            if (available) updateCounter.update { it + 1 }
            available
        }
    }

    /**
     * Find a downloaded icon file for [packName] and [slotId].
     */
    fun findIconFile(packName: String, slotId: DockId): PlatformFile? {
        val normalized = DockThemeRepository.sanitizePackId(packName)
        // Built-in packs have no files on disk, so null is returned for every slot.
        if (normalized == "default" ||
            normalized == "colour-tiles"
        ) return null

        // Slots without a name in dockNames have no icon file.
        val iconName = dockNames[slotId] ?: return null
        // This lookup creates the pack folder if it does not exist yet.
        val packFolder = dockThemesFolder.findOrCreateDirectory(normalized)
        val imageFormats = FileType.IMAGE
        if (!packFolder.isDirectory()) return null

        // It ignores the manifest's extension and tries each image extension in FileType.IMAGE
        // order; if two formats exist, the earlier one in that list is returned.
        return imageFormats.extensions.firstNotNullOfOrNull { ext ->
            packFolder.resolve("$iconName.$ext").takeIf { it.exists() }
        }
    }

    /** Local manifest first, then the catalog; colour-tiles is never tinted. */
    fun isTinted(packName: String): Boolean {
        val normalized = DockThemeRepository.sanitizePackId(packName)
        if (normalized == "colour-tiles") return false

        // "default" never reads the manifest map and is always answered by the catalog.
        if (normalized != "default") {
            val manifest = manifests[normalized]
            if (manifest != null) return manifest.tint
        }

        // The catalog receives the raw name, not the normalized one.
        return catalog.isPackSelectable(packName)
    }

    /** Local manifest first, then the catalog; colour-tiles is always adaptive. */
    fun isAdaptive(packName: String): Boolean {
        val normalized = DockThemeRepository.sanitizePackId(packName)
        if (normalized == "colour-tiles") return true

        if (normalized != "default") {
            val manifest = manifests[normalized]
            if (manifest != null) return manifest.transparentBackground
        }

        return catalog.isPackRecolourable(packName)
    }

    // region Private helpers

    private suspend fun buildManifestFromCatalog(
        packName: String,
        packFolder: PlatformFile,
    ): DockThemeManifest? {
        // A null extension is the only signal that the catalog has no entry for this pack.
        val ext = catalog.getPackExtension(packName)
        if (ext == null) {
            ClLog.warn(LogCategory.Storage, TAG, "buildManifestFromCatalog: '$packName' not found in catalog")
            return null
        }
        val tint = catalog.isPackSelectable(packName)
        val recolourable = catalog.isPackRecolourable(packName)
        // The manifest is derived entirely from catalog flags; nothing is downloaded for it.
        val synthetic = DockThemeManifest(extension = ext, tint = tint, transparentBackground = recolourable)
        val manifestFile = packFolder.createFile("pack.json", null, overwrite = false)
        manifestFile.writeString(json.encodeToString(DockThemeManifest.serializer(), synthetic))
        // Caching immediately lets isTinted and isAdaptive use the new values before the next
        // startup load.
        manifests[packName] = synthetic
        ClLog.debug(LogCategory.Storage, TAG, "buildManifestFromCatalog: Built manifest for '$packName' from catalog (extension='${ext}', tint=$tint)")
        return synthetic
    }

    private suspend fun downloadIcon(
        iconName: String,
        remotePackName: String,
        packFolder: PlatformFile,
        extension: String,
    ): Boolean {
        // Parts are joined with no separator added before the pack name, so baseUrl must already
        // end with a slash; for example pack "neon", icon "phone" and extension "png" give
        // {baseUrl}neon/phone.png.
        val url = catalog.baseUrl + remotePackName + "/" + iconName + "." + extension
        // A non-null result from the downloader counts as success.
        return PackFileDownloader.download(
            client = httpClient,
            url = url,
            dir = packFolder,
            name = iconName + "." + extension,
            tag = TAG,
        ) != null
    }

    private suspend fun loadLocalManifests() {
        withContext(Dispatchers.IO) { loadManifestsFromFolder() }
        // The counter increments even when the folder is missing or empty.
        updateCounter.update { it + 1 }
    }

    private suspend fun loadManifestsFromFolder() {
        // A missing themes folder leaves the map empty rather than failing.
        if (!dockThemesFolder.exists()) return

        val packFolders = dockThemesFolder.list().filter { it.isDirectory() }

        packFolders.forEach { folder ->
            val manifestFile = folder.resolve("pack.json")
            if (manifestFile.exists()) {
                // Each folder is wrapped on its own, so an unreadable or malformed pack.json is
                // logged and the remaining folders still load.
                runCatching {
                    val jsonString = manifestFile.readString()
                    val manifest = json.decodeFromString(DockThemeManifest.serializer(), jsonString)
                    manifests[folder.name] = manifest
                    ClLog.debug(LogCategory.Storage, TAG, "loadLocalManifests: Loaded local manifest for '${folder.name}' (extension='${manifest.extension}', tint=${manifest.tint})")
                }.onFailure { ex ->
                    ClLog.warn(LogCategory.Storage, TAG, "loadLocalManifests: Failed reading local pack.json for '${folder.name}'", ex)
                }
            }
        }
    }

    /**
     * coroutineScope waits for every child; if one throws, its siblings are cancelled and the
     * exception propagates to ensurePackDownloaded.
     */
    private suspend fun downloadAllIcons(
        packName: String,
        packFolder: PlatformFile,
        manifest: DockThemeManifest,
        onProgress: ((String, Float) -> Unit)?,
        totalSteps: Float,
    ): Pair<Int, Int> = coroutineScope {
        ClLog.debug(LogCategory.Storage, TAG, "downloadAllIcons: Starting ${dockNames.size} parallel downloads for '$packName'")

        // An atomic counter is used because completions arrive concurrently and in any order, not
        // in launch order.
        val progress = AtomicInteger(0)

        val deferreds = dockNames.values.map { iconName ->
            async {
                // Lowercasing means a catalog extension "PNG" requests and saves "png" files.
                val ext = manifest.extension.lowercase()
                val downloaded = downloadIcon(
                    iconName = iconName,
                    remotePackName = packName,
                    packFolder = packFolder,
                    extension = ext,
                )

                // The +1 accounts for the manifest step: with 10 icons the first completion
                // reports 2/11 and the last 11/11. onProgress is called from parallel children, so
                // the callback must tolerate concurrent calls.
                val completed = progress.incrementAndGet()
                onProgress?.invoke(
                    "Downloading $packName icons...",
                    (completed + 1) / totalSteps,
                )
                downloaded
            }
        }

        val results = deferreds.awaitAll()
        val successCount = results.count { it }

        // The failure count is whatever did not succeed, so success plus failed always equals the
        // number of dock names.
        Pair(successCount, results.size - successCount)
    }

    private companion object {
        private const val TAG = "DockThemeDownloader"
    }

    // endregion
}
