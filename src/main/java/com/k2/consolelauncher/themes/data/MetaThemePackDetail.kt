package com.k2.consolelauncher.themes.data

import com.k2.consolelauncher.core.model.ThemeTokens

/**
 * MetaThemePackDetail - Complete theme pack metadata
 * 
 * Contains all information about a single theme variant including
 * colors, references to other packs, and display settings.
 */
data class MetaThemePackDetail(
    val packId: String,
    val name: String,
    val description: String,
    val thumbnailUrl: String?,
    
    // Color overrides (optional)
    val colors: MetaThemeColors?,
    
    // References to other packs (optional)
    val homeScreen: String?,
    val wallpaperPack: String?,
    val iconPack: String?,
    val dockPack: String?,
    val uiPack: String?,
    val startupPack: String?,
    
    // Screen settings overrides (optional)
    val screenSettings: MetaThemeScreenSettings?,
    
    // Theme tokens (optional)
    val tokens: ThemeTokens? = null,
    
    // Sound pack reference (optional)
    val soundPack: String? = null
)
