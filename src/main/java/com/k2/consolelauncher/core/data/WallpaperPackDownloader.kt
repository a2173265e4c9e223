/*
 * Fetches the image files a remote catalog lists for a named pack, saves each one to a temporary
 * file and hands it to caller-supplied callbacks that install it on a launcher screen or as the
 * background. All three public entry points follow one path. They await catalog.refreshIfNeeded(),
 * look the pack up in catalog.details and pick entries. They then mark the pack busy, download on
 * Dispatchers.IO through downloadToTemp, pass the file to a callback and delete it. Slot keys are
 * resolved through the companion's targetsByName table, while the key "background" goes to the
 * optional background callback. Observers can watch busyPackReader to see which pack names are in
 * progress.
 */
package com.k2.consolelauncher.core.data

import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.ScreenWallpaperTarget
import com.k2.consolelauncher.themes.data.WallpaperPackEntry
import com.k2.consolelauncher.themes.data.WallpaperPackRepository
import com.k2.consolelauncher.themes.data.sanitizeFileName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.ktor.client.HttpClient
import io.github.vinceglb.filekit.PlatformFile
import com.k2.consolelauncher.core.model.LogCategory
import com.k2.consolelauncher.core.domain.safeDelete

/**
 * Downloads wallpapers from a remote pack catalog and applies them to screen targets.
 *
 * Entries in the "background" slot of the catalog are handed to [onApplyBackground],
 * or can be applied one at a time with applySingleBackground().
 */
class WallpaperPackDownloader(
    private val httpClient: HttpClient,
    private val tempFolder: PlatformFile,
    private val catalog: WallpaperPackRepository,
    private val onApplyWallpaper: suspend (ScreenWallpaperTarget, PlatformFile) -> Unit,
    private val onApplyBackground: (suspend (PlatformFile) -> Unit)? = null,
    scope: CoroutineScope,
) {
    /**
     * Holds the names of packs with a download in progress; a name is added before the IO work
     * starts and removed in a finally block, so it clears on success, failure or cancellation.
     */
    private val busyPacks = MutableStateFlow<Set<String>>(emptySet())
    /**
     * Read-only view of busyPacks, so callers can observe it but cannot change it.
     */
    val busyPackReader = busyPacks.asStateFlow()

    /**
     * Starts a catalog refresh in the background at construction, on the scope the caller owns;
     * every public method still awaits refreshIfNeeded() itself before reading details.
     */
    init {
        scope.launch { catalog.refreshIfNeeded() }
    }

    /**
     * Downloads all entries for [packName] and applies them to the appropriate slots.
     * Returns true if any entries were applied successfully, or if the pack has
     * nothing to apply.
     */
    suspend fun applyAll(packName: String, onProgress: ((String, Float) -> Unit)? = null): Boolean {
        catalog.refreshIfNeeded()
        val pack = catalog.details[packName] ?: run {
            ClLog.warn(LogCategory.Storage, "WallpaperPackDownloader",
                "applyAll: Pack '$packName' not found in catalog")
            return false
        }

        // Keeps only entries whose slotKey has a screen target in targetsByName or is the literal
        // "background"; other slots are dropped before any download.
        val applicableEntries = pack.entries.filter { entry ->
            entry.slotKey in targetsByName || entry.slotKey == "background"
        }

        // A pack with nothing applicable counts as success, and the busy flag is never set for it.
        if (applicableEntries.isEmpty()) return true

        busyPacks.value = busyPacks.value + packName
        try {
            return withContext(Dispatchers.IO) {
                onProgress?.invoke("Applying ${pack.name} wallpapers...", 0f)
                // The progress fraction is based on applicable entries only, so with 4 entries the
                // reports are 0, then 0.25, 0.5, 0.75 and 1.0.
                val total = applicableEntries.size.toFloat()
                var applied = 0
                applicableEntries.forEachIndexed { index, entry ->
                    val temp = downloadToTemp(packName, entry)
                    // A failed download (null) still advances progress for this index, so the bar
                    // reaches 1.0 even when some files fail.
                    if (temp != null) {
                        try {
                            if (entry.slotKey == "background") {
                                onApplyBackground?.invoke(temp)
                                applied++
                                ClLog.debug(LogCategory.Storage, "WallpaperPackDownloader",
                                    "applyAll: Applied '${entry.localFilename}' to background")
                            } else {
                                // Unknown slots are skipped without reporting progress
                                val target = targetsByName[entry.slotKey] ?: return@forEachIndexed
                                onApplyWallpaper(target, temp)
                                applied++
                                ClLog.debug(LogCategory.Storage, "WallpaperPackDownloader",
                                    "applyAll: Applied '${entry.localFilename}' to ${target.name}")
                            }
                        } finally {
                            // The temp file is removed whether or not the callback throws; an
                            // exception from the callback still escapes applyAll after cleanup.
                            safeDelete(temp)
                        }
                    }
                    onProgress?.invoke("Applying ${pack.name} wallpapers...", (index + 1) / total)
                }
                ClLog.debug(LogCategory.Storage, "WallpaperPackDownloader",
                    "applyAll: '$packName' done — $applied/${applicableEntries.size} applied")
                // With 3 entries of which 1 downloads, applied is 1 and the result is true; only
                // when every entry fails is the result false.
                applied > 0
            }
        } finally {
            busyPacks.value = busyPacks.value - packName
        }
    }

    /**
     * Downloads and applies a single entry to a specific screen target.
     * Returns true on success.
     */
    suspend fun applySingleEntry(packName: String, slotKey: String, target: ScreenWallpaperTarget): Boolean {
        // No progress callback is wired up for single downloads
        val onProgress: ((String, Float) -> Unit)? = null
        catalog.refreshIfNeeded()
        val pack = catalog.details[packName] ?: run {
            ClLog.warn(LogCategory.Storage, "WallpaperPackDownloader",
                "applySingleEntry: Pack '$packName' not found in catalog")
            return false
        }
        // Only the first entry with a matching slotKey is used if a pack lists the same slot
        // twice.
        val entry = pack.entries.firstOrNull { it.slotKey == slotKey } ?: run {
            ClLog.warn(LogCategory.Storage, "WallpaperPackDownloader",
                "applySingleEntry: Slot '$slotKey' not found in '$packName'")
            return false
        }

        busyPacks.value = busyPacks.value + packName
        try {
            return withContext(Dispatchers.IO) {
                onProgress?.invoke("Downloading wallpaper...", 0f)
                // A failed download returns false from the IO block, and the outer finally still
                // clears the busy flag.
                val temp = downloadToTemp(packName, entry) ?: return@withContext false
                try {
                    onApplyWallpaper(target, temp)
                    ClLog.debug(LogCategory.Storage, "WallpaperPackDownloader",
                        "applySingleEntry: Applied '$slotKey' from '$packName' to ${target.name}")
                } finally {
                    safeDelete(temp)
                }
                // Reached only if the download and the callback both finished without throwing.
                true
            }
        } finally {
            busyPacks.value = busyPacks.value - packName
        }
    }

    /**
     * Downloads a single entry and applies it as the background wallpaper.
     * Returns true on success.
     */
    suspend fun applySingleBackground(packName: String, slotKey: String): Boolean {
        // Checked before the catalog refresh, so a missing handler fails fast with no network
        // work.
        val handler = onApplyBackground ?: run {
            ClLog.warn(LogCategory.Storage, "WallpaperPackDownloader",
                "applySingleBackground: no onApplyBackground handler configured")
            return false
        }
        // No progress callback is wired up for single downloads
        val onProgress: ((String, Float) -> Unit)? = null
        catalog.refreshIfNeeded()
        val pack = catalog.details[packName] ?: run {
            ClLog.warn(LogCategory.Storage, "WallpaperPackDownloader",
                "applySingleBackground: Pack '$packName' not found in catalog")
            return false
        }
        val entry = pack.entries.firstOrNull { it.slotKey == slotKey } ?: run {
            ClLog.warn(LogCategory.Storage, "WallpaperPackDownloader",
                "applySingleBackground: Slot '$slotKey' not found in '$packName'")
            return false
        }

        busyPacks.value = busyPacks.value + packName
        try {
            return withContext(Dispatchers.IO) {
                onProgress?.invoke("Downloading wallpaper...", 0f)
                val temp = downloadToTemp(packName, entry) ?: return@withContext false
                try {
                    handler(temp)
                    ClLog.debug(LogCategory.Storage, "WallpaperPackDownloader",
                        "applySingleBackground: Applied '$slotKey' from '$packName' to background")
                } finally {
                    safeDelete(temp)
                }
                true
            }
        } finally {
            busyPacks.value = busyPacks.value - packName
        }
    }

    private suspend fun downloadToTemp(packName: String, entry: WallpaperPackEntry): PlatformFile? {
        // Slashes in the pack name become underscores before sanitizing. When sanitizeFileName
        // returns null, the fallback "pack" (or "slot" below) keeps the name usable.
        val safePackName = sanitizeFileName(packName.replace('/', '_')) ?: "pack"
        val safeSlugKey = sanitizeFileName(entry.slotKey) ?: "slot"
        // Unlike pack and slot, a filename that fails sanitizing has no fallback and aborts this
        // entry.
        val safeFilename = sanitizeFileName(entry.localFilename)
        if (safeFilename == null) {
            ClLog.warn(LogCategory.Storage, "WallpaperPackDownloader",
                "downloadToTemp: Unsafe local filename '${entry.localFilename}' for '$packName'")
            return null
        }
        // Pack and slot are part of the name so two entries sharing a filename do not overwrite
        // each other in tempFolder. For example, "a/b", "folder" and "x.png" give
        // "wp_a_b_folder_x.png", provided sanitizing leaves them unchanged.
        val tagName = "wp_${safePackName}_${safeSlugKey}_$safeFilename"
        // A null result from the downloader is returned as is, and every caller treats it as a
        // failed entry.
        return PackFileDownloader.download(
            client = httpClient,
            url = entry.sourceUrl,
            dir = tempFolder,
            name = tagName,
            tag = "WallpaperPackDownloader",
        )
    }

    companion object {
        /**
         * The four screen targets in a fixed order; the background is not among them.
         */
        val targets: List<ScreenWallpaperTarget> = listOf(
            ScreenWallpaperTarget.MainScreen,
            ScreenWallpaperTarget.AppDrawer,
            ScreenWallpaperTarget.Folder,
            ScreenWallpaperTarget.InfoScreen,
        )

        /**
         * Maps catalog slot keys to screen targets for applyAll's filter and lookup; keys must
         * match the catalog's slotKey strings exactly.
         */
        internal val targetsByName: Map<String, ScreenWallpaperTarget> = mapOf(
            "main_screen"   to ScreenWallpaperTarget.MainScreen,
            "app_drawer"    to ScreenWallpaperTarget.AppDrawer,
            "folder"        to ScreenWallpaperTarget.Folder,
            "info_screen"   to ScreenWallpaperTarget.InfoScreen,
        )
    }
}
