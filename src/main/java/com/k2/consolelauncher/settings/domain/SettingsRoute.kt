package com.k2.consolelauncher.settings.domain

import kotlinx.serialization.Serializable

/**
 * Each route can be encoded and decoded with kotlinx.serialization, and because the interface is
 * sealed, a when expression over it must cover all eight subtypes.
 */
@Serializable
sealed interface SettingsRoute {
    @Serializable data object Categories : SettingsRoute

    @Serializable data class Page(val id: SettingsPageId) : SettingsRoute

    @Serializable data class Nested(val pageId: SettingsPageId, val key: String) : SettingsRoute

    @Serializable data class IconPackDetail(val folderName: String) : SettingsRoute

    @Serializable data class WallpaperPackDetail(val packId: String) : SettingsRoute

    @Serializable data class WallpaperPackVariants(val packId: String) : SettingsRoute

    @Serializable data class MetaThemeVariants(val groupId: String) : SettingsRoute

    /**
     * Callers may give only surface, since panes then defaults to an empty list.
     */
    @Serializable data class HomeEditor(
        val surface: String,
        val panes: List<String> = emptyList(),
    ) : SettingsRoute
}
