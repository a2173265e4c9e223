package com.k2.consolelauncher.settings.domain

import com.k2.consolelauncher.core.domain.search.SettingSearchHit
import com.k2.consolelauncher.core.domain.search.SettingsSearchGateway
import com.k2.consolelauncher.core.presentation.settings.SettingAvailability
import com.k2.consolelauncher.core.presentation.settings.SettingDef

/**
 * Settings are read lazily on each search, so catalog changes show without rebuilding this object.
 */
class CatalogSettingsSearch(
    private val settings: () -> List<SettingDef>,
    private val pageTitle: (SettingsPageId) -> String,
    private val pageRank: (SettingsPageId) -> Int = { pageId -> pageId.indexOfPage() },
    private val available: Set<SettingAvailability> = emptySet(),
) : SettingsSearchGateway {
    override fun search(query: String): List<SettingSearchHit> =
        searchSettings(query, settings.invoke(), available, pageRank)
            .flatMap { (page, hits) ->
                val title = pageTitle(SettingsPageId(page))
                // Each hit carries its page title so results from different pages can be told
                // apart.
                hits.map { hit -> SettingSearchHit(hit.setting.def.key, hit.setting.title, title) }
            }
}
