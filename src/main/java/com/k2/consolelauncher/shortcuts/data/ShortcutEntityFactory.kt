/*
 * Holds the context, DAO, caches and repositories that the loader classes read, and offers one
 * suspend entry point per entity kind, each creating a fresh loader that reads back through this
 * instance. The legacy-name service is built lazily and wired so that its backup requests go to
 * the database backup manager. The launcher-package query and the URI-map parser are shared
 * helpers for the loaders and other callers.
 */
package com.k2.consolelauncher.shortcuts.data

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import com.k2.consolelauncher.core.model.SnapshotStateMapUriStringSerializer
import com.k2.consolelauncher.frontend.data.platforms.RetroPlatformRepository
import com.k2.consolelauncher.shortcuts.data.db.DatabaseBackupManager
import com.k2.consolelauncher.shortcuts.data.db.ShortcutDao
import com.k2.consolelauncher.shortcuts.domain.FolderEntity
import com.k2.consolelauncher.shortcuts.domain.BackupScheduler
import com.k2.consolelauncher.shortcuts.domain.LegacyPlatformNameService
import kotlinx.serialization.json.Json
import com.k2.consolelauncher.shortcuts.domain.MarketEntity
import com.k2.consolelauncher.shortcuts.domain.PlatformEntity
import com.k2.consolelauncher.shortcuts.domain.PlatformMetadata
import com.k2.consolelauncher.shortcuts.domain.RetroEntity

class ShortcutEntityFactory(
    val context: Context,
    val platformGameScanner: PlatformGameScanner,
    val shortcutDao: ShortcutDao,
    val retroEntityCacheStore: RetroEntityCacheStore,
    val platformRepository: RetroPlatformRepository,
    val databaseBackupManager: DatabaseBackupManager
) {
    /**
     * Created on first access and then reused by every storage load on this factory;
     * StorageEntitiesLoader calls it at the start of each load.
     */
    val legacyPlatformNameService: LegacyPlatformNameService by lazy {
        LegacyPlatformNameService(shortcutDao, LegacyPlatformShortNameResolver(this), object : BackupScheduler {
            override fun schedule() = databaseBackupManager.requestFlush()
        })
    }

    /**
     * Each call builds a new loader, so no state is kept between loads.
     */
    suspend fun loadAppEntities() = AppEntityLoader(this).load()

    suspend fun loadLeanbackAppEntities() = LeanbackAppEntityLoader(this).load()

    suspend fun loadShortcutEntities() = ShortcutEntityLoader(this).load()

    /**
     * forceRetroRefresh only takes effect when includeRetroEntities is true, since the cache store
     * is read only in that case.
     */
    suspend fun loadStorageEntitiesFromStorage(includeRetroEntities: Boolean, forceRetroRefresh: Boolean) =
        StorageEntitiesLoader(this, includeRetroEntities, forceRetroRefresh).load()

    // Distinct package names of all activities that show up in the regular launcher.
    fun queryLauncherPackages(packageManager: PackageManager): List<String> {
        val launcherIntent = Intent(Intent.ACTION_MAIN)
        launcherIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        // Android 13 and later need the ResolveInfoFlags overload; older versions use the
        // deprecated int form.
        val launcherActivities = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.queryIntentActivities(launcherIntent, PackageManager.ResolveInfoFlags.of(0L))
        } else {
            @Suppress("DEPRECATION")
            packageManager.queryIntentActivities(launcherIntent, 0)
        }

        // Results are kept in first-seen order.
        return launcherActivities
            .map { it.activityInfo.applicationInfo.packageName }
            .toSet()
            .toList()
    }

    /**
     * Result of one storage load, with folders already split by id prefix; smartFolders defaults
     * to empty for callers that leave it out.
     */
    data class StorageEntities(
        val platforms: List<PlatformEntity>,
        val folders: List<FolderEntity>,
        val markets: List<MarketEntity>,
        val androidGameFolders: List<FolderEntity>,
        val recentlyPlayedFolders: List<FolderEntity>,
        val allGamesFolders: List<FolderEntity>,
        val retroEntities: List<RetroEntity>,
        val smartFolders: List<FolderEntity> = emptyList()
    )

    companion object {
        // Blank or malformed JSON yields an empty map.
        fun parseUriMap(metadata: PlatformMetadata): Map<Uri, String> {
            // A null uriDataJson is handled the same way as a blank one.
            val uriMapJson = metadata.uriDataJson ?: ""
            if (!uriMapJson.isBlank()) {
                try {
                    // Decoding errors fall through to the catch block and end in the empty map
                    // below.
                    return Json.decodeFromString(SnapshotStateMapUriStringSerializer, uriMapJson).toMap()
                } catch (e: Exception) {
                }
            }
            return emptyMap()
        }
    }
}
