/*
 * Builds every span up to cols×rows, sorted by area and then by width; a 2×2 grid gives 1×1, 1×2,
 * 2×1, 2×2.
 */
@file:JvmName("HomeTileSizesKt")

package com.k2.consolelauncher.feature.home.presentation.home_menus

import com.k2.consolelauncher.core.model.GridSpan
import kotlin.math.max

/** Lists every span from 1x1 up to [cols] x [rows]. */
internal fun tileSizesFor(cols: Int, rows: Int): List<GridSpan> {
    // Values below 1 clamp to 1, so a zero-sized grid still yields 1×1.
    val safeCols = max(cols, 1)
    val safeRows = max(rows, 1)
    return buildList {
        for (w in 1..safeCols) {
            for (h in 1..safeRows) {
                add(GridSpan(width = w, height = h))
            }
        }
    }.sortedWith(compareBy<GridSpan>({ it.width * it.height }, { it.width }))
}
