package com.k2.consolelauncher.core.data

import com.k2.consolelauncher.core.domain.WallpaperInstaller
import com.k2.consolelauncher.core.model.ScreenWallpaperTarget
import kotlinx.coroutines.flow.StateFlow

/** The real adapter: delegates to the [WallpaperPackDownloader]. */
class WallpaperInstallerAdapter(
  private val downloader: WallpaperPackDownloader,
) : WallpaperInstaller {
  /**
   * Shares the downloader's own state flow, so every caller observes one progress source.
   */
  override fun state(): StateFlow<InstallState> = downloader.state
  override suspend fun downloadWallpaper(resolution: String) {
    // A null second argument asks the downloader for its whole-pack behaviour.
    downloader.downloadAndApply(resolution, null)
  }
  override suspend fun applyToScreen(resolution: String, name: String, target: ScreenWallpaperTarget) {
    downloader.downloadAndApplySingle(resolution, name, target)
  }
  override suspend fun install(resolution: String, name: String) {
    downloader.install(resolution, name)
  }
}
