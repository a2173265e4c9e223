/*
 * Suspends while the view model's customize gateway resets the wallpaper for the slot fixed at
 * construction.
 */
package com.k2.consolelauncher.settings.presentation.customize

import com.k2.consolelauncher.core.model.WallpaperSlot

private class ClearThemeWallpaperAction(
    private val viewModel: CustomizeViewModel,
    private val slot: WallpaperSlot,
) {
    suspend fun run() {
        viewModel.customizeGateway.resetWallpaper(slot)
    }
}
