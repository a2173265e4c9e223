package com.k2.consolelauncher.feature.home.presentation.browse

/** A run of rows sharing a first letter: [itemCount] rows from [firstItem]. */
data class BrowseSection(val letter: Char, val firstItem: Int, val itemCount: Int)
