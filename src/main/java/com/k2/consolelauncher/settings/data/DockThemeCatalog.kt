package com.k2.consolelauncher.settings.data

import kotlinx.serialization.Serializable

// Catalog of dock theme packs; baseUrl points at the folder that holds them.
@Serializable
data class DockThemeCatalog(
    val baseUrl: String = "https://raw.githubusercontent.com/example-owner/console-launcher/main/dock-themes/",
    val packs: List<DockThemeCatalogEntry> = emptyList()
)
