/*
 * Keeps app icons, TV banners and pinned-shortcut icons as image files under the app cache
 * directory, laid out as root/{type folder}/{category folder}/{name}.{ext}. Each cache method
 * loads a drawable on the IO dispatcher. For icons it swaps in an icon-pack drawable unless
 * sampling finds that drawable blank. It then deletes any file with the exact same name and writes
 * WEBP on Android R and later, or PNG before that. Lookups resolve the expected file first and
 * then scan the folder for the other extension. A counter StateFlow rises on clearAll and whenever
 * an entry is written for the first time.
 */
package com.k2.consolelauncher.shortcuts.data

import android.content.Context
import android.content.pm.LauncherApps
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Process
import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.data.SettingsRepository
import com.k2.consolelauncher.core.data.resolveIconPackDrawable
import com.k2.consolelauncher.core.domain.deleteTreeInsideAppDirs
import com.k2.consolelauncher.core.domain.toBitmap
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.LogLevel
import com.k2.consolelauncher.shortcuts.domain.ShortcutAppEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutInfoLoader
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.io.asOutputStream
import kotlinx.io.buffered
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.github.vinceglb.filekit.PlatformFile
import com.k2.consolelauncher.core.model.LogCategory
import io.github.vinceglb.filekit.createDirectories
import io.github.vinceglb.filekit.delete
import io.github.vinceglb.filekit.exists
import io.github.vinceglb.filekit.list
import io.github.vinceglb.filekit.name
import io.github.vinceglb.filekit.path
import io.github.vinceglb.filekit.resolve
import io.github.vinceglb.filekit.sink

class AppIconCache(
    private val context: Context,
    fileManager: FileManager,
    private val settingsRepository: SettingsRepository,
) {
    /**
     * Every cached file and category folder lives under this root, which clearAll empties and
     * recreates.
     */
    private val cacheRoot: PlatformFile = fileManager.defaultAppCache

    /**
     * Keyed by "typeFolder/categoryFolder"; a folder is created only when its key is first added,
     * so clearAll must empty this map or later writes would target folders that were deleted.
     */
    private val cacheDirs = ConcurrentHashMap<String, PlatformFile>()

    /**
     * Replacing an existing file leaves this value unchanged, so observers only hear about new
     * entries and full clears.
     */
    private val _changeSignal = MutableStateFlow(0)
    val imageCacheTracker: StateFlow<Int> = _changeSignal.asStateFlow()


    /**
     * folderName becomes the second path segment, under the ImageType folder.
     */
    enum class CacheCategory(val folderName: String) {
        Apps("apps"),
        Shortcuts("shortcuts")
    }


    /**
     * The memo is cleared and the root recreated before the signal, so observers reacting to it
     * find an empty but existing tree.
     */
    suspend fun clearAll() {
        withContext(Dispatchers.IO) {
            deleteTreeInsideAppDirs(cacheRoot)
            cacheDirs.clear()
            cacheRoot.createDirectories()
            // Increment version to signal all cached icons are invalid
            _changeSignal.update { it + 1 }
        }
    }

    /**
     * Returns null when the package is not installed, the type is neither Icon nor Banner, no
     * drawable loads, or the write fails; otherwise returns the written file.
     */
    suspend fun cacheAppImage(
        packageName: String,
        imageType: ImageType,
    ): PlatformFile? {
        return withContext(Dispatchers.IO) {
            val pm = context.packageManager
            val appInfo = try {
                // getApplicationInfo throws for an unknown package, which is turned into null
                // here.
                pm.getApplicationInfo(packageName, 0)
            } catch (_: Exception) {
                null
            }
            val drawable = if (appInfo == null) null else when (imageType) {
                ImageType.Icon -> {
                    val icon = appInfo.loadIcon(pm)
                    val customIcon = resolveIconPackDrawable(icon, packageName, context, settingsRepository)
                    // Fall back to the system icon if the custom one came out blank
                    if (!customIcon.isBlank()) customIcon else icon
                }
                ImageType.Banner -> AppBannerSource(pm).loadBanner(packageName)
                else -> null
            }
            if (drawable == null) return@withContext null

            // Logic to check if we are updating
            val isUpdate = getAppImageFile(packageName, imageType) != null
            val cacheDir = getCategoryDir(imageType, CacheCategory.Apps)

            // Removes both the .webp and .png variants, so a file with the other extension cannot
            // shadow the new one in findCachedFile.
            deleteExactFiles(cacheDir, packageName)
            // This extension has to match the format chosen in saveBitmap and the one
            // findCachedFile tries first.
            val extension = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) "webp" else "png"
            val targetFile = cacheDir.resolve("$packageName.$extension")

            val saved = saveBitmap(drawable, targetFile)

            // Signal a newly cached icon (increment version)
            return@withContext if (saved) {
                if (!isUpdate) _changeSignal.update { it + 1 }
                targetFile
            } else null
        }
    }

    /**
     * shortcutId only names the file, while pinnedShortcutId is the id used to look up the system
     * ShortcutInfo; a null pinned id or a non-Icon type yields null.
     */
    suspend fun cacheShortcutImage(
        packageName: String,
        shortcutId: String,
        pinnedShortcutId: String?,
        imageType: ImageType,
    ): PlatformFile? {
        return withContext(Dispatchers.IO) {
            if (imageType != ImageType.Icon) return@withContext null
            val shortcutInfo = pinnedShortcutId?.let {
                ShortcutInfoLoader.findShortcutInfo(context, packageName, it)
            }
            val launcherApps = context.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps
            var drawable = shortcutInfo?.let {
                // The second argument is the density in dpi, here 640, so the icon is requested at
                // high resolution.
                launcherApps.getShortcutIconDrawable(shortcutInfo, 640)
            }

            if (drawable != null) {
                val convertedDrawable = resolveIconPackDrawable(drawable, packageName, context, settingsRepository)
                // A blank icon-pack result is dropped and the system shortcut icon is kept.
                if (!convertedDrawable.isBlank()) {
                    drawable = convertedDrawable
                }
            }

            if (drawable == null) return@withContext null

            val isUpdate = getShortcutImageFile(packageName, shortcutId, imageType) != null
            val cacheDir = getCategoryDir(imageType, CacheCategory.Shortcuts)
            // The file name is the package plus a hash of the shortcut id, so ids with any
            // characters still make a valid, fixed-length name.
            val filePrefix = shortcutFileName(packageName, shortcutId)

            deleteExactFiles(cacheDir, filePrefix)
            val extension = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) "webp" else "png"
            val targetFile = cacheDir.resolve("$filePrefix.$extension")

            val saved = saveBitmap(drawable, targetFile)

            return@withContext if (saved) {
                if (!isUpdate) _changeSignal.update { it + 1 }
                targetFile
            } else null
        }
    }

    /**
     * Only works while this app holds shortcut host permission; otherwise it returns without
     * caching anything.
     */
    suspend fun cacheShortcutsForPackage(packageName: String) {
        withContext(Dispatchers.IO) {
            val launcherApps = context.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps
            if (!launcherApps.hasShortcutHostPermission()) return@withContext

            // Limited to pinned shortcuts of the given package for the current user.
            val query = LauncherApps.ShortcutQuery()
                .setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED)
                .setPackage(packageName)

            val shortcuts = try {
                launcherApps.getShortcuts(query, Process.myUserHandle())
            } catch (_: SecurityException) {
                // A SecurityException leaves nothing to cache rather than failing the caller.
                null
            }

            shortcuts?.forEach { info ->
                val key = ShortcutAppEntity.fromShortcutInfo(info)
                // Shortcuts are cached one by one; a null result for one shortcut does not stop
                // the rest.
                cacheShortcutImage(packageName, key.id, key.androidShortcutId, ImageType.Icon)
            }
        }
    }

    /**
     * Deletes only the app icon and banner files, leaving shortcut icons and the change counter
     * untouched.
     */
    suspend fun invalidatePackage(packageName: String) {
        withContext(Dispatchers.IO) {
            deleteExactFiles(getCategoryDir(ImageType.Icon, CacheCategory.Apps), packageName)
            deleteExactFiles(getCategoryDir(ImageType.Banner, CacheCategory.Apps), packageName)
        }
    }

    fun getAppImageFile(packageName: String, imageType: ImageType): PlatformFile? {
        return findCachedFile(packageName, imageType, CacheCategory.Apps)
    }

    fun getShortcutImageFile(
        packageName: String,
        shortcutId: String,
        imageType: ImageType,
    ): PlatformFile? {
        val code = shortcutFileName(packageName, shortcutId)
        return findCachedFile(code, imageType, CacheCategory.Shortcuts)
    }

    fun getCategoryDir(type: ImageType, category: CacheCategory): PlatformFile {
        // For example, Icon with Apps gives the key "{Icon folder}/apps" and the folder
        // cacheRoot/{Icon folder}/apps.
        val key = "${type.folderName}/${category.folderName}"
        return cacheDirs.getOrPut(key) {
            cacheRoot.resolve(type.folderName).resolve(category.folderName).also {
                it.createDirectories()
            }
        }
    }

    // --- Helpers ---

    private fun findCachedFile(
        name: String,
        type: ImageType, category: CacheCategory,
    ): PlatformFile? {
        // Construct path: cache/{type}/{category}/{$packageName|$packageName_code}.{extension}
        val cacheDir = getCategoryDir(type, category)
        val ext = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) "webp" else "png"

        val potentialFile = cacheDir.resolve("$name.$ext")
        // The fast path is a single existence check, with no directory listing.
        if (potentialFile.exists()) return potentialFile

        try {
            // Fall back to a file saved with the other extension
            val matching = cacheDir.list().find {
                it.name == "$name.webp" || it.name == "$name.png"
            }
            return matching
        } catch (e: Exception) {
            ClLog.log(LogCategory.Storage, LogLevel.Error, "AppIconCache", "Error finding matching file for $name in ${cacheDir.path}", e)
        }
        return null
    }

    // safely deletes EXACT file matches
    private suspend fun deleteExactFiles(cacheDir: PlatformFile, name: String) {
        // Errors are logged and swallowed, so a failed delete can leave some files in place.
        try {
            cacheDir.list().forEach { file ->
                val fileName = file.name
                // Check for EXACT match:
                // "name.webp" or "name.png"
                // This prevents deleting "com.foo" when trying to delete "com.foo.beta"
                if (fileName == "$name.webp" || fileName == "$name.png") {
                    file.delete()
                }
            }
        } catch (e: Exception) {
            ClLog.log(LogCategory.Storage, LogLevel.Error, "AppIconCache", "Error deleting files for $name in ${cacheDir.path}", e)
        }
    }

    private fun saveBitmap(drawable: Drawable, file: PlatformFile): Boolean {
        // The conversion runs outside the try, so a failure here propagates to the caller instead
        // of returning false.
        val bitmap = toBitmap(drawable)
        try {
            file.sink().buffered().asOutputStream().use { out ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Lossy WEBP at quality 80 on R and later; PNG is lossless, so its quality of
                    // 100 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSY, 80, out)
                } else {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                }
            }
            // The compress result is ignored, so true only means no exception was thrown.
            return true
        } catch (e: Exception) {
            ClLog.log(LogCategory.Storage, LogLevel.Error, "AppIconCache", "Error saving bitmap to ${file.path}", e)
            FirebaseCrashlytics.getInstance().recordException(e)
            return false
        }
    }

    /**
     * Samples five pixels instead of scanning the whole bitmap. For 100x100 these are (50,50),
     * (25,25), (75,25), (25,75) and (75,75). An image drawn only between those points still counts
     * as blank. On error it returns false, so the checked drawable is used.
     */
    private fun Drawable.isBlank(): Boolean {
        return try {
            val bitmap = toBitmap(this)
            val width = bitmap.width
            val height = bitmap.height

            if (width == 0 || height == 0) return true

            val points = listOf(
                Pair(width / 2, height / 2),
                Pair(width / 4, height / 4),
                Pair(3 * width / 4, height / 4),
                Pair(width / 4, 3 * height / 4),
                Pair(3 * width / 4, 3 * height / 4)
            )

            // Any sampled pixel with non-zero alpha means the drawable is not blank
            for ((x, y) in points) {
                val pixel = bitmap.getPixel(x, y)
                // Shifting the ARGB int right by 24 leaves the alpha byte; zero alpha means fully
                // transparent.
                if (pixel.ushr(24) != 0) {
                    return false
                }
            }
            return true
        } catch (e: Exception) {
            ClLog.log(LogCategory.Storage, LogLevel.Error, "AppIconCache", "Error checking if drawable is blank", e)
            return false
        }
    }

    companion object {
    fun shortcutFileName(packageName: String, shortcutId: String): String {
        val digest = MessageDigest.getInstance("SHA-256")
        val hashBytes = digest.digest(shortcutId.toByteArray(Charsets.UTF_8))
        // Each of the 32 digest bytes becomes two lowercase hex digits, including negative bytes.
        // A package "a.b" therefore yields "a.b_" followed by 64 hex characters.
        val hash = hashBytes.joinToString("") { "%02x".format(it) }
        return "${packageName}_${hash}"
    }
    }
}
