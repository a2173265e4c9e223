/*
 * Lays out the app's storage tree under the FileKit files directory and hands out file handles in
 * it. The private side (settings, theme and update folders, temp, caches) is created on a plain
 * path in `init`. The public side is reached through `baseFolder`, and `resolveInBase`,
 * `resolveChild` and `settingsJsonFile` pick how to build a child from the backend behind the
 * parent handle. Construction starts a background sweep of old temp entries on the given scope.
 * The companion adds cache clearing and temp-file creation, which need a `FileManager` only to
 * find its temp folder.
 */
package com.k2.consolelauncher.core.data

import android.content.Context
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.domain.createChildFile
import com.k2.consolelauncher.core.domain.createFile
import com.k2.consolelauncher.core.domain.deleteIfSafe
import com.k2.consolelauncher.core.domain.deleteTreeInsideAppDirs
import com.k2.consolelauncher.core.domain.findByName
import com.k2.consolelauncher.core.domain.findOrCreateDirectory
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import io.github.vinceglb.filekit.PlatformFile
import kotlinx.coroutines.Dispatchers
import io.github.vinceglb.filekit.AndroidFile.UriWrapper as DocumentBackend
import coil3.SingletonImageLoader
import io.github.vinceglb.filekit.AndroidFile.FileWrapper as LocalBackend
import com.k2.consolelauncher.core.model.LogCategory
import io.github.vinceglb.filekit.FileKit
import io.github.vinceglb.filekit.cacheDir
import io.github.vinceglb.filekit.createDirectories
import io.github.vinceglb.filekit.exists
import io.github.vinceglb.filekit.filesDir
import io.github.vinceglb.filekit.lastModified
import io.github.vinceglb.filekit.list
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every getter that goes through `resolveInBase` reads `baseFolder` when it is called, so handles
 * obtained before `baseFolder` is reassigned still point into the old base.
 */
class FileManager(scope: CoroutineScope) {
    val publicRoot: PlatformFile = PlatformFile(FileKit.filesDir, "public")
    var baseFolder: PlatformFile = publicRoot

    val privateRoot: PlatformFile = PlatformFile(FileKit.filesDir, "private")
    val settingsFolder: PlatformFile = PlatformFile(privateRoot, "settings")
    val accountsFile: PlatformFile = PlatformFile(settingsFolder, "accounts.json")
    val entitlementsFile: PlatformFile = PlatformFile(settingsFolder, "entitlements.json")
    val inputFile: PlatformFile = PlatformFile(settingsFolder, "input.json")
    val integrationsFile: PlatformFile = PlatformFile(settingsFolder, "integrations.json")
    val tempFolder: PlatformFile = PlatformFile(privateRoot, "temp")
    val defaultAppCache: PlatformFile = PlatformFile(FileKit.filesDir, "default_app_cache")
    val retroCache: PlatformFile = PlatformFile(FileKit.filesDir, "retro_cache")
    /**
     * Kept inside the temp folder, so the startup sweep removes a copy that was last modified more
     * than two seconds before that start.
     */
    val metadataFileZip: PlatformFile = PlatformFile(tempFolder, "metadata.zip")
    val customImageManifest: PlatformFile = PlatformFile(FileKit.filesDir, "custom_image_manifest.json")

    /**
     * Runs `deleteIfSafe` on the base folder and then on each fixed public subfolder in turn,
     * parent before child, with the wallpaper folder resolved through `resolveChild` under
     * downloaded_media.
     */
    fun ensureDefaultFolders() {
        baseFolder.deleteIfSafe()
        resolveInBase("settings").deleteIfSafe()
        resolveInBase("downloaded_media").deleteIfSafe()
        resolveChild(resolveInBase("downloaded_media"), "screen_wallpapers").deleteIfSafe()
        resolveInBase("platform_overrides").deleteIfSafe()
        resolveInBase("profile_picture").deleteIfSafe()
        resolveInBase("shortcuts").deleteIfSafe()
    }

    init {
        privateRoot.createDirectories()
        settingsFolder.createDirectories()
        PlatformFile(privateRoot, "dock_themes").createDirectories()
        PlatformFile(privateRoot, "startup_videos").createDirectories()
        PlatformFile(privateRoot, "platform_updates").createDirectories()
        PlatformFile(privateRoot, "ui_skins").createDirectories()
        // Runs before the temp sweep is launched, so the public folders are handled synchronously
        // during construction.
        ensureDefaultFolders()

        // The timestamp is taken before launching the sweep, so files this run writes into temp
        // after this moment are never older than the cutoff.
        val now = System.currentTimeMillis()

        // The sweep is asynchronous: construction returns, and the cache folders below are
        // created, without waiting for it.
        scope.launch {
            wipeTempLeftovers(now)
        }
        defaultAppCache.createDirectories()
        retroCache.createDirectories()
    }

    /**
     * If temp does not exist it is created and nothing else happens; a listing failure is logged
     * and treated as an empty folder.
     */
    private suspend fun wipeTempLeftovers(startedAt: Long) = withContext(Dispatchers.IO) {
        if (!tempFolder.exists()) {
            tempFolder.createDirectories()
            return@withContext
        }
        val children = try {
            tempFolder.list()
        } catch (e: Exception) {
            ClLog.warn(LogCategory.Storage, "FileManager", "Could not list the temp folder", e)
            emptyList()
        }
        // Only entries last modified before this start, minus a two second margin, are removed
        val leftovers = children.filter {
            try {
                val modified = it.lastModified().toEpochMilliseconds()
                // Example with startedAt 10000: an entry modified at 7500 is removed and one
                // modified at 8500 is kept; a time of 0 or a read failure keeps the entry.
                modified > 0L && modified < startedAt - 2000L
            } catch (e: Exception) {
                false
            }
        }
        for (leftover in leftovers) {
            deleteTreeInsideAppDirs(leftover)
        }
        // Recreates temp in case removing entries or listing left it missing.
        tempFolder.createDirectories()
    }

    /**
     * A null or blank package name puts the image-type folder directly under downloaded_media;
     * otherwise a per-package folder is found or created first, then the folder named by
     * `imageType.folderName` inside it.
     */
    fun getImageFile(imageType: ImageType, packageName: String?): PlatformFile {
        val resolveAssetsDir = if (!packageName.isNullOrBlank()) {
            resolveInBase("downloaded_media").findOrCreateDirectory(packageName)
        } else {
            resolveInBase("downloaded_media")
        }

        resolveAssetsDir.deleteIfSafe()
        val imageTypeFolder = resolveAssetsDir.findOrCreateDirectory(imageType.folderName)
        imageTypeFolder.deleteIfSafe()
        return imageTypeFolder
    }

    fun resolveInBase(name: String): PlatformFile {
        val baseNameHandle = baseFolder
        val base = baseNameHandle.androidFile
        // A file-backed base only joins the path and creates nothing, while a URI-backed base
        // finds or creates the directory immediately.
        return if (base is LocalBackend) {
            PlatformFile(baseNameHandle, name)
        } else if (base is DocumentBackend) {
            baseNameHandle.findOrCreateDirectory(name)
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Under a URI-backed settings folder the child is created with an application/json MIME type,
     * while a file-backed folder only yields a joined path.
     */
    fun settingsJsonFile(name: String): PlatformFile {
        val type = resolveInBase("settings").androidFile
        return if (type is LocalBackend) PlatformFile(
            resolveInBase("settings"),
            name
        ) else if (type is DocumentBackend) createChildFile(
            name,
            "application/json",
            resolveInBase("settings")
        ) else {
            throw NoWhenBranchMatchedException()
        }
    }

    companion object {
        fun resolveChild(parent: PlatformFile, name: String): PlatformFile {
            val child = parent.androidFile
            return if (child is LocalBackend) {
                PlatformFile(parent, name)
            } else if (child is DocumentBackend) {
                // An existing entry with this name is returned whatever its kind, and a directory
                // is created only when nothing matches.
                val file = parent.findByName(name)
                if (file == null) parent.findOrCreateDirectory(name) else file
            } else {
                throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Empties the FileKit cache directory entry by entry, recreates it, then clears Coil's
         * shared memory and disk caches when present; any exception is printed and swallowed, so a
         * failure part way leaves the later steps undone.
         */
        suspend fun clearCache(context: Context) = withContext(Dispatchers.IO) {
            try {
                val tmpDir = FileKit.cacheDir

                if (tmpDir.exists()) {
                    tmpDir.list()
                        .forEach { deleteTreeInsideAppDirs(it) }
                }

                tmpDir.createDirectories()

                SingletonImageLoader.get(context)
                    .memoryCache
                    ?.clear()

                val imageLoader = SingletonImageLoader.get(context).diskCache
                imageLoader?.clear()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun createTempFile(
            manager: FileManager,
            prefix: String,
            extension: String
        ): PlatformFile {
            // Examples: "" gives no suffix, ".zip" stays ".zip", and "zip" becomes ".zip".
            val normalizedExtension = if (extension.length == 0) {
                ""
            } else if (extension.startsWith(".")) {
                extension
            } else {
                "."+extension
            }

            if (!manager.tempFolder.exists()) {
                manager.tempFolder.createDirectories()
            }

            // The random UUID keeps names unique across calls with the same prefix, e.g. "shot_"
            // plus a UUID plus ".png".
            val fileName = prefix + UUID.randomUUID() + normalizedExtension
            return manager.tempFolder.createFile(fileName, null, false)
        }
    }
}
