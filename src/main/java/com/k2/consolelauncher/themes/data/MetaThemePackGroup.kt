package com.k2.consolelauncher.themes.data

/**
 * MetaThemePackGroup - Group of theme variants
 * 
 * Each group represents a single theme with multiple style variants.
 */
data class MetaThemePackGroup(
    val id: String,
    val name: String,
    val description: String,
    val thumbnailUrl: String?,
    val variants: List<MetaThemePackDetail>,
    val store: StorePackInfo? = null
)
