/*
 * Moves the contents of the public folder between the app's own public root and a "public" folder
 * under the first external media directory, in either direction, and can reload the assets read
 * from it. Export and import both resolve the external root, empty the destination, copy the tree
 * through copyDirectory, then point fileManager.baseFolder at the destination, call
 * ensureDefaultFolders and set useExternalPublicFolder in settings. copyDirectory first flattens
 * the source into entries with relative path segments, then creates the directories and copies the
 * files one by one, reporting progress through a callback. refreshCaches reloads images,
 * wallpapers, music and the profile picture in a fixed order.
 */
package com.k2.consolelauncher.core.data

import android.content.Context
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.domain.CustomImageCache
import com.k2.consolelauncher.core.domain.createChildFile
import com.k2.consolelauncher.core.domain.deleteIfSafe
import com.k2.consolelauncher.core.domain.findOrCreateDirectory
import com.k2.consolelauncher.core.domain.safeDelete
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.LogLevel
import io.github.vinceglb.filekit.PlatformFile
import com.k2.consolelauncher.core.model.LogCategory
import io.github.vinceglb.filekit.copyTo
import io.github.vinceglb.filekit.exists
import io.github.vinceglb.filekit.isDirectory
import io.github.vinceglb.filekit.list
import io.github.vinceglb.filekit.name

class PublicStorageManager(
    private val context: Context,
    private val fileManager: FileManager,
    private val settingsRepository: SettingsRepository,
    private val customImageCache: CustomImageCache,
    private val backgroundManager: BackgroundManager,
    private val profilePictureManager: ProfilePictureManager
) {
    /**
     * Progress event passed to callers; progress is NaN while preparing and a 0..1 fraction during
     * the copy.
     */
    data class MigrationProgress(val message: String, val progress: Float)

    suspend fun exportPublicFolder(onProgress: (MigrationProgress) -> Unit) {
        /**
         * Throws IllegalStateException when the device reports no external media directory.
         */
        val externalMediaRoot = getExternalMediaDirectory() ?: error("External media directory unavailable")
        val sourceRoot = fileManager.publicRoot
        val destinationRoot = externalMediaRoot.findOrCreateDirectory("public")

        onProgress(MigrationProgress("Preparing export...", Float.NaN))
        destinationRoot.deleteIfSafe()

        // Clear external folder contents safely (preserve the folder itself)
        clearDirectory(destinationRoot)

        /**
         * Copy failures on single files are logged and skipped, so the settings flag and base
         * folder below still switch even after a partial copy.
         */
        copyDirectory(sourceRoot, destinationRoot, onProgress)
        /**
         * Settings are updated before baseFolder is reassigned, the reverse of the import order.
         */
        settingsRepository.updateIntegrations { it.copy(useExternalPublicFolder = true) }
        fileManager.baseFolder = destinationRoot
        fileManager.ensureDefaultFolders()
    }

    suspend fun importPublicFolder(onProgress: (MigrationProgress) -> Unit) {
        val externalMediaRoot = getExternalMediaDirectory() ?: error("External media directory unavailable")
        val sourceRoot = externalMediaRoot.findOrCreateDirectory("public")
        // Any error here or later propagates to the caller, leaving the destination possibly
        // cleared but only partly filled.
        if (!sourceRoot.exists()) error("External public folder missing")

        val destinationRoot = fileManager.publicRoot

        onProgress(MigrationProgress("Preparing import...", Float.NaN))

        // The internal root is emptied before copying, so files present only there are lost.
        clearDirectory(destinationRoot)
        copyDirectory(sourceRoot, destinationRoot, onProgress)

        fileManager.baseFolder = destinationRoot
        fileManager.ensureDefaultFolders()
        settingsRepository.updateIntegrations { it.copy(useExternalPublicFolder = false) }
    }

    /**
     * Depth-first: a subdirectory is emptied before safeDelete is called on it, and the directory
     * passed in is never deleted; if listing fails, that level is left untouched.
     */
    private suspend fun clearDirectory(directory: PlatformFile) {
        val children = try {
            directory.list()
        } catch (e: Exception) {
            return
        }
        children.forEach { child ->
            if (child.isDirectory()) clearDirectory(child)
            safeDelete(child)
        }
        // Keep the directory itself.
    }

    private suspend fun copyDirectory(
        source: PlatformFile,
        destination: PlatformFile,
        onProgress: (MigrationProgress) -> Unit
    ) {
        val entries = mutableListOf<CopyEntry>()
        collectEntries(source, emptyList(), entries)
        // Counts files only; coerceAtLeast(1) keeps the division below from being by zero, e.g. an
        // empty tree gives fileCount 1 and just the final done event.
        val fileCount = entries.count { !it.isDirectory }.coerceAtLeast(1)

        // Create all directories before copying files
        entries.filter { it.isDirectory }.forEach { entry ->
            entry.relativeSegments.fold(destination) { acc, segment ->
                acc.findOrCreateDirectory(segment)
            }.deleteIfSafe()
        }

        // Counts successful copies only, so with 4 files and one failure the last per-file event
        // reports 3 of 4 and 0.75.
        var processed = 0
        entries.filter { !it.isDirectory }.forEach { entry ->
            val parentSegments = entry.relativeSegments.dropLast(1)
            // Relative segments always end with the entry's own name, so this only fails on an
            // empty list.
            val fileName = entry.relativeSegments.lastOrNull() ?: error("Missing file name")
            val destinationDir = parentSegments.fold(destination) { acc, segment ->
                acc.findOrCreateDirectory(segment).apply { deleteIfSafe() }
            }
            val destinationFile = createChildFile(fileName, null, destinationDir)
            try {
                entry.file.copyTo(destinationFile)
                processed++
            } catch (e: Exception) {
                // Best-effort copy to avoid aborting whole transfer on one file.
                ClLog.warn(LogCategory.Storage, "PublicStorageManager", "copyDirectory: failed to copy ${entry.file.name}", e)
            }
            // Sent after every file, whether its copy succeeded or failed.
            onProgress(
                MigrationProgress(
                    message = context.getString(R.string.cd_progress_item, processed, fileCount),
                    progress = processed.toFloat() / fileCount.toFloat()
                )
            )
        }

        // Always reports completion at 1, even when some files failed to copy.
        onProgress(MigrationProgress(context.getString(R.string.cd_progress_done), 1f))
    }

    /**
     * Walks the tree in pre-order, adding each directory before its children, so every directory
     * appears in the list ahead of anything inside it.
     */
    private fun collectEntries(
        directory: PlatformFile,
        parentSegments: List<String>,
        out: MutableList<CopyEntry>
    ) {
        val children = try {
            directory.list()
        } catch (e: Exception) {
            // A folder that cannot be listed is skipped with its whole subtree, without logging.
            return
        }
        children.forEach { child ->
            val segments = parentSegments + child.name
            val isDirectory = child.isDirectory()
            out += CopyEntry(child, segments, isDirectory)
            if (isDirectory) {
                collectEntries(child, segments, out)
            }
        }
    }

    /**
     * Loads run in sequence; the first exception stops the remaining loads, is logged as an error
     * and is rethrown to the caller.
     */
    suspend fun refreshCaches() {
        val logCategory = LogCategory.Storage
        ClLog.debug(logCategory, "PublicStorageManager", "refreshCaches: start")
        try {
            ClLog.debug(logCategory, "PublicStorageManager", "refreshCaches: customImageCache.refresh()")
            customImageCache.loadImages()
            ClLog.debug(logCategory, "PublicStorageManager", "refreshCaches: backgroundManager.refreshBackground()")
            backgroundManager.loadBackgroundWallpaper()
            ClLog.debug(logCategory, "PublicStorageManager", "refreshCaches: backgroundManager.refreshMusic()")
            backgroundManager.refreshMusicFile()
            ClLog.debug(logCategory, "PublicStorageManager", "refreshCaches: backgroundManager.refreshScreenWallpapers()")
            backgroundManager.loadScreenWallpapers()
            ClLog.debug(logCategory, "PublicStorageManager", "refreshCaches: manualProfilePictureManager.refresh()")
            profilePictureManager.loadProfilePicture()
            ClLog.debug(logCategory, "PublicStorageManager", "refreshCaches: complete")
        } catch (error: Exception) {
            ClLog.log(logCategory, LogLevel.Error, "PublicStorageManager", "refreshCaches: failed", error)
            throw error
        }
    }

    /**
     * One node of the source tree, with its path from the copy root kept as name segments so it
     * can be rebuilt under any destination.
     */
    private data class CopyEntry(
        val file: PlatformFile,
        val relativeSegments: List<String>,
        val isDirectory: Boolean
    )

    private fun getExternalMediaDirectory(): PlatformFile? {
        /**
         * Returns null when externalMediaDirs is empty, which both migration methods turn into an
         * error.
         */
        val baseDir = context.externalMediaDirs.firstOrNull() ?: return null
        return PlatformFile(baseDir)
    }
}
