/*
 * Asks the wallpaper color gateway for a color, records whether one was found, and posts it as an
 * event only when present.
 */
package com.k2.consolelauncher.settings.presentation.customize

import unnamed.CustomizeEvent

private class CustomThemeFromWallpaperAction(
    private val viewModel: CustomizeViewModel,
) {
    suspend fun run() {
        val color = viewModel.wallpaperColorGateway.extractColor()
        viewModel.hasWallpaperColor.value = color != null
        if (color != null) viewModel.events.post(CustomizeEvent.WallpaperColor(color))
    }
}
