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
import unnamed.Dispatchers
import unnamed.DocumentBackend
import unnamed.FileTree
import unnamed.ImageDiskCache
import unnamed.ImageLoaders
import unnamed.LocalBackend
import com.k2.consolelauncher.core.model.LogCategory
import unnamed.RectFactory
import unnamed.StorageRoots
import unnamed.launch
import unnamed.withContext

/**
 * Sets up the fixed storage layout under the app root; the private tree is created eagerly in
 * init, while the public tree follows baseFolder, which can be reassigned to another backend.
 */
class FileManager(scope: CoroutineScope) {
    val publicRoot: PlatformFile = FileTree.resolve(StorageRoots.appRoot(), "public")
    /**
     * Starts at publicRoot; every resolveInBase call reads the current value, so reassigning it
     * redirects settings, media and shortcuts lookups.
     */
    var baseFolder: PlatformFile = publicRoot

    val privateRoot: PlatformFile = FileTree.resolve(StorageRoots.appRoot(), "private")
    val settingsFolder: PlatformFile = FileTree.resolve(privateRoot, "settings")
    val accountsFile: PlatformFile = FileTree.resolve(settingsFolder, "accounts.json")
    val entitlementsFile: PlatformFile = FileTree.resolve(settingsFolder, "entitlements.json")
    val inputFile: PlatformFile = FileTree.resolve(settingsFolder, "input.json")
    val integrationsFile: PlatformFile = FileTree.resolve(settingsFolder, "integrations.json")
    val tempFolder: PlatformFile = FileTree.resolve(privateRoot, "temp")
    val defaultAppCache: PlatformFile = FileTree.resolve(StorageRoots.appRoot(), "default_app_cache")
    val retroCache: PlatformFile = FileTree.resolve(StorageRoots.appRoot(), "retro_cache")
    val metadataFileZip: PlatformFile = FileTree.resolve(tempFolder, "metadata.zip")
    val customImageManifest: PlatformFile = FileTree.resolve(StorageRoots.appRoot(), "custom_image_manifest.json")

    fun ensureDefaultFolders() {
        // Each folder under the current base goes through deleteIfSafe, and the parent comes
        // before its children, so the order matches the depth of the tree.
        deleteIfSafe(baseFolder)
        deleteIfSafe(resolveInBase("settings"))
        deleteIfSafe(resolveInBase("downloaded_media"))
        deleteIfSafe(resolveChild(resolveInBase("downloaded_media"), "screen_wallpapers"))
        deleteIfSafe(resolveInBase("platform_overrides"))
        deleteIfSafe(resolveInBase("profile_picture"))
        deleteIfSafe(resolveInBase("shortcuts"))
    }

    init {
        RectFactory.createDirectories(privateRoot)
        RectFactory.createDirectories(settingsFolder)
        RectFactory.createDirectories(FileTree.resolve(privateRoot, "dock_themes"))
        RectFactory.createDirectories(FileTree.resolve(privateRoot, "startup_videos"))
        RectFactory.createDirectories(FileTree.resolve(privateRoot, "platform_updates"))
        RectFactory.createDirectories(FileTree.resolve(privateRoot, "ui_skins"))
        ensureDefaultFolders()

        // Captured before the launch so the cleanup compares against init time, not against
        // whenever the coroutine happens to run.
        val now = System.currentTimeMillis()

        // Runs asynchronously, so callers of createTempFile may already be writing into tempFolder
        // while leftovers are being removed.
        scope.launch {
            wipeTempLeftovers(now)
        }
        RectFactory.createDirectories(defaultAppCache)
        RectFactory.createDirectories(retroCache)
    }

    /**
     * Removes temp entries from earlier runs; an unreadable listing is logged and treated as empty
     * instead of failing.
     */
    private suspend fun wipeTempLeftovers(startedAt: Long) = withContext(Dispatchers.IO) {
        if (!FileTree.exists(tempFolder)) {
            // A missing folder has nothing to clean, so it is only created.
            RectFactory.createDirectories(tempFolder)
            return@withContext
        }
        val children = try {
            FileTree.listFiles(tempFolder)
        } catch (e: Exception) {
            ClLog.warn(LogCategory.Storage, "FileManager", "Could not list the temp folder", e)
            emptyList()
        }
        // Only entries last modified before this start, minus a two second margin, are removed
        val leftovers = children.filter {
            try {
                val modified = FileTree.metadata(it).lastModified()
                // A zero or failed timestamp keeps the entry. With startedAt = 10_000, a file
                // modified at 7_999 is removed but one at 8_500 is kept.
                modified > 0L && modified < startedAt - 2000L
            } catch (e: Exception) {
                false
            }
        }
        for (leftover in leftovers) {
            deleteTreeInsideAppDirs(leftover)
        }
        // Recreates the folder in case an entry removal took it away.
        RectFactory.createDirectories(tempFolder)
    }

    /**
     * With a null or blank packageName the type folder sits directly under downloaded_media rather
     * than in a per-package folder.
     */
    fun getImageFile(imageType: ImageType, packageName: String?): PlatformFile {
        val resolveAssetsDir = if (!packageName.isNullOrBlank()) {
            findOrCreateDirectory(resolveInBase("downloaded_media"), packageName)
        } else {
            resolveInBase("downloaded_media")
        }

        deleteIfSafe(resolveAssetsDir)
        val imageTypeFolder = findOrCreateDirectory(resolveAssetsDir, imageType.folderName)
        deleteIfSafe(imageTypeFolder)
        return imageTypeFolder
    }

    /**
     * Local backends just resolve a path; document backends look up or create the directory
     * immediately, so this call can have side effects.
     */
    fun resolveInBase(name: String): PlatformFile {
        val baseNameHandle = baseFolder
        val base = baseNameHandle.backend
        return if (base is LocalBackend) {
            FileTree.resolve(baseNameHandle, name)
        } else if (base is DocumentBackend) {
            findOrCreateDirectory(baseNameHandle, name)
        } else {
            // Any other backend type is unsupported and throws.
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * For document backends this creates the JSON child file under settings; for local backends it
     * only resolves the path.
     */
    fun settingsJsonFile(name: String): PlatformFile? {
        val type = resolveInBase("settings").backend
        return if (type is LocalBackend) FileTree.resolve(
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
        /**
         * For document backends an existing child of any kind is returned first, and a directory
         * is created only when none is found.
         */
        fun resolveChild(parent: PlatformFile, name: String): PlatformFile? {
            val child = parent.backend
            return if (child is LocalBackend) {
                FileTree.resolve(parent, name)
            } else if (child is DocumentBackend) {
                val file = findByName(parent, name)
                if (file == null) findOrCreateDirectory(parent, name) else file
            } else {
                throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Empties the cache directory, then the image loader's memory and disk caches; any
         * exception is printed and swallowed, so later steps are skipped after a failure.
         */
        suspend fun clearCache(context: Context) = withContext(Dispatchers.IO) {
            try {
                val tmpDir = StorageRoots.cacheRoot()

                if (FileTree.exists(tmpDir)) {
                    FileTree.listFiles(tmpDir)
                        .forEach { deleteTreeInsideAppDirs(it) }
                }

                // Recreated because a removed entry may have been the root itself.
                RectFactory.createDirectories(tmpDir)

                ImageLoaders.get(context)
                    .memoryCache()
                    ?.clear()

                val imageLoader = ImageLoaders.get(context).options.diskCacheLazy.value as ImageDiskCache?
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
            // Normalizes the suffix: "" stays empty, while both "png" and ".png" become ".png".
            val normalizedExtension = if (extension.length == 0) {
                ""
            } else if (extension.startsWith(".")) {
                extension
            } else {
                "."+extension
            }

            if (!FileTree.exists(manager.tempFolder)) {
                RectFactory.createDirectories(manager.tempFolder)
            }

            // The random UUID keeps names unique for the same prefix, e.g. "img_" + uuid + ".png".
            val fileName = prefix + UUID.randomUUID() + normalizedExtension
            return createFile(manager.tempFolder, fileName, null)
        }
    }
}
