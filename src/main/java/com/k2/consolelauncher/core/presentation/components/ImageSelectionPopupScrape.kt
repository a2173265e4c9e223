/*
 * Asks the scrape service to fetch an image of the given type for the shortcut's entity; the popup
 * shows its spinner until this returns.
 */
package com.k2.consolelauncher.core.presentation.components

import com.k2.consolelauncher.shortcuts.domain.RetroScrapeService
import com.k2.consolelauncher.shortcuts.domain.ShortcutData

class ImageSelectionPopupScrape(
    private val scrapeService: RetroScrapeService,
    private val data: ShortcutData,
    private val imageType: ImageType,
) {
    suspend fun execute() {
        val entity = data.entity
        scrapeService.scrapeImage(entity, imageType)
    }
}
