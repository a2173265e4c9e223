package com.k2.consolelauncher.feature.home.onboarding.domain

/**
 * Count of found folders, with the names listed and how many more were left out of the list.
 */
data class FoundFolderSummary(
    val count: Int,
    val names: List<String>,
    val more: Int
)
