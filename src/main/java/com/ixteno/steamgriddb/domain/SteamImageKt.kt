package com.ixteno.steamgriddb.domain

/**
 * When scores tie, maxByOrNull keeps the first image in list order.
 */
fun List<SteamImage>.pickBestImage(predicate: (SteamImage) -> Boolean): SteamImage? {
    // Filter by the predicate
    val filtered = this.filter(predicate)

    // Remove any images with query params in their URL
    val cleanedList = filtered.filterNot { it.url.contains("?") }

    // Highest score => single object, null when nothing is left
    return cleanedList.maxByOrNull { it.score }
}

/**
 * Formats are tried in the given order, and the first one with any candidate decides. It returns
 * null when no formats are passed.
 */
fun List<SteamImage>.findBestMatch(vararg formats: Dimension): SteamImage? =
    formats.firstNotNullOfOrNull { dimension ->
        pickBestImage { image -> dimension.filter()(image) }
    }
