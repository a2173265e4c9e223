/*
 * Runs as one suspend pass per call. It loads the stored manifest and walks the index's current
 * apps, then its shortcuts. For each one it either re-caches the images or carries the old entry
 * over, judging by the installed package's version code and a seven-day age. The manifest is
 * rebuilt only from entities handled without an exception, then saved.
 */
package com.k2.consolelauncher.feature.home.data

import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.feature.home.presentation.StartupStep
import com.k2.consolelauncher.shortcuts.data.AppIconCache
import com.k2.consolelauncher.shortcuts.data.IconCacheEntry
import com.k2.consolelauncher.shortcuts.data.IconCacheManifest
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutAppEntity
import androidx.core.content.pm.PackageInfoCompat
import kotlinx.coroutines.CoroutineScope

/**
 * Warms the icon/banner cache during the startup phase. Clears cached icons
 * when the selected icon pack differs from the one in the manifest, then
 * refreshes images for apps and shortcuts whose cached entry is missing, whose
 * image file is gone, whose package version changed or which are older than a
 * week, and saves the updated manifest.
 */
class PrecacheDefaultAppImages(
    private val stepReporter: suspend (StartupStep) -> Unit,
    private val adapter: StartupGatewayAdapter,
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        stepReporter(StartupStep.CachingIcons)

        val manifestStore = adapter.iconCacheManifestStore
        var manifest = manifestStore.load()
        val currentIconPack = adapter.settingsRepository.appearanceFlow.value.iconPack

        // A pack change drops every cached file. The empty manifest makes every entity below count
        // as cached == null, so each is fetched again.
        if (manifest.iconPackName != currentIconPack) {

            adapter.appIconCache.clearAll()
            manifestStore.clear()
            manifest = IconCacheManifest()
        }

        val snapshot = adapter.indexRepository.currentAppEntities()
        val apps = snapshot.filterIsInstance<AppEntity>()
        val shortcuts = snapshot.filterIsInstance<ShortcutAppEntity>()

        val packageManager = adapter.context.packageManager
        // Maps package name to its long version code. If the query throws, every lookup below
        // falls back to 0L, so any entry stored with a nonzero version code is refetched.
        val lastUpdateTimes: Map<String, Long> = try {
            packageManager.getInstalledPackages(0).associate { info ->
                info.packageName to PackageInfoCompat.getLongVersionCode(info)
            }
        } catch (t: Throwable) {
            emptyMap()
        }

        val now = System.currentTimeMillis()
        // 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms. An entry is stale only when its age is
        // strictly greater than this.
        val ttlMs = 7L * 24 * 60 * 60 * 1000
        // Replaces the old entry map wholesale on save, so entities absent from the snapshot lose
        // their entries.
        val newEntries = mutableMapOf<String, IconCacheEntry>()

        apps.forEach { app ->
            try {
                val pkg = app.packageName
                val currentVersion = lastUpdateTimes[pkg] ?: 0L
                val cached = manifest.entries[pkg]
                // Example: an entry cached at version 40 while version 41 is installed triggers a
                // fetch, even within the seven days.
                val needsFetch = cached == null ||
                    adapter.appIconCache.getAppImageFile(pkg, ImageType.Icon) == null ||
                    cached.versionCode != currentVersion ||
                    (now - cached.cachedAtMs) > ttlMs

                if (needsFetch) {
                    adapter.appIconCache.cacheAppImage(pkg, ImageType.Icon)
                    adapter.appIconCache.cacheAppImage(pkg, ImageType.Banner)
                    // The icon and the banner share one entry stamped with the current time, which
                    // restarts the seven-day window.
                    newEntries[pkg] = IconCacheEntry(versionCode = currentVersion, cachedAtMs = now)
                } else {
                    newEntries[pkg] = cached
                }
            } catch (e: Exception) {
                // A failing app is skipped and left out of the new manifest.
            }
        }

        shortcuts.forEach { shortcut ->
            try {
                // Shortcut entries share the manifest map with apps. Their key is built from the
                // package and shortcut id, not the bare package name.
                val key = AppIconCache.shortcutFileName(
                    shortcut.packageName,
                    shortcut.id,
                )
                val cached = manifest.entries[key]
                // Shortcuts use their owning package's version code, so a version change refreshes
                // their icons too.
                val currentVersion = lastUpdateTimes[shortcut.packageName] ?: 0L
                val needsFetch = cached == null ||
                    adapter.appIconCache.getShortcutImageFile(
                        shortcut.packageName,
                        shortcut.id,
                        ImageType.Icon,
                    ) == null ||
                    cached.versionCode != currentVersion ||
                    (now - cached.cachedAtMs) > ttlMs

                if (needsFetch) {
                    adapter.appIconCache.cacheShortcutImage(
                        packageName = shortcut.packageName,
                        shortcutId = shortcut.id,
                        pinnedShortcutId = shortcut.androidShortcutId,
                        imageType = ImageType.Icon,
                    )
                    // Shortcuts only get an icon, no banner
                    newEntries[key] = IconCacheEntry(
                        versionCode = currentVersion,
                        cachedAtMs = now,
                    )
                } else {
                    newEntries[key] = cached
                }
            } catch (e: Exception) {
                // A failing shortcut is skipped and left out of the new manifest.
            }
        }

        // Storing the current pack name means the next run skips the clear above unless the pack
        // changes again.
        manifestStore.save(
            IconCacheManifest(iconPackName = currentIconPack, entries = newEntries),
        )
    }
}
