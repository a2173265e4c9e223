/*
 * Reports whether the wallpapers set for certain screens are videos, as boolean flows built on
 * BackgroundManager's slot flows. Each method combines its source flows, and combine emits only
 * after every source has emitted at least once. It then maps the latest values to true if any
 * non-null file has a lowercased extension listed in FileType.VIDEO. distinctUntilChanged passes
 * on only changes of the result, and flowOn runs the upstream collection on the IO dispatcher.
 */
package com.k2.consolelauncher.settings.data

import com.k2.consolelauncher.core.data.BackgroundManager
import com.k2.consolelauncher.core.data.findSlot
import com.k2.consolelauncher.core.model.ScreenWallpaperTarget
import com.k2.consolelauncher.core.model.FileType
import com.k2.consolelauncher.settings.domain.WallpaperMediaGateway
import io.github.vinceglb.filekit.extension
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn

/**
 * Keeps no state of its own, so each method call builds a new cold flow. Extensions are lowercased
 * with Locale.ROOT, so "CLIP.MP4" is checked as "mp4" whatever the device locale is.
 */
class WallpaperMediaGatewayAdapter(private val backgroundManager: BackgroundManager) :
    WallpaperMediaGateway {

    // True while any of the main, drawer, folder or info screen wallpapers is a video.
    override fun videoMedia(): Flow<Boolean> =
        combine(
            listOf(
                backgroundManager.slotFlow(ScreenWallpaperTarget.MainScreen.findSlot()),
                backgroundManager.slotFlow(ScreenWallpaperTarget.AppDrawer.findSlot()),
                backgroundManager.slotFlow(ScreenWallpaperTarget.Folder.findSlot()),
                backgroundManager.slotFlow(ScreenWallpaperTarget.InfoScreen.findSlot()),
                backgroundManager.allScreensFlow,
            )
        ) { values -> values.any { it != null && FileType.VIDEO.extensions.contains(it.extension.lowercase(Locale.ROOT)) } }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)

    // True while either startup wallpaper is a video.
    override fun imageMedia(): Flow<Boolean> =
        combine(
            listOf(
                backgroundManager.slotFlow(ScreenWallpaperTarget.Startup.findSlot()),
                backgroundManager.slotFlow(ScreenWallpaperTarget.SecondaryStartup.findSlot()),
            )
        ) { values -> values.any { it != null && FileType.VIDEO.extensions.contains(it.extension.lowercase(Locale.ROOT)) } }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
}
