package com.k2.consolelauncher.shortcuts.presentation

import com.k2.consolelauncher.core.model.BannerViewType
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import unnamed.FileInput

/**
 * The look of the background layer. [ScreenWallpaper] is a screen's wallpaper
 * file; [FocusedShortcut] is the art of the focused shortcut.
 */
internal sealed interface BackgroundVisual {
    /** No underlay. */
    data object None : BackgroundVisual

    data class ScreenWallpaper(val file: FileInput) : BackgroundVisual

    /**
     * [imageModel] is built by the caller and passed through unchanged; its
     * key is computed once up front.
     */
    data class FocusedShortcut(
        val entity: ShortcutEntity,
        val imageModel: ImageModel,
        val viewType: BannerViewType,
        /** True when the frame draws blurred. */
        val blurred: Boolean = false,
    ) : BackgroundVisual {
        init {
            // Calling key() here makes the key computation happen when the visual is built.
            imageModel.key()
        }
    }
}
