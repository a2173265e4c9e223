package com.k2.consolelauncher.settings.presentation.media

/**
 * How game names are shown: the file name as it is, the file name simplified, or the title the
 * scraper found. [updateTitles] and [simplify] are the two library settings each choice writes.
 */
enum class GameNames(val updateTitles: Boolean, val simplify: Boolean) {
    FileName(updateTitles = false, simplify = false),
    Simplified(updateTitles = false, simplify = true),
    Scraped(updateTitles = true, simplify = true),
}
