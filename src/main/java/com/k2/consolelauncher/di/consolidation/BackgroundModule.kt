/*
 * Registers the wallpaper-pack downloader, the startup-video downloader and the theme wallpaper
 * installer. The downloaders get suspend callbacks instead of BackgroundManager itself. Each
 * callback captures the Koin scope and resolves BackgroundManager only when it runs, so the
 * manager is looked up at call time, not when the downloader is built.
 */
package com.k2.consolelauncher.di.consolidation

import com.k2.consolelauncher.core.data.BackgroundManager
import com.k2.consolelauncher.core.model.ScreenWallpaperTarget
import org.koin.core.module.Module
import com.k2.consolelauncher.core.data.FileManager
import com.k2.consolelauncher.core.data.StartupVideoDownloader
import com.k2.consolelauncher.core.data.ThemePackWallpaperInstaller
import com.k2.consolelauncher.core.domain.ThemeWallpaperInstaller
import com.k2.consolelauncher.core.data.WallpaperPackDownloader
import org.koin.core.scope.Scope
import org.koin.dsl.module
import io.github.vinceglb.filekit.PlatformFile

/**
 * Feature consolidation — background.
 */
val backgroundModule: Module = module {
    // The wallpaper-pack and startup-video downloaders apply what they fetch through the helpers
    // below; the BackgroundManager itself is bound once, by appModule.
    single { WallpaperPackDownloader(get(), get<FileManager>().tempFolder, get(), { target, handle -> setScreenWallpaperFromScope(this, target, handle) }, { handle -> setBackgroundFromScope(this, handle) }, get()) }
    // Startup videos go to a startup_videos folder under the private root, and each downloaded
    // video is applied as the Startup screen wallpaper.
    single { StartupVideoDownloader(get(), PlatformFile(get<FileManager>().privateRoot, "startup_videos"), get(), { handle -> setStartupWallpaperFromScope(this, handle) }, get()) }
    // Points at the same startup_videos folder as StartupVideoDownloader above; each definition
    // builds that path on its own.
    single<ThemeWallpaperInstaller> { ThemePackWallpaperInstaller(get(), get(), get<FileManager>().tempFolder, get(), PlatformFile(get<FileManager>().privateRoot, "startup_videos"), get(), get()) }
}

/**
 * Each helper calls scope.get on every call, so a missing BackgroundManager definition fails then,
 * not at registration.
 */
private suspend fun setBackgroundFromScope(scope: Scope, handle: PlatformFile?) {
    scope.get<BackgroundManager>().setBackground(handle)
}

private suspend fun setScreenWallpaperFromScope(scope: Scope, target: ScreenWallpaperTarget, handle: PlatformFile?) {
    scope.get<BackgroundManager>().setScreenWallpaper(target, handle)
}

/**
 * Fixes the target to Startup, so the startup-video downloader only has to supply the file.
 */
private suspend fun setStartupWallpaperFromScope(scope: Scope, handle: PlatformFile?) {
    scope.get<BackgroundManager>().setScreenWallpaper(ScreenWallpaperTarget.Startup, handle)
}
