/*
 * Models the background as one of three cases: nothing, a wallpaper file, or the focused
 * shortcut's image with its banner view type, so a when over it must cover each case.
 */
package com.k2.consolelauncher.core.presentation.components

import com.k2.consolelauncher.settings.data.BannerViewType
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.shortcuts.presentation.ImageModel
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.p

sealed interface BackgroundVisual {
    data object None : BackgroundVisual

    data class ScreenWallpaper(
        val file: PlatformFile,
    ) : BackgroundVisual {
        init {
            file.p().toString()
        }
    }

    /**
     * Keeps the shortcut, its image model and banner layout together in one value.
     */
    data class FocusedShortcut(
        val entity: ShortcutEntity,
        val imageModel: ImageModel,
        val viewType: BannerViewType,
    ) : BackgroundVisual {
        init {
            val value: String = imageModel.imageSource.value
        }
    }
}
