/*
 * Builds a CatalogSettingsSearch over every catalogue entry, with titles and descriptions resolved
 * from the app's resources. Page titles are the raw page id names, so a hit's pageTitle can be
 * compared with a fixed string.
 */
package com.k2.consolelauncher.settings.presentation

import com.k2.consolelauncher.settings.domain.CatalogSettingsSearch
import com.k2.consolelauncher.settings.domain.SearchableSetting
import com.k2.consolelauncher.settings.domain.SettingsCatalog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J31, settings search: a word from a setting's title finds that row, under its page, across the
 * whole catalogue.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsSearchTest {

    @Test
    fun titleWordFindsTheRowAndItsPage() {
        val resources = RuntimeEnvironment.getApplication().resources
        val search = CatalogSettingsSearch(
            settings = {
                SettingsCatalog.allSections.map { def ->
                    SearchableSetting(
                        def,
                        resources.getString(def.title),
                        def.description?.let(resources::getString).orEmpty(),
                    )
                }
            },
            pageTitle = { it.name },
        )

        // single() fails if the word matches no row or more than one row, so the search must find
        // exactly this row.
        val hit = search.search("vignette").single()

        assertEquals("topScreen.vignette", hit.key)
        assertEquals("TopScreen", hit.pageTitle)
    }
}
