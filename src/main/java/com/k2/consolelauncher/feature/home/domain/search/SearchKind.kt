package com.k2.consolelauncher.feature.home.domain.search

/**
 * The kinds of searchable entries; SearchIndex groups results in this order and the search screen
 * picks each group's icon and label by ordinal.
 */
enum class SearchKind {
    App,
    Folder,
    Game,
    Setting,
    Platform,
}
