/*
 * Narrows the catalogue for display: applyMarketQuery keeps an app only when every active
 * condition in the query holds, with the installed check delegated to isItemInSet.
 */
package com.k2.consolelauncher.market

/**
 * An item without a Play Store id never counts as in the set.
 */
internal fun MarketAppItem.isItemInSet(installedApps: Set<String>): Boolean {
    val id = findPlayStoreId()
    return id != null && id in installedApps
}

internal fun storeNameFromUrl(url: String): String = when {
    "play.google.com" in url -> "Google Play"
    "itch.io" in url -> "Itch.io"
    "github.com" in url -> "GitHub"
    "patreon.com" in url -> "Patreon"
    "steampowered.com" in url -> "Steam"
    else -> url
        .substringAfter("https://")
        .substringAfter("http://")
        .substringAfter("www.")
        .substringBefore("/")
        .substringBefore(".")
}

/** The apps [query] lets through, in catalogue order; the search matches names, ignoring case. */
internal fun applyMarketQuery(apps: List<MarketAppItem>, query: MarketQuery, installedApps: Set<String>): List<MarketAppItem> =
    apps.filter { app ->
        (query.search.isBlank() || app.name.contains(query.search.trim(), ignoreCase = true)) &&
            (query.category == null || query.category in app.category) &&
            (!query.controllerOnly || app.controllerSupport) &&
            (!query.installedOnly || app.isItemInSet(installedApps))
    }
