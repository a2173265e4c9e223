package com.ixteno.steamgriddb.domain

/**
 * The kinds of artwork SteamGridDB serves for a game.
 */
enum class Type {
    GRID,
    HERO,
    LOGO,
    ICON,
}
