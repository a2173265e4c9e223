package com.k2.consolelauncher.core.presentation

import androidx.annotation.StringRes
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.model.ScrapeFailureKind

/**
 * Maps each scrape failure kind to the message shown for it.
 */
@StringRes
internal fun ScrapeFailureKind.scrapeFailureTextRes(): Int = when (this) {
	ScrapeFailureKind.SCREENSCRAPER_QUOTA -> R.string.game_hub_screenscraper_quota
	ScrapeFailureKind.SCREENSCRAPER_AUTH -> R.string.game_hub_screenscraper_auth
	ScrapeFailureKind.SCREENSCRAPER_SYSTEM -> R.string.game_hub_screenscraper_system
	ScrapeFailureKind.SCREENSCRAPER_OTHER -> R.string.game_hub_screenscraper_other
	ScrapeFailureKind.UNKNOWN -> R.string.game_hub_screenscraper_unknown
}
