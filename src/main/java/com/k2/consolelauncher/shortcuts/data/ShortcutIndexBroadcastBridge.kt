package com.k2.consolelauncher.shortcuts.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.data.HomeShortcutsRepository
import com.k2.consolelauncher.core.domain.NotificationIcon
import com.k2.consolelauncher.core.domain.NotificationManager
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.LogCategory
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.EmulatorAppMarker
import com.k2.consolelauncher.shortcuts.domain.ShortcutAppEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutInfoLoader
import com.k2.consolelauncher.shortcuts.domain.categoryFor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds a [BroadcastReceiver] that listens for package changes and launcher-specific broadcasts.
 *
 * It handles these event types:
 * 1. App installation/removal ([Intent.ACTION_PACKAGE_ADDED], [Intent.ACTION_PACKAGE_REMOVED]).
 * 2. Pinned shortcut additions ([ACTION_LAUNCHABLE_ADDED]).
 *
 * It performs several housekeeping tasks:
 * - Updating the local shortcut index.
 * - Warming/cleaning the icon cache.
 * - Updating the icon cache manifest with version codes and timestamps.
 * - Adding newly installed apps to the home screen and showing a notification.
 */
class ShortcutIndexBroadcastBridge internal constructor(
    private val context: Context,
    private val indexRepository: ShortcutIndexRepository,
    private val cleanupService: ShortcutCleanupService,
    private val appIconCache: AppIconCache,
    private val iconCacheManifestStore: IconCacheManifestStore,
    private val homeShortcutsRepository: HomeShortcutsRepository,
    private val externalScope: CoroutineScope,
    private val emulatorAppMarker: EmulatorAppMarker,
) {

    companion object {
        /** Custom action broadcast when a launchable shortcut is added. */
        const val ACTION_LAUNCHABLE_ADDED =
            "com.k2.consolelauncher.LAUNCHABLE_ADDED"
    }

    val packageFilter = IntentFilter().apply {
        addAction(Intent.ACTION_PACKAGE_ADDED)
        addAction(Intent.ACTION_PACKAGE_REMOVED)
        addAction(ACTION_LAUNCHABLE_ADDED)
        // The launcher's own package name is added as a scheme so that custom broadcasts carrying
        // a data URI in that scheme still match this filter.
        addDataScheme("package")
        addDataScheme(context.packageName)
    }

    /** Registers [receiver] with [packageFilter] on [context]. */
    fun register() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, packageFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, packageFilter)
        }
    }

    /** The core receiver implementation. */
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(ctx: Context, intent: Intent) {
            val action = intent.action ?: return
            if (action == Intent.ACTION_PACKAGE_REMOVED) {
                // A replacing removal is the first half of an app update; cleaning up here would
                // wipe the index, icons and manifest entries that the following ADDED broadcast
                // keeps, so it is ignored.
                if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) return
                val packageName = intent.data?.schemeSpecificPart ?: return
                externalScope.launch { handlePackageRemoved(packageName) }
                return
            }
            if (
                action != ACTION_LAUNCHABLE_ADDED &&
                action != Intent.ACTION_PACKAGE_ADDED
            ) {
                return
            }

            val packageName = intent.getStringExtra("packageName")
            val shortcutId = intent.getStringExtra("shortcutId")

            // Both extras are only present on the launcher's own broadcast; a system
            // ACTION_PACKAGE_ADDED lacks them and falls through to the app install path below.
            if (packageName != null && shortcutId != null) {
                // Resolve the full ShortcutInfo from the system.
                val shortcutInfo = ShortcutInfoLoader.findShortcutInfo(
                    context,
                    packageName,
                    shortcutId
                )

                if (shortcutInfo != null) {
                    val entity = ShortcutAppEntity.fromShortcutInfo(shortcutInfo)
                    ClLog.debug(LogCategory.Cast, "ShortcutBroadcastBridge", "Added pinned shortcut: ${shortcutInfo.shortLabel} from $packageName")
                    // Falls back from short label to long label to the package name, so the
                    // notification always has non-null text.
                    val label = shortcutInfo.shortLabel?.toString()
                        ?: shortcutInfo.longLabel?.toString() ?: packageName
                    externalScope.launch { handlePinnedShortcutAdded(entity, label, packageName) }
                } else {
                    ClLog.warn(
                        LogCategory.Cast,
                        "ShortcutBroadcastBridge",
                        "Failed to load shortcut info for $packageName/$shortcutId - shortcut may have been unpinned or removed"
                    )
                }
                // A pinned shortcut broadcast never continues to the app install path, even when
                // the shortcut info could not be loaded.
                return
            }

            // New app installed
            val packageUri = intent.data
            if (packageUri != null) {
                val appPackageName = packageUri.schemeSpecificPart
                if (appPackageName != null) {
                    val isReplacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)
                    val entityId = appPackageName
                    externalScope.launch {
                        handleAppPackageAdded(entityId, appPackageName, isReplacing)
                    }
                }
            }
        }
    }

    /**
     * Adds an entry to the home screen and, if it was added, shows a notification.
     * @param entityId The fully qualified ID (with packageId prefix).
     * @param packageName The label shown in the notification.
     */
    private fun notifyAppAdded(entityId: String, packageName: String) {
        // The notification is shown only when the repository reports the entry was actually added,
        // so an entry already on the home screen is not announced again.
        val pinned = homeShortcutsRepository.addShortcut(entityId, requestSort = false)
        if (pinned) {
            val msg = context.getString(R.string.notification_recently_installed, packageName)
            NotificationManager.show(NotificationIcon.Device, msg)
        }
    }

    /**
     * Handles the installation or update of a regular Android application.
     * Triggers a notification if it's a new install (not a replacement).
     */
    private suspend fun handleAppPackageAdded(
        entityId: String,
        packageName: String,
        isReplacing: Boolean,
    ) {
        // This must be checked before addEntity, which would make every package look already known
        // and suppress the notification.
        val isNewApp = indexRepository.getEntity(entityId) == null
        indexRepository.addEntity(AppEntity(id = entityId, packageName = packageName))
        val isEmulator = emulatorAppMarker.markPackage(packageName)
        // An entity can be new to the index during an update, for example if the index was
        // cleared, so the replacing flag is checked as well to keep updates from being announced.
        if (isNewApp && !isReplacing) {
            val pm = context.packageManager
            val appInfo = try { pm.getApplicationInfo(packageName, 0) } catch (_: Exception) { null }
            // Only apps in category 0 are announced.
            if (appInfo != null && !isEmulator &&
                try { appInfo.categoryFor(context.packageName) == 0 } catch (_: Exception) { false }
            ) {
                // Any failure while loading the label falls back to the package name rather than
                // skipping the notification.
                val packageLabel = try { pm.getApplicationInfo(packageName, 0).loadLabel(pm).toString() } catch (_: Exception) { packageName }
                notifyAppAdded(entityId, packageLabel)
            }
        }
        // Icons are cached on every add, including updates, so a replaced app's artwork is
        // refreshed.
        appIconCache.cacheAppImage(packageName, ImageType.Icon)
        appIconCache.cacheAppImage(packageName, ImageType.Banner)
        appIconCache.cacheShortcutsForPackage(packageName)
        // Update icon cache manifest
        val versionCode = try {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(packageName, 0).longVersionCode
        } catch (_: Exception) {
            // A version code of 0 is stored when package info cannot be read, so the manifest
            // still records the cache timestamp.
            0L
        }
        iconCacheManifestStore.load().apply {
            // Adding to the map replaces any earlier entry for this package, keeping one entry per
            // key.
            val updated = entries + (packageName to IconCacheEntry(versionCode, System.currentTimeMillis()))
            iconCacheManifestStore.save(IconCacheManifest(iconPackName, updated))
        }
    }

    /** Orchestrates full cleanup of a removed package. */
    private suspend fun handlePackageRemoved(packageName: String) {
        // References are removed before the index entries, and the icon cache and manifest are
        // cleared afterwards, all within one coroutine so the steps run in this order.
        cleanupService.removePackageReferences(packageName)
        indexRepository.removeByPackage(packageName)
        appIconCache.invalidatePackage(packageName)
        // Remove manifest entries for this package
        iconCacheManifestStore.load().apply {
            val updated = entries
                .filterKeys { it != packageName && !it.startsWith("${packageName}_") }
            iconCacheManifestStore.save(IconCacheManifest(iconPackName, updated))
        }
    }

    /** Handles a newly pinned shortcut. */
    private suspend fun handlePinnedShortcutAdded(
        entity: ShortcutAppEntity,
        shortcutLabel: String,
        packageName: String,
    ) {
        indexRepository.addEntity(entity)
        notifyAppAdded(entity.id, shortcutLabel)
        appIconCache.cacheShortcutImage(packageName, entity.id, entity.androidShortcutId, ImageType.Icon)
        // Update manifest for shortcut icon
        val versionCode = try {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(packageName, 0).longVersionCode
        } catch (_: Exception) {
            0L
        }
        // The key uses the same file name scheme as the icon cache, which is what lets package
        // removal find it by prefix.
        val manifestKey = AppIconCache.shortcutFileName(packageName, entity.id)
        iconCacheManifestStore.load().apply {
            val updated = entries + (manifestKey to IconCacheEntry(versionCode, System.currentTimeMillis()))
            iconCacheManifestStore.save(IconCacheManifest(iconPackName, updated))
        }
    }
}
