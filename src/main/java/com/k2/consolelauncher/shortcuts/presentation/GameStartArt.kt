/*
 * Groups three optional images: a poster, a wallpaper and a logo, and any of them may be null.
 */
package com.k2.consolelauncher.shortcuts.presentation

class GameStartArt(
    val poster: ImageModel?,
    val wallpaper: ImageModel?,
    val logo: ImageModel?,
)
