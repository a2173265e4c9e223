package com.k2.consolelauncher.market

/**
 * Items with no Play Store id never count as installed.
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
