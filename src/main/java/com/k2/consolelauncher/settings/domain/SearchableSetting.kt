package com.k2.consolelauncher.settings.domain

import com.k2.consolelauncher.core.presentation.settings.SettingDef

/** un setting indicizzabile per la ricerca. I valori derivati sono LAZY. */
internal data class SearchableSetting(
    val def: SettingDef,
    val title: String,
    val description: String,
    val keywords: String = "",
) {
    /**
     * lowercase() uses the invariant locale and is cached on first access; search queries must be
     * lowercased the same way to match.
     */
    val titleIndex by lazy { title.lowercase() }
    val descriptionIndex by lazy { description.lowercase() }
    val keywordIndex by lazy { keywords.lowercase() }
}
