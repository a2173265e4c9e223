package com.k2.consolelauncher.themes.data

import kotlinx.serialization.Serializable

/** Meta-theme index downloaded from the index URL of the metaThemes category. */
@Serializable
internal data class MetaThemesIndex(
    val packs: List<MetaThemePackManifest> = emptyList(),
)
