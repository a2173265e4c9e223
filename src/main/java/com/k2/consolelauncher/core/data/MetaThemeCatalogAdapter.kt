/*
 * Implements the catalog port by delegating each call to the theme repository. Lookups read the
 * repository's current snapshot synchronously, while observers get its flows directly.
 */
package com.k2.consolelauncher.core.data

import com.k2.consolelauncher.core.domain.MetaThemeCatalog
import com.k2.consolelauncher.themes.data.MetaThemePackDetail
import com.k2.consolelauncher.themes.data.MetaThemePackGroup
import com.k2.consolelauncher.themes.data.MetaThemeRepository

/**
 * Bridges the themes module's [MetaThemeRepository] to the [MetaThemeCatalog]
 * port.
 */
internal class MetaThemeCatalogAdapter(
    private val repository: MetaThemeRepository,
) : MetaThemeCatalog {

    /**
     * Whether a network fetch happens is left to the repository's refreshIfNeeded.
     */
    override suspend fun loadThemes() = repository.refreshIfNeeded()

    override suspend fun refreshCatalog() {
        repository.refreshCatalog()
    }

    /**
     * Scans the current packsState value, so it returns null before packs load; with duplicate ids
     * the first match wins.
     */
    override fun getPackGroup(groupId: String): MetaThemePackGroup? =
        repository.packsState.value.firstOrNull { it.id == groupId }

    override fun getPackDetail(themeId: String): MetaThemePackDetail? =
        repository.detailsById[themeId]

    override fun groupsFlow() = repository.packs
    /**
     * Returns the repository's isLoading flow as is.
     */
    override fun themesFlow() = repository.isLoading
}
