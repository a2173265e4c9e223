/*
 * Forwards each installer call unchanged to the one pack downloader, so progress and all three
 * install operations share its state.
 */
package com.k2.consolelauncher.core.data

import com.k2.consolelauncher.core.domain.WallpaperInstaller
import com.k2.consolelauncher.core.model.ScreenWallpaperTarget
import kotlinx.coroutines.flow.StateFlow

/** The real adapter: delegates to the [WallpaperPackDownloader]. */
class WallpaperInstallerAdapter(
  private val downloader: WallpaperPackDownloader,
) : WallpaperInstaller {
  /**
   * The getter reads the downloader's flow on each access and holds no copy.
   */
  override val packsInProgress: StateFlow<Set<String>> get() = downloader.busyPackReader
  override suspend fun install(packId: String): Boolean =
    downloader.applyAll(packId, null)
  override suspend fun applyToTarget(packId: String, slotKey: String, target: ScreenWallpaperTarget): Boolean =
    downloader.applySingleEntry(packId, slotKey, target)
  /**
   * Unlike applyToTarget, no target is passed; the choice is left to applySingleBackground.
   */
  override suspend fun applyEntry(packId: String, slotKey: String): Boolean =
    downloader.applySingleBackground(packId, slotKey)
}
