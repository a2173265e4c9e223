/*
 * Captures a wallpaper slot and image URI, and when run suspends while the view model's gateway
 * sets that wallpaper.
 */
package com.k2.consolelauncher.settings.presentation.customize

import android.net.Uri
import com.k2.consolelauncher.core.model.WallpaperSlot

private class WallpaperSetAction(
    private val viewModel: CustomizeViewModel,
    private val slot: WallpaperSlot,
    private val uri: Uri,
) {
    suspend fun run() {
        viewModel.gateway.setWallpaper(slot, uri)
    }
}
