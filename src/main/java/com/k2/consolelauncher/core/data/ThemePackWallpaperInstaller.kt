/*
 * Implements ThemeWallpaperInstaller by connecting a wallpaper pack downloader and a startup video
 * downloader to one BackgroundManager. Each downloader gets callbacks that write into a
 * BackgroundManager slot, so neither downloader uses the manager directly. Both downloaders share
 * the HTTP client and scope. restoreDefault clears the theme wallpapers through the same manager.
 */
package com.k2.consolelauncher.core.data

import com.k2.consolelauncher.core.domain.ThemeWallpaperInstaller
import com.k2.consolelauncher.core.model.WallpaperSlot
import com.k2.consolelauncher.themes.data.StartupVideoRepository
import com.k2.consolelauncher.themes.data.WallpaperPackRepository
import io.ktor.client.HttpClient
import kotlinx.coroutines.CoroutineScope
import io.github.vinceglb.filekit.PlatformFile

internal class ThemePackWallpaperInstaller(
    private val backgroundManager: BackgroundManager,
    httpClient: HttpClient,
    tempFolder: PlatformFile,
    wallpaperCatalog: WallpaperPackRepository,
    startupVideosFolder: PlatformFile,
    startupCatalog: StartupVideoRepository,
    scope: CoroutineScope,
) : ThemeWallpaperInstaller {

    private val wallpaperPacks = WallpaperPackDownloader(
        httpClient = httpClient,
        tempFolder = tempFolder,
        catalog = wallpaperCatalog,
        onApplyWallpaper = { target, directory ->
            backgroundManager.setThemeWallpaper(target.findSlot(), directory)
        },
        onApplyBackground = { directory ->
            backgroundManager.setThemeWallpaper(WallpaperSlot.AllScreens, directory)
        },
        scope = scope,
    )

    private val startupVideos = StartupVideoDownloader(
        httpClient = httpClient,
        startupVideosFolder = startupVideosFolder,
        catalog = startupCatalog,
        onApplyVideo = { videoFile ->
            backgroundManager.setThemeWallpaper(WallpaperSlot.Startup, videoFile)
        },
        scope = scope,
    )

    override suspend fun installWallpaper(packName: String, onProgress: (Float) -> Unit): Boolean {
        if (packName.isBlank()) return false
        // Only the fraction of each progress report reaches onProgress; the message text is
        // dropped.
        return wallpaperPacks.applyAll(packName) { _, fraction -> onProgress(fraction) }
    }

    override suspend fun installWallpaperFromCache(packName: String, onProgress: (Float) -> Unit): Boolean {
        if (packName.isBlank()) return false
        // The startup video pack with this name is downloaded first, and applyPack runs only after
        // a true result. For "none", both steps pass and a null video is applied.
        if (!startupVideos.ensurePackDownloaded(packName) { _, fraction -> onProgress(fraction) }) return false
        startupVideos.applyPack(packName)
        return true
    }

    override suspend fun restoreDefault() {
        backgroundManager.clearThemeWallpapers()
    }
}
