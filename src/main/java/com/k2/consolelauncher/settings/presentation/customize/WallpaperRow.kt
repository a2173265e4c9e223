/*
 * Holds the display state of one wallpaper slot and whether its file came from outside.
 */
package com.k2.consolelauncher.settings.presentation.customize

import com.k2.consolelauncher.core.model.WallpaperSlot

data class WallpaperRow(val slot: WallpaperSlot, val hasFile: Boolean, val isVideo: Boolean, val provenance: com.k2.consolelauncher.core.model.Provenance, val canUseTheme: Boolean = false) {
    /**
     * True only when a file exists and its provenance is anything but Yours.
     */
    val hasImportedFile: Boolean get() = hasFile && provenance != com.k2.consolelauncher.core.model.Provenance.Yours
}
