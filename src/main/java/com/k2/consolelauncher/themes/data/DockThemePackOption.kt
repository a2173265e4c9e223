/*
 * Pairs a theme pack's id with its name; it is public, unlike the internal theme data classes.
 */
package com.k2.consolelauncher.themes.data

data class DockThemePackOption(
    val id: String,
    val name: String
)
