/*
 * Enum of two button kinds: Resume and Details.
 */
package com.k2.consolelauncher.feature.home.presentation.home_menus

internal enum class Button {
    Resume,
    Details,
}
