/*
 * Maps each scrape failure kind to its user-facing string resource.
 */
package com.k2.consolelauncher.core.presentation

import androidx.annotation.StringRes
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.ScrapeFailureKind

/**
 * The when has no else branch, so any new ScrapeFailureKind value must get a branch here before
 * this compiles.
 */
@StringRes
internal fun ScrapeFailureKind.scrapeFailureTextRes(): Int = when (this) {
	ScrapeFailureKind.BadKey -> R.string.scrape_failure_bad_key
	ScrapeFailureKind.Offline -> R.string.scrape_failure_offline
	ScrapeFailureKind.SourceBusy -> R.string.scrape_failure_source_busy
	ScrapeFailureKind.NoMatch -> R.string.scrape_failure_no_match
	ScrapeFailureKind.NoArt -> R.string.scrape_failure_no_art
}
