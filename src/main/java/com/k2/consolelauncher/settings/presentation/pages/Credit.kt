package com.k2.consolelauncher.settings.presentation.pages

/** A row on the About → Credits sub-page. */
data class Credit(
    /** Name string-resource id. */
    val title: Int,
    val url: String,
)
