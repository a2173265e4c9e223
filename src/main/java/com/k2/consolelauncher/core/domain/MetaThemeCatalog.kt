package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.themes.data.MetaThemePackDetail
import com.k2.consolelauncher.themes.data.MetaThemePackGroup
import kotlinx.coroutines.flow.StateFlow

interface MetaThemeCatalog {
    /**
     * Null until groups are loaded.
     */
    val groupsFlow: StateFlow<List<MetaThemePackGroup>?>
    val themesFlow: StateFlow<List<MetaThemePackDetail>?>

    /**
     * May return null when no themes are available.
     */
    suspend fun loadThemes(): List<MetaThemePackDetail>?
    suspend fun refreshCatalog(): Boolean
    /**
     * Looks up a group by id; the return type is not nullable.
     */
    fun getPackGroup(id: String): MetaThemePackGroup
    fun getPackDetail(id: String): MetaThemePackDetail
}
