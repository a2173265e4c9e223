package com.k2.consolelauncher.feature.home.presentation.home_menus

/**
 * Where the lounge backdrop comes from.
 */
enum class LoungeBackdropSource { Art, Wallpaper, }
