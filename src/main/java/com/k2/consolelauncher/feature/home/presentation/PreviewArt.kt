package com.k2.consolelauncher.feature.home.presentation

/**
 * Which preview art slot is shown.
 */
enum class PreviewArt { Screenshot, TitleScreen, BoxArt, Fanart, Icon, Tile, Scene }
