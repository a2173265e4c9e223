/*
 * Maps each scraper source to the drawable shown as its logo; the when has no else, so every
 * ScraperSources entry needs a branch.
 */
package com.k2.consolelauncher.scraper.data

import com.k2.consolelauncher.R

fun logoResId(sources: ScraperSources) =
    when (sources) {
        ScraperSources.SteamGridDB -> R.drawable.steamgriddb_logomark
        ScraperSources.LaunchBox -> R.drawable.launchbox_logomark
        ScraperSources.ScreenScraper -> R.drawable.screenscraper_logomark
        ScraperSources.Google -> R.drawable.containerdata_logomark
    }
