/*
 * Adapts a per-item span selector to the index-based form a lazy grid uses.
 */
package com.k2.consolelauncher.core.presentation.web_image_retriever

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class ItemSpanSelector(
    private val spanSelector:
        LazyGridItemSpanScope.(item: Any?) -> GridItemSpan,
    private val items: List<Any?>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int,
    ): GridItemSpan {
        val item = items[index]
        // Only the selector's currentLineSpan is carried into the returned GridItemSpan.
        return GridItemSpan(spanSelector.invoke(scope, item).currentLineSpan)
    }
}
