/*
 * Adapts a three-argument span function to the two-argument form a lazy grid takes. It passes
 * along the item found at the given index in the captured list.
 */
package com.k2.consolelauncher.core.presentation.components.shortcuts

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class ShortcutItemSpan(
    private val itemSpan: (LazyGridItemSpanScope, Int, Any?) -> GridItemSpan,
    private val items: List<Any?>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return itemSpan(scope, index, items[index])
    }
}
