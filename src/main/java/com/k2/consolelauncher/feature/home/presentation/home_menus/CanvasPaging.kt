package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.mutableStateOf
import unnamed.InitialValue
import unnamed.ValueFactory

// Paging state of the canvas: the pager, the measured [grid] and the pending state.
internal class CanvasPaging(initialPage: Int = 0) {
    /**
     * The page count always equals the number of canvas views, so a page index maps to one view.
     */
    val pager = PagerState(currentPage = initialPage, pageCount = { CanvasView.entries.size })
    /**
     * Null until the grid has been measured; readers must handle the unmeasured case.
     */
    val gridState = mutableStateOf<CanvasGrid?>(null)
    val pendingState = mutableStateOf(ValueFactory.create(InitialValue.instance))
    val grid: CanvasGrid? get() = gridState.value
}
