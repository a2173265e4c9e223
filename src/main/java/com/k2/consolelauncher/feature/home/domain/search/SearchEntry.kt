package com.k2.consolelauncher.feature.home.domain.search

/**
 * One searchable entry.
 */
data class SearchEntry(
    val key: String,
    val kind: SearchKind,
    val title: String,
    val subtitle: String? = null,
    val lastPlayed: Long = 0L, // > 0 lists a game in SearchIndex.recent()
)
