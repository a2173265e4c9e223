package com.k2.consolelauncher.settings.presentation.customize

import com.k2.consolelauncher.core.model.Provenance
import com.k2.consolelauncher.core.model.WallpaperSlot
import com.k2.consolelauncher.settings.presentation.DropdownItem
import com.k2.consolelauncher.core.presentation.components.StringDropdownItem

/**
 * Screen state for the customize settings page. Every field has a default, so the empty
 * constructor is a valid first state before any settings load. Each wallpaper row starts without a file,
 * not a video and at the default provenance, and is tied to its own WallpaperSlot, so a row
 * update keeps the same slot.
 */
data class CustomizeUiState(
    val themeOrdinal: Int = 0,
    val themeItems: List<DropdownItem> = emptyList(),
    val isCustomTheme: Boolean = false,
    val colorThemeProvenance: Provenance = Provenance.Default,
    val canRestore: Boolean = false,
    val restoreSourceName: String? = null,
    val appliedThemeName: String? = null,
    val iconPack: String = "",
    val appliedIconPackName: String = "",
    val iconPacks: List<StringDropdownItem> = emptyList(),
    val background: BackgroundChoice = BackgroundChoice.Default,
    val backgroundRequired: Boolean = false,
    val allScreens: WallpaperRow =
        WallpaperRow(
            slot = WallpaperSlot.AllScreens,
            hasFile = false,
            isVideo = false,
            provenance = Provenance.Default,
        ),
    val startup: WallpaperRow =
        WallpaperRow(
            slot = WallpaperSlot.Startup,
            hasFile = false,
            isVideo = false,
            provenance = Provenance.Default,
        ),
    val secondaryStartup: WallpaperRow =
        WallpaperRow(
            slot = WallpaperSlot.SecondaryStartup,
            hasFile = false,
            isVideo = false,
            provenance = Provenance.Default,
        ),
)
