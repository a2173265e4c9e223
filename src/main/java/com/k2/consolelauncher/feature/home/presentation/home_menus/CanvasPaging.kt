package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.mutableStateOf
import unnamed.FlexGridItem

// Paging state of the canvas: the pager, the measured [grid] and the pages it cuts the items into.
internal class CanvasPaging(initialPage: Int = 0) {
    /**
     * The home items cut into pages of one [grid] each; empty until the grid has been measured.
     */
    val pages = mutableStateOf<List<List<FlexGridItem>>>(emptyList())
    /**
     * One pager page per entry of [pages], and at least one page while there are none.
     */
    val pager = PagerState(currentPage = initialPage, pageCount = { pages.value.size.coerceAtLeast(1) })
    /**
     * Null until the grid has been measured; readers must handle the unmeasured case.
     */
    val gridState = mutableStateOf<CanvasGrid?>(null)
    val grid: CanvasGrid? get() = gridState.value
}
