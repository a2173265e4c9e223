/*
 * Looks up startup video packs in a catalog, downloads each pack's video into its own folder, and
 * hands the chosen file to a callback. Creating the object starts a catalog refresh in the
 * background on the given scope. ensurePackDownloaded refreshes the catalog, gets the pack's URL
 * and filename, and saves the file under startupVideosFolder/packName/filename. applyPack later
 * finds that same path and passes the file to onApplyVideo, so a pack must be downloaded before it
 * is applied. The name "none" skips both steps: applyPack applies null and ensurePackDownloaded
 * reports success without any network work.
 */
package com.k2.consolelauncher.core.data

import com.k2.consolelauncher.core.domain.findOrCreateDirectory
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.themes.data.StartupVideoRepository
import io.ktor.client.HttpClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import io.github.vinceglb.filekit.PlatformFile
import com.k2.consolelauncher.core.model.LogCategory
import io.github.vinceglb.filekit.exists
import io.github.vinceglb.filekit.resolve
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class StartupVideoDownloader(
    private val httpClient: HttpClient,
    private val startupVideosFolder: PlatformFile,
    private val catalog: StartupVideoRepository,
    private val onApplyVideo: (suspend (PlatformFile?) -> Unit),
    scope: CoroutineScope,
) {

    /**
     * The refresh is not awaited, so construction returns at once; ensurePackDownloaded calls
     * refreshIfNeeded itself instead of relying on this one having finished.
     */
    init {
        // Refresh the catalog in the background
        scope.launch { catalog.refreshIfNeeded() }
    }

    // Applies the already downloaded video of a pack; "none" clears the startup video
    suspend fun applyPack(packName: String) {
        if (packName == "none") {
            onApplyVideo(null)
            return
        }
        // The file is expected at startupVideosFolder/packName/filename, where
        // ensurePackDownloaded saves it; if it is absent, nothing is applied and only a warning is
        // logged.
        val filename = catalog.getPackFolder(packName)
        if (filename == null) {
            ClLog.warn(LogCategory.Video, "StartupVideoDownloader", "applyPack: No filename in catalog for '$packName'")
            return
        }
        // findOrCreateDirectory means that applying a pack which was never downloaded still leaves
        // its empty folder behind.
        val packFolder = startupVideosFolder.findOrCreateDirectory(packName)
        val videoFile = packFolder.resolve(filename)
        if (!videoFile.exists()) {
            ClLog.warn(LogCategory.Video, "StartupVideoDownloader", "applyPack: Video file not found for '$packName'")
            return
        }
        onApplyVideo(videoFile)
        ClLog.debug(LogCategory.Video, "StartupVideoDownloader", "applyPack: Applied startup video pack '$packName'")
    }

    // Downloads the pack's video into its folder; "none" needs no download
    suspend fun ensurePackDownloaded(packName: String, onProgress: ((String, Float) -> Unit)?): Boolean {
        if (packName == "none") {
            onProgress?.invoke("Using no startup video", 1.0f)
            return true
        }
        // This refresh is awaited, unlike the one in init, so the lookups below see the refreshed
        // catalog whenever a refresh was needed.
        catalog.refreshIfNeeded()
        return withContext(Dispatchers.Default) {
            val videoUrl = catalog.getPackFolderPath(packName)
            val filename = catalog.getPackFolder(packName)
            // If either value is missing, the call returns false but still reports progress 1.0,
            // so a caller's progress bar completes even on failure.
            if (videoUrl == null || filename == null) {
                ClLog.warn(LogCategory.Video, "StartupVideoDownloader", "ensurePackDownloaded: No downloadable file for '$packName' (link-only or not found)")
                onProgress?.invoke("No downloadable file for $packName", 1.0f)
                return@withContext false
            }
            val targetDir = startupVideosFolder.findOrCreateDirectory(packName)

            // Progress goes straight from 0.2 to 1.0, because the download reports no fractions of
            // its own here.
            onProgress?.invoke("Downloading $packName video...", 0.2f)
            val file = PackFileDownloader.download(httpClient, videoUrl, targetDir, filename, "StartupVideoDownloader")

            if (file != null) {
                ClLog.debug(LogCategory.Video, "StartupVideoDownloader", "ensurePackDownloaded: Successfully downloaded '$packName'")
                onProgress?.invoke("Downloaded video for $packName", 1.0f)
            } else {
                ClLog.warn(LogCategory.Video, "StartupVideoDownloader", "ensurePackDownloaded: Failed to download video from $videoUrl")
                onProgress?.invoke("Failed to download video for $packName", 1.0f)
                return@withContext false
            }
            return@withContext true
        }
    }

}
