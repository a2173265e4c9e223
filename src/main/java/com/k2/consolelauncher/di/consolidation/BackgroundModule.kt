package com.k2.consolelauncher.di.consolidation

import com.k2.consolelauncher.core.data.BackgroundManager
import com.k2.consolelauncher.core.model.ScreenWallpaperTarget
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.core.scope.Scope
import org.koin.dsl.module
import io.github.vinceglb.filekit.PlatformFile

/**
 * Feature consolidation — background.
 */
val backgroundModule: Module = module {
    // One BackgroundManager per Koin container, shared by the helpers below.
    singleOf(::BackgroundManager)
}

private suspend fun setBackgroundFromScope(scope: Scope, handle: PlatformFile?) {
    scope.get<BackgroundManager>().setBackground(handle)
}

/**
 * A null handle is passed through unchanged to BackgroundManager.
 */
private suspend fun setScreenWallpaperFromScope(scope: Scope, target: ScreenWallpaperTarget, handle: PlatformFile?) {
    scope.get<BackgroundManager>().setScreenWallpaper(target, handle)
}

private suspend fun setStartupWallpaperFromScope(scope: Scope, handle: PlatformFile?) {
    // Same as setScreenWallpaperFromScope with the target fixed to Startup.
    scope.get<BackgroundManager>().setScreenWallpaper(ScreenWallpaperTarget.Startup, handle)
}
