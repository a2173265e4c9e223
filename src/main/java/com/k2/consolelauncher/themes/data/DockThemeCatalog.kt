/*
 * Holds a base URL string and a list of dock theme entries, with no entries by default.
 */
package com.k2.consolelauncher.themes.data

internal data class DockThemeCatalog(
    val baseUrl: String = "https://raw.githubusercontent.com/example/console-launcher/main/themes/dock/",
    val packs: List<DockThemeCatalogEntry> = emptyList()
)
