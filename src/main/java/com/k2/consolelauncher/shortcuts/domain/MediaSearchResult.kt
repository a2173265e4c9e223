package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.ScrapeFailureKind
import com.k2.consolelauncher.scraper.data.ScraperImage

/**
 * Outcome of a media search: the images found, and the kind of failure if the search failed.
 */
data class MediaSearchResult(
    val images: List<ScraperImage>,
    /**
     * Why the search failed, or null.
     */
    val failure: ScrapeFailureKind? = null,
)
