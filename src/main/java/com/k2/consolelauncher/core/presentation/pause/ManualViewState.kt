package com.k2.consolelauncher.core.presentation.pause

import android.graphics.Bitmap

/** What the manual view draws. */
sealed interface ManualViewState {
    data object Loading : ManualViewState
    data class Failed(val error: ManualError) : ManualViewState
    /**
     * Image is null until the current page has been rendered.
     */
    data class Ready(
        val page: Int,
        val pageCount: Int,
        val zoom: Float,
        /** The current rendered page, when rendering has produced one. */
        val image: Bitmap?,
        val fitPage: Boolean = false,
    ) : ManualViewState {
        /** True on the last page. */
        val atEnd: Boolean get() = page >= pageCount - 1
    }
}
