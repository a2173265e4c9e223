package com.k2.consolelauncher.scraper.iidb

import com.k2.consolelauncher.core.model.ScrapeFailureKind

/**
 * The worst of [kinds], null entries skipped; kinds are declared worst first, so the lowest
 * ordinal wins. Null when there is no kind.
 */
fun ScrapeFailureKind.Companion.worst(kinds: List<ScrapeFailureKind?>): ScrapeFailureKind? =
    kinds.filterNotNull().minByOrNull { it.ordinal }
