package com.k2.consolelauncher.feature.home.domain

/** One drawer card's position: [page], [row] and [col], spanning [width] x [height] cells. */
data class GridCell(
    val page: Int,
    val row: Int,
    val col: Int,
    val width: Int = 1,
    val height: Int = 1,
)
