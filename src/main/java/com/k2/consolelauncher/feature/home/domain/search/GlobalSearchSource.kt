package com.k2.consolelauncher.feature.home.domain.search

/**
 * Supplies recent entries and grouped search results to the home screen.
 */
interface GlobalSearchSource {
    suspend fun recentEntries(): List<SearchEntry>
    suspend fun search(query: String): List<SearchGroup>
}
