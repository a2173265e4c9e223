package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.themes.data.MetaThemePackDetail
import com.k2.consolelauncher.themes.data.MetaThemePackGroup
import kotlinx.coroutines.flow.StateFlow

interface MetaThemeCatalog {
    /**
     * Empty until groups are loaded.
     */
    fun groupsFlow(): StateFlow<List<MetaThemePackGroup>>
    /** True while the catalog is loading. */
    fun themesFlow(): StateFlow<Boolean>

    suspend fun loadThemes()
    suspend fun refreshCatalog()
    /**
     * Looks up a group by id; null when none matches.
     */
    fun getPackGroup(id: String): MetaThemePackGroup?
    fun getPackDetail(id: String): MetaThemePackDetail?
}
