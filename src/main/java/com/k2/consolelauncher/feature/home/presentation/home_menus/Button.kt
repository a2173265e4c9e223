package com.k2.consolelauncher.feature.home.presentation.home_menus

/**
 * The two actions offered for a selected title.
 */
private enum class Button {
    Resume,
    Details,
}
