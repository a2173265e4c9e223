package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.core.model.BannerViewType
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import io.github.vinceglb.filekit.PlatformFile

/**
 * The look of the background layer. [ScreenWallpaper] is a screen's wallpaper
 * file; [FocusedShortcut] is the art of the focused shortcut.
 */
sealed interface BackgroundVisual {
    /** No underlay. */
    data object None : BackgroundVisual

    data class ScreenWallpaper(val wallpaper: PlatformFile) : BackgroundVisual

    /**
     * [coverModel] is built by the caller and passed through unchanged; its
     * key is computed once up front.
     */
    data class FocusedShortcut(
        val entity: ShortcutEntity,
        val coverModel: ImageModel,
        val viewType: BannerViewType,
        /** True when the frame draws blurred. */
        val wallpaper: Boolean = false,
    ) : BackgroundVisual {
        init {
            // Reading key here makes the key computation happen when the visual is built.
            coverModel.key
        }
    }
}
