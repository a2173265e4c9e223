package com.k2.consolelauncher.scraper.data

/**
 * Unified image model used across scraper sources.
 */
data class ScraperImage(
    /** Image URL */
    val url: String,
    /** Category label */
    val category: String,
    /** Optional description/text */
    val description: String = "",
    /** Whether this is a video asset */
    val isVideo: Boolean = false,
    /** File format or extension */
    val format: String? = null,
    /** Thumbnail/preview URL (may differ from [url]) */
    val previewUrl: String? = null,
    /** Image width in pixels */
    val width: Int? = null,
    /** Image height in pixels */
    val height: Int? = null
)

/** URL to use for list/grid cells: the preview URL when it is non-blank, otherwise [ScraperImage.url]. */
fun ScraperImage.thumbnailUrl(): String = previewUrl?.takeIf { it.isNotBlank() } ?: url
