package com.k2.consolelauncher.feature.home.presentation.browse

/**
 * The browser's layout metrics, handed to the find sheet. The members the compiled browser reads
 * (tile sizes and gaps, the find sheet's width) belong to its lowered parts, which are still out.
 */
class BrowseMetrics
