/*
 * Turns a game image into a scraper image, with its URL built from the file name and "Other" for a
 * missing region.
 */
package com.k2.consolelauncher.scraper.domain

import com.k2.consolelauncher.core.data.supabase.GameImage
import com.k2.consolelauncher.scraper.data.ScraperImage

fun GameImage.toScraperImage(): ScraperImage = ScraperImage(
    url = "https://images.launchbox-app.com/$fileName",
    category = type,
    description = region ?: "Other",
)
