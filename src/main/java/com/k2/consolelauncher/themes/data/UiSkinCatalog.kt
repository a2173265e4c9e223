package com.k2.consolelauncher.themes.data

/**
 * Root model for the UI-skin catalog, with a baseUrl prefix for the packs.
 */
data class UiSkinCatalog(
    val baseUrl: String = "https://raw.githubusercontent.com/example-user/example-repo/main/themes/ui-skins/",
    val packs: List<UiSkinCatalogEntry> = emptyList()
)
