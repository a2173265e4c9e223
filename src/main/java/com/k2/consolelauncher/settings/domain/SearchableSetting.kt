package com.k2.consolelauncher.settings.domain

import com.k2.consolelauncher.core.presentation.settings.SettingDef

/** un setting indicizzabile per la ricerca. I valori derivati sono LAZY. */
data class SearchableSetting(
    val def: SettingDef,
    val title: String,
    val description: String,
    val keywords: String = "",
) {
    /**
     * normalized() is cached on first access; searchSettings normalizes the query the same way.
     */
    val titleIndex by lazy { title.normalized() }
    val descriptionIndex by lazy { description.normalized() }
    val keywordIndex by lazy { keywords.normalized() }
}
