package com.k2.consolelauncher.feature.home.presentation.browse

/** What to filter the list by. */
internal data class BrowseFilter(
    val query: String = "",
    val unplayedOnly: Boolean = false,
    val showHidden: Boolean = false,
)
