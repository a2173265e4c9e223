package com.k2.consolelauncher.core.data

import com.k2.consolelauncher.core.model.BannerBackgroundSettings
import com.k2.consolelauncher.core.model.ScreenWallpaperTarget
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.k2.consolelauncher.core.domain.TreeDeleteResult
import com.k2.consolelauncher.core.domain.deleteTreeInsideAppDirs
import io.github.vinceglb.filekit.path
import java.io.File

class PerScreenLooksMigration internal constructor(
    private val fileManager: FileManager,
    private val backgroundManager: BackgroundManager,
    private val settingsRepository: SettingsRepository,
) {
  /**
   * Performs the one-time migration. Returns false if the marker file already exists, true once
   * the migration has run.
   *
   * Steps:
   * 1. Check marker → if present, no-op.
   * 2. Delete the legacy screen wallpaper folder; if that succeeds, clear the wallpaper of every
   *    target via `setScreenWallpaper(target, null)`.
   * 3. Reset `bannerBackgrounds` to `BannerBackgroundSettings()` if it differs from the default.
   * 4. Write the marker LAST — only after the file wipe and settings write have both returned.
   */
  suspend fun runOnce(): Boolean {
    // Existence of the marker file is the only record of completion; its "1" content is never
    // read.
    val alreadyRan =
        withContext(Dispatchers.IO) { markerFile().isFile }
    if (alreadyRan) {
      return false
    }

    val hadLegacyFiles =
        withContext(Dispatchers.IO) {
          val legacyScreenWallpaperDir =
              FileManager.resolveChild(
                  fileManager.resolveInBase("downloaded_media"),
                  "screen_wallpapers",
              )
          deleteTreeInsideAppDirs(legacyScreenWallpaperDir) == TreeDeleteResult.Deleted
        }
    // Wallpaper references are cleared only when the folder delete returned true; a failed or
    // absent delete leaves the stored targets untouched.
    if (hadLegacyFiles) {
      wallpaperTargets.forEach { target ->
        backgroundManager.setScreenWallpaper(target, null)
      }
    }

    val preReset = settingsRepository.appearanceSlot.state.value
    // Comparing against a fresh default skips a settings write, and any observer update, when
    // banners are already at defaults.
    if (preReset.bannerBackgrounds != BannerBackgroundSettings()) {
      settingsRepository.appearanceSlot.update { it.copy(bannerBackgrounds = BannerBackgroundSettings()) }
    }

    // Writing the marker only after the wipe and the settings reset means an interrupted run
    // leaves no marker, so the next call repeats every step; each step is safe to repeat.
    withContext(Dispatchers.IO) {
      val marker = markerFile()
      marker.parentFile?.mkdirs()
      marker.writeText("1")
    }
    return true
  }

  private fun markerFile(): File =
      File(fileManager.settingsFolder.path, MARKER_FILENAME)

  companion object {
    private const val MARKER_FILENAME = "per-screen-looks-cleared.done"
    // These are the targets cleared after the folder delete.
    internal val wallpaperTargets: List<ScreenWallpaperTarget> =
        listOf(
            ScreenWallpaperTarget.MainScreen,
            ScreenWallpaperTarget.AppDrawer,
            ScreenWallpaperTarget.Folder,
            ScreenWallpaperTarget.InfoScreen,
        )
  }
}
