package com.k2.consolelauncher.settings.presentation.media

import com.k2.consolelauncher.core.model.ScrapeFailureKind

/**
 * Result of a completed image search.
 *
 * [failures] holds the number of failed titles per [ScrapeFailureKind].
 */
data class ImageSearchSummary(
    val updated: Int,
    val failures: Map<ScrapeFailureKind, Int>,
)
