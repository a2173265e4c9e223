package com.k2.consolelauncher.feature.home.domain.search

/**
 * Matches of one kind; results may be fewer than total.
 */
data class SearchGroup(
    val kind: SearchKind,
    val results: List<SearchEntry>, // best-ranked matches
    val total: Int,                 // full match count
)
