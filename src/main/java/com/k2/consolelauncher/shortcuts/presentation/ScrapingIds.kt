/*
 * Answers whether a shortcut id is being scraped right now, using a State taken from
 * RetroScrapeService.
 */
package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalInspectionMode
import com.k2.consolelauncher.shortcuts.domain.RetroScrapeService
import org.koin.compose.koinInject
import com.k2.consolelauncher.core.model.ShortcutId

internal class ScrapingIds(
    val ids: State<Set<ShortcutId>?>?,
) {
    /**
     * Returns false when either the State or its value is null. The string is turned into a
     * ShortcutId before the lookup.
     */
    fun isScrapingId(id: String): Boolean = ids?.value?.contains(ShortcutId.of(id)) == true
}

/** The ids being scraped now ([RetroScrapeService.activeScrapedIds]); none in previews. */
@Composable
internal fun rememberScrapingIds(): ScrapingIds {
    val service = if (LocalInspectionMode.current) null else koinInject<RetroScrapeService>()
    val ids = service?.activeScrapedIds?.collectAsState()
    // Keyed on the State object, so a new ScrapingIds is made only when that State changes, not
    // when its value changes.
    return remember(ids) { ScrapingIds(ids) }
}
