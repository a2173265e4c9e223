package com.k2.consolelauncher.settings.data

import android.content.Context
import androidx.annotation.StringRes
import com.k2.consolelauncher.core.domain.ReleaseFeatures
import com.k2.consolelauncher.core.domain.search.SettingSearchHit
import com.k2.consolelauncher.core.domain.search.SettingsSearchGateway
import com.k2.consolelauncher.core.presentation.settings.SettingAvailability
import com.k2.consolelauncher.core.presentation.settings.SettingsContributions
import com.k2.consolelauncher.settings.domain.CatalogSettingsSearch
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import com.k2.consolelauncher.settings.domain.SettingsPageId
import com.k2.consolelauncher.settings.domain.buildSearchableSettings
import com.k2.consolelauncher.settings.presentation.SettingsPages
import java.util.Locale

/**
 * [SettingsSearchGateway] over the installed settings contributions, filtered by the
 * release features, plus the settings catalog. The prepared search is cached per locale.
 */
class SettingsSearchGatewayAdapter(
    private val context: Context,
    /** Invoked each time the search is rebuilt. */
    private val contributionsProvider: () -> SettingsContributions,
    private val releaseFeatures: ReleaseFeatures,
) : SettingsSearchGateway {

    /**
     * Ties a built search to the locale whose strings it holds, so a cached search is never used
     * under another locale.
     */
    class Prepared(val locale: Locale, val search: CatalogSettingsSearch)

    // Search prepared for the current default locale; rebuilt when the locale changes.
    @Volatile
    private var prepared: Prepared? = null

    /**
     * Cached searches reuse the titles and subtitles resolved when they were built; only a
     * default-locale change causes a rebuild.
     */
    override fun search(query: String): ArrayList<SettingSearchHit> {
        val locale = Locale.getDefault()
        // Read once into a local so the locale check and the search use the same snapshot of the
        // volatile field.
        val current = prepared
        if (current != null && current.locale == locale) {
            return current.search.search(query)
        }
        // Contributions are fetched anew on every rebuild, so changes in them show up only after
        // the locale changes.
        val contributions = contributionsProvider().filterByFeatures(releaseFeatures)
        val pages = SettingsPages(contributions.pages)
        val searchableSettings = buildSearchableSettings(
            contributions.allItems() + SettingsCatalog.allSections,
            ::searchSubtitle,
        )
        val displayCatalog = { searchableSettings }
        val pageTitle = { pageId: SettingsPageId ->
            pages.findPage(pageId.name)?.let { context.getString(it.title) } ?: pageId.name
        }
        val pageRank: (SettingsPageId) -> Int = { pageId -> pages.pageIndex(pageId.name) }
        // Capabilities enabled in the release features are collected into a set that is handed to
        // the search.
        val absentCapabilities = listOfNotNull(
            if (releaseFeatures.firstPartyPlayer) SettingAvailability.FirstPartyPlayer else null,
            if (releaseFeatures.notForNextRelease) SettingAvailability.NotForNextRelease else null,
        ).toSet()
        val rebuilt = Prepared(
            locale,
            CatalogSettingsSearch(displayCatalog, pageTitle, pageRank, absentCapabilities),
        )
        // Concurrent callers may each rebuild; the last write wins, and each caller still searches
        // with its own build.
        prepared = rebuilt
        return rebuilt.search.search(query)
    }

    private fun searchSubtitle(key: Int): String = context.getString(mapSearchSubtitle(key, releaseFeatures))
}

/**
 * The string a searchable text resolves to under [features]. No entry of the catalogue has a
 * release-dependent text, so every id stands for itself.
 */
internal fun mapSearchSubtitle(@StringRes id: Int, features: ReleaseFeatures): Int = id
