package com.k2.consolelauncher.themes.data

/**
 * A selectable UI-skin pack option.
 */
data class UiSkinPackOption(
    val id: String,
    val name: String
)
