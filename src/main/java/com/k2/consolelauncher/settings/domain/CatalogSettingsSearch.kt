/*
 * Answers settings search queries by running searchSettings over a freshly read settings list with
 * the availability set and page rank, then flattening its per-page groups into SettingSearchHit
 * rows.
 */
package com.k2.consolelauncher.settings.domain

import com.k2.consolelauncher.core.domain.search.SettingSearchHit
import com.k2.consolelauncher.core.domain.search.SettingsSearchGateway
import com.k2.consolelauncher.core.presentation.settings.SettingAvailability

class CatalogSettingsSearch(
    private val settings: () -> List<SearchableSetting>,
    private val pageTitle: (SettingsPageId) -> String,
    private val pageRank: (SettingsPageId) -> Int = { pageId -> indexOfPage(pageId.name) },
    private val available: Set<SettingAvailability> = emptySet(),
) : SettingsSearchGateway {
    override fun search(query: String): ArrayList<SettingSearchHit> =
        searchSettings(query, settings.invoke(), available, pageRank)
            .flatMap { (page, hits) ->
                val title = pageTitle(page)
                // Each row carries the setting key, the setting title and the page title.
                hits.map { hit -> SettingSearchHit(hit.setting.def.key, hit.setting.title, title) }
            }
            .toCollection(ArrayList())
}
