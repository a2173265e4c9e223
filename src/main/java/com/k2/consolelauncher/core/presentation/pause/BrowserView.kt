package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.foundation.lazy.LazyListState

/** Browser view state: the selected entry and the scroll position. */
internal open class BrowserView {
    /**
     * Null means no entry is selected.
     */
    var url: String? = null

    /**
     * Scroll state starts at the first item with zero offset.
     */
    val scrollPosition = LazyListState(0, 0)
}
