package com.k2.consolelauncher.shortcuts.domain

/**
 * Where a game's shown name comes from: the user's own title, the game's name (followed as it
 * changes), the scraped game info, or the file name. [kind] is the value stored under
 * [GameTitles.EXTRA_TITLE_SOURCE].
 */
enum class NameSource(val kind: String) {
    Custom("custom"),
    Follow("follow"),
    Scraped("scraped"),
    File("file"),
}
