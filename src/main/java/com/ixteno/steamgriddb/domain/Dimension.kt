package com.ixteno.steamgriddb.domain

/**
 * Image sizes SteamGridDB publishes (width to height), named after where they are shown.
 */
enum class Dimension(private vararg val sizes: Pair<Int, Int>) {
    GRID_STEAM_HORIZONTAL(460 to 215, 920 to 430),
    GRID_STEAM_VERTICAL(600 to 900),
    GRID_SQUARE(512 to 512, 1024 to 1024),
    HERO_STEAM(1920 to 620, 3840 to 1240),
    HERO_GALAXY_TWO(1600 to 650),
    ;

    /** Matches images whose size is one of this dimension's sizes. */
    fun filter(): (SteamImage) -> Boolean = { image ->
        sizes.any { (width, height) -> image.width == width && image.height == height }
    }
}
