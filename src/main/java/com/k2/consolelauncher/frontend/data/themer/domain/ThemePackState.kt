/*
 * Picker snapshot: fetched icon packs and whether a catalog fetch is running.
 */
package com.k2.consolelauncher.frontend.data.themer.domain

import com.k2.consolelauncher.themes.data.IconPack

data class ThemePackState(
    val loadedIconPacks: List<IconPack> = emptyList(),
    val isLoading: Boolean = false,
)
