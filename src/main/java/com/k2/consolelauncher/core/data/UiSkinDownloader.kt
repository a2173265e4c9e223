package com.k2.consolelauncher.core.data

import android.util.Log

import com.k2.consolelauncher.core.domain.findOrCreateDirectory
import com.k2.consolelauncher.core.domain.createFile
import com.k2.consolelauncher.themes.data.UiSkinManifest
import com.k2.consolelauncher.themes.data.UiSkinRepository

import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.div
import io.github.vinceglb.filekit.exists
import io.github.vinceglb.filekit.isDirectory
import io.github.vinceglb.filekit.list
import io.github.vinceglb.filekit.name
import io.github.vinceglb.filekit.path
import io.github.vinceglb.filekit.readString
import io.github.vinceglb.filekit.sink
import io.github.vinceglb.filekit.writeString
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.isSuccess

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.io.asOutputStream
import kotlinx.io.buffered
import kotlinx.serialization.json.Json

import java.util.concurrent.ConcurrentHashMap

/**
 * Downloads and caches UI skin pack assets from the online catalog and
 * remembers the slot maps of packs already stored on disk.
 *
 * When [packId] normalizes to "", no assets are downloaded.
 *
 * Slot → filename resolution is intentionally flat:
 *   • Packs on disk      → look up [packSlotFiles] (loaded from disk at init or set
 *                          after download).
 *   • Catalog packs      → look up the slot in the in-memory [UiSkinRepository].
 * There is no inheritance chain.
 */
class UiSkinDownloader(
    private val httpClient: HttpClient,
    private val uiSkinsFolder: PlatformFile,
    private val catalog: UiSkinRepository,
    scope: CoroutineScope,
) {
    /**
     * Lenient parsing that ignores unknown keys lets pack.json files carrying extra or loosely
     * formatted fields still decode.
     */
    private val json = Json { ignoreUnknownKeys = true; isLenient = true }

    /** Slot → filename map per pack (loaded from disk / after download). */
    private val packSlotFiles = ConcurrentHashMap<String, Map<String, String>>()

    /** Per-pack tintStrength stored on disk, used as a fallback if the catalog has none. */
    private val packScales = ConcurrentHashMap<String, Float>()

    /** Per-pack label read from pack.json or taken from the catalog. */
    private val packLabels = ConcurrentHashMap<String, String>()

    private val _progressCount = MutableStateFlow(0)
    val progressCountFlow: StateFlow<Int> = _progressCount.asStateFlow()

    private val _currentPackId: MutableStateFlow<String?> = MutableStateFlow(null)
    val currentPackIdFlow: StateFlow<String?> = _currentPackId.asStateFlow()

    /**
     * Local packs load before the catalog refresh, so disk slot maps are available even if the
     * refresh is slow or fails.
     */
    init {
        scope.launch {
            loadLocalPacks()
            catalog.refreshIfNeeded()
            // Second increment, marking that the catalog refresh has also finished.
            _progressCount.update { it + 1 }
        }
    }

    /**
     * Downloads [url] to [destinationFolder]/[fileName].
     *
     * @return `true` on success, `false` if the server responded with a non-2xx status
     * or the download failed.
     */
    private suspend fun downloadFile(url: String, destinationFolder: PlatformFile, fileName: String): Boolean {
        // Rejects names that resolve to the folder itself or outside it, such as "../x" or an
        // absolute path, before any network or disk work happens.
        if (!isWithin(destinationFolder, fileName)) {
            Log.w("UiSkinDownloader", "downloadFile: Rejected file name '$fileName' for $url")
            return false
        }
        try {
            val response = httpClient.get(url)
            if (!response.status.isSuccess()) {
                Log.w("UiSkinDownloader", "downloadFile: HTTP ${response.status} for $url")
                return false
            }
            // The file is created only after a 2xx status, so a failed request never truncates an
            // asset already on disk.
            val fileToBeCreated = destinationFolder.createFile(fileName, null, overwrite = true)
            fileToBeCreated.sink().buffered().asOutputStream().use { stream ->
                val array = response.body<ByteArray>()
                stream.write(array)
            }
            return true
        } catch (t: Throwable) {
            Log.w("UiSkinDownloader", "downloadFile: Failed downloading $url", t)
        }
        return false
    }

    /** Returns `true` if [name] resolves to a path strictly inside [folder]. */
    private fun isWithin(folder: PlatformFile, name: String): Boolean = runCatching {
        val base = java.io.File(folder.path).canonicalFile
        val target = java.io.File(base, name).canonicalFile
        // Both paths are canonicalized first, so ".." segments and symlinks are resolved before
        // the prefix check. Path.startsWith compares whole segments, so "/a/bc" is not treated as
        // inside "/a/b".
        target != base && target.toPath().startsWith(base.toPath())
    }.getOrDefault(false)

    private suspend fun loadLocalPacks() {
        withContext(Dispatchers.IO) {
            if (!uiSkinsFolder.exists()) return@withContext
            uiSkinsFolder.list()
                .filter { it.isDirectory() }
                .forEach { dir ->
                    val manifestFile = dir / "pack.json"
                    // Folders without pack.json are skipped silently. A malformed one is logged
                    // and skipped without stopping the other packs.
                    if (!manifestFile.exists()) return@forEach
                    try {
                        val manifest = json.decodeFromString(UiSkinManifest.serializer(), manifestFile.readString())
                        packSlotFiles[dir.name] = manifest.slots
                        manifest.tintStrength?.let { packScales[dir.name] = it }
                        // The version string is stored in surfaceTintMode by ensurePackDownloaded,
                        // so the label map is filled from that field here.
                        manifest.surfaceTintMode?.let { packLabels[dir.name] = it }
                        Log.d("UiSkinDownloader", "loadLocalPacks: Loaded '${dir.name}' with ${manifest.slots.size} slots")
                    } catch (t: Throwable) {
                        Log.w("UiSkinDownloader", "loadLocalPacks: Failed reading pack.json for '${dir.name}'", t)
                    }
                }
        }
        // Incremented once after the scan, even when the folder is missing, so observers always
        // see the local load finish.
        _progressCount.update { it + 1 }
    }

    /**
     * Ensures all assets for [packId] are present on disk.
     *
     * - Empty after normalization → no-op, returns `true`.
     * - Catalog packs → writes a local pack.json built from the catalog, then
     *   downloads every file in the catalog slot map.
     *
     * @return `true` if all required assets are (or were downloaded) on disk; `false` on error.
     */
    suspend fun ensurePackDownloaded(
        packId: String,
        onProgress: ((filename: String, progress: Float) -> Unit)? = null,
    ): Boolean {
        val normalized = UiSkinRepository.normalizeText(packId)
        Log.d("UiSkinDownloader", "ensurePackDownloaded: packId='$packId', normalized='$normalized'")
        if (normalized.isEmpty()) {
            onProgress?.invoke("No UI skin selected", 1f)
            return true
        }

        // Exposed for the length of the download. The trailing finally clears it on true and
        // false results and when the work throws or is cancelled.
        _currentPackId.value = normalized

        return try { withContext(Dispatchers.IO) {
            val packDir = uiSkinsFolder.findOrCreateDirectory(normalized)

            // Catalog-backed pack: build a manifest from the catalog and download every slot.
            onProgress?.invoke("Downloading $normalized manifest...", 0f)
            val slots = catalog.getPackSlots(normalized)
            if (slots == null) {
                Log.w("UiSkinDownloader", "ensurePackDownloaded: '$normalized' not found in catalog")
                // Returning false here skips the pack.json write and the downloads, leaving the
                // directory created above empty.
                return@withContext false
            }
            val tintStrength = catalog.getPackScale(normalized)
            val version = catalog.getPackVersion(normalized)
            val manifest = UiSkinManifest(
                id = normalized,
                name = normalized,
                slots = slots,
                tintStrength = tintStrength,
                surfaceTintMode = version,
            )
            // The manifest is written before any asset downloads. A partly failed pack still
            // leaves a pack.json that loadLocalPacks will pick up on the next start.
            val packJsonFile = packDir.createFile("pack.json", null, overwrite = true)
            packJsonFile.writeString(json.encodeToString(UiSkinManifest.serializer(), manifest))
            // Slot maps are published here, before the files exist. resolveSlotFile checks file
            // existence itself, so a missing asset still yields null.
            packSlotFiles[normalized] = slots
            version?.let { packLabels[normalized] = it }
            Log.d("UiSkinDownloader", "ensurePackDownloaded: Built manifest for '$normalized' from catalog")

            // Clamped to at least 1 so the progress fraction never divides by zero. With 4 slots,
            // progress runs 0, 0.25, 0.5, 0.75 and ends at 1 after the loop.
            val total = maxOf(slots.size, 1)
            var allOk = true
            // Keeps going after a failed slot, so every file is attempted and the result reflects
            // all of them rather than only the first failure.
            slots.entries.forEachIndexed { i, (slotKey, filename) ->
                onProgress?.invoke("Downloading $slotKey...", i.toFloat() / total)
                val url = catalog.baseUrl + normalized + "/" + filename
                val ok = downloadFile(url, packDir, filename)
                if (!ok) {
                    Log.w("UiSkinDownloader", "ensurePackDownloaded: Failed to download slot '$slotKey' ($filename)")
                    allOk = false
                }
            }
            onProgress?.invoke("Downloaded UI skin: $normalized", 1f)
            // The counter is bumped only on full success, so collectors are not told to reload
            // after a partial download.
            if (allOk) _progressCount.update { it + 1 }
            allOk
        } } finally { _currentPackId.value = null }
    }

    // ─── Slot → on-disk file resolution ───────────────────────────────────────

    /**
     * Returns the on-disk [File] for [slot] in [packId], or `null` if not present.
     *
     * Resolves the slot→filename mapping from (in order):
     *   1. The [packSlotFiles] map (populated from disk or after download).
     *   2. The in-memory [UiSkinRepository] catalog.
     */
    fun resolveSlotFile(packId: String, slot: UiSkinSlot): java.io.File? {
        val normalized = UiSkinRepository.normalizeText(packId)
        if (normalized.isEmpty()) return null

        // Disk or downloaded slot maps take precedence over the catalog, so an on-disk pack keeps
        // the filenames it was stored with.
        val filename = packSlotFiles[normalized]?.get(slot.key)
            ?: catalog.getPackSlot(normalized, slot.key)
            ?: return null

        val packDir = uiSkinsFolder / normalized
        // Filenames come from a manifest or the catalog, so the same containment check applies
        // before the path is built.
        if (!isWithin(packDir, filename)) return null
        val file = packDir / filename
        return if (file.exists()) java.io.File(file.path) else null
    }

    // ─── Scale resolution ─────────────────────────────────────────────────────

    /**
     * Returns the scale for [packId], or `null` when no scale is known.
     *
     * Resolution order:
     *   1. In-memory catalog.
     *   2. On-disk value from pack.json.
     */
    fun getPackScale(packId: String): Float? {
        val normalized = UiSkinRepository.normalizeText(packId)
        if (normalized.isEmpty()) return null
        // The catalog wins over pack.json, so a refreshed catalog value replaces a stale one
        // stored on disk.
        return catalog.getPackScale(normalized) ?: packScales[normalized]
    }

}
