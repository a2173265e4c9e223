/*
 * Applies a meta-theme by running each selected pack installer in a fixed order (icon pack, dock
 * pack, wallpaper pack, startup pack, sound pack) and then handing the combined result to the
 * theme apply service. A running progress counter goes up by one after each step, so each
 * installer's own 0..1 fraction fills its own slice of the overall progress bar. The dock and
 * sound install results, plus the wallpaper slots that were filled, are passed into the final
 * theme apply.
 */
package com.k2.consolelauncher.core.data

import com.k2.consolelauncher.core.domain.IconPackApplier
import com.k2.consolelauncher.core.domain.MetaThemeApplyService
import com.k2.consolelauncher.core.domain.ThemeWallpaperInstaller
import com.k2.consolelauncher.core.domain.sounds.SoundPackInstaller
import com.k2.consolelauncher.core.model.ClLog
import com.k2.consolelauncher.core.model.PackKind
import com.k2.consolelauncher.core.model.PackRef
import com.k2.consolelauncher.core.model.ThemeApplyGroup
import com.k2.consolelauncher.core.model.WallpaperSlot
import com.k2.consolelauncher.themes.data.MetaThemePackDetail

import com.k2.consolelauncher.core.model.LogCategory
class MetaThemeApplier(
    private val iconPackApplier: IconPackApplier,
    private val dockThemeDownloader: DockThemeDownloader,
    private val themeApplyService: ThemeApplyService,
    private val wallpaperInstaller: ThemeWallpaperInstaller,
    private val soundPackInstaller: SoundPackInstaller
) : MetaThemeApplyService {
    /**
     * Returns true on every path that reaches the end: when a pack installer reports false, the
     * failure is logged and the remaining steps still run.
     */
    override suspend fun apply(
        detail: MetaThemePackDetail,
        groups: Set<ThemeApplyGroup>,
        onProgress: ((String, Float) -> Unit)?
    ): Boolean {
        val tag = "MetaThemeApplier"
        var progress = 0f

        // Resolved once through the MetaThemeValues scope; when it is null, the sound step is
        // skipped and is not counted in totalSteps.
        val soundPack = with(MetaThemeValues) { detail.soundSetName() }

        // One step per selected pack plus the final theme apply.
        val activeSteps = listOfNotNull(
            detail.iconPack.takeIf { ThemeApplyGroup.GameArt in groups },
            detail.dockPack.takeIf { ThemeApplyGroup.Look in groups },
            detail.wallpaperPack.takeIf { ThemeApplyGroup.Backgrounds in groups },
            detail.startupPack.takeIf { ThemeApplyGroup.Backgrounds in groups },
            soundPack.takeIf { ThemeApplyGroup.Look in groups }
        )
        // The extra step is the final theme apply, which never advances progress itself. For
        // example, GameArt and Backgrounds with icon, wallpaper and startup packs gives 3 + 1 = 4
        // steps, so the icon step covers 0 to 0.25.
        val totalSteps = (activeSteps.size + 1).coerceAtLeast(1).toFloat()

        // 1. Icons
        detail.iconPack?.takeIf { ThemeApplyGroup.GameArt in groups }?.let { pkg ->
            onProgress?.invoke("Applying icon pack...", progress / totalSteps)
            // The installer's fraction is added to the completed-step count before dividing. With
            // 4 steps, fraction 0.5 on the first step reports 0.125.
            if (iconPackApplier.applyIconPack(pkg) { fraction ->
                    onProgress?.invoke("Applying icon pack...", (progress + fraction) / totalSteps)
                }) {
                ClLog.debug(LogCategory.Storage, tag, "apply: Applied icon pack '$pkg'", null)
            } else {
                ClLog.warn(LogCategory.Storage, tag, "apply: Failed to apply icon pack '$pkg'", null)
            }
            progress += 1f
        }

        // Stays false when the Look group is not selected or there is no dock pack; the value
        // feeds toThemeValues below.
        var dockInstalled = false
        detail.dockPack?.takeIf { ThemeApplyGroup.Look in groups }?.let { pkg ->
            onProgress?.invoke("Downloading dock pack...", progress / totalSteps)
            dockInstalled = dockThemeDownloader.ensurePackDownloaded(pkg) { _, fraction ->
                onProgress?.invoke("Downloading dock pack...", (progress + fraction) / totalSteps)
            }
            if (dockInstalled) {
                ClLog.debug(LogCategory.Storage, tag, "apply: Downloaded dock pack '$pkg'", null)
            } else {
                ClLog.warn(LogCategory.Storage, tag, "apply: Failed to download dock pack '$pkg'", null)
            }
            progress += 1f
        }

        // 2. Wallpapers; the slots they fill are passed on to the theme apply.
        val mirrored = mutableSetOf<WallpaperSlot>()
        detail.wallpaperPack?.takeIf { ThemeApplyGroup.Backgrounds in groups }?.let { pkg ->
            wallpaperInstaller.restoreDefault()
            onProgress?.invoke("Applying wallpapers...", progress / totalSteps)
            val applied = wallpaperInstaller.installWallpaper(pkg) { fraction ->
                onProgress?.invoke("Applying wallpapers...", (progress + fraction) / totalSteps)
            }
            if (applied) {
                // The default slots are recorded only when the install reports success.
                mirrored += MetaThemeValues.defaultWallpaperSlots
            }
            ClLog.debug(LogCategory.Storage, tag, "apply: Wallpaper pack '$pkg' applied=$applied", null)
            progress += 1f
        }
        detail.startupPack?.takeIf { ThemeApplyGroup.Backgrounds in groups }?.let { pkg ->
            onProgress?.invoke("Downloading startup video...", progress / totalSteps)
            // Unlike the wallpaper pack, the startup pack goes through the cache-based install
            // and, on success, fills only the Startup slot.
            val applied = wallpaperInstaller.installWallpaperFromCache(pkg) { fraction ->
                onProgress?.invoke("Downloading startup video...", (progress + fraction) / totalSteps)
            }
            if (applied) {
                mirrored += WallpaperSlot.Startup
                ClLog.debug(LogCategory.Storage, tag, "apply: Applied startup pack '$pkg'", null)
            } else {
                ClLog.warn(LogCategory.Storage, tag, "apply: Failed to apply startup pack '$pkg'", null)
            }
            progress += 1f
        }

        var soundsInstalled = false
        soundPack?.takeIf { ThemeApplyGroup.Look in groups }?.let { pkg ->
            onProgress?.invoke("Downloading sound pack...", progress / totalSteps)
            soundsInstalled = soundPackInstaller.install(pkg) { fraction ->
                onProgress?.invoke("Downloading sound pack...", (progress + fraction) / totalSteps)
            }
            ClLog.debug(LogCategory.Storage, tag, "apply: Sound pack '$pkg' installed=$soundsInstalled", null)
            progress += 1f
        }

        // Slots covered by the theme's own tokens.
        if (ThemeApplyGroup.Backgrounds in groups) mirrored += MetaThemeValues.wallpaperSlotsFor(detail.tokens)

        // 3. Apply the theme values themselves.
        themeApplyService.apply(
            ref = PackRef(PackKind.MetaTheme, detail.packId, detail.name),
            values = with(MetaThemeValues) { detail.toThemeValues(false, dockInstalled, soundsInstalled) },
            applied = setOf(PackKind.MetaTheme, PackKind.UiSkin),
            mirroredSlots = mirrored,
            groups = groups,
            artPackBundled = detail.tokens?.art?.isNotEmpty() == true
        )

        // The final progress value is 1 whether or not individual packs succeeded.
        onProgress?.invoke("Theme applied!", 1f)
        ClLog.debug(LogCategory.Storage, tag, "apply: Finished applying meta-theme '${detail.name}'", null)
        return true
    }
}
