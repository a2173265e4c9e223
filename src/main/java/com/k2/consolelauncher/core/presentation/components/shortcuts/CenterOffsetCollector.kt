/*
 * Turns each grid layout snapshot into a pixel offset for one item: it finds the item among the
 * visible ones, measures it along the scroll axis and sends the downstream collector the offset.
 * Snapshots without the item emit nothing.
 */
package com.k2.consolelauncher.core.presentation.components.shortcuts

import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo
import kotlinx.coroutines.flow.FlowCollector

// Emits the offset that centers the item with the given index in the viewport, while it is visible
class CenterOffsetCollector<T>(
    private val collector: FlowCollector<Float>,
    private val itemIndex: Int,
    private val listType: ShortcutListType
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws if the upstream emits anything other than LazyGridLayoutInfo.
        val layoutInfo = value as LazyGridLayoutInfo
        val item = layoutInfo.visibleItemsInfo.find { it.index == itemIndex }
        if (item != null) {
            val itemSizePx = when (listType) {
                is ShortcutListType.Row -> item.size.width
                else -> item.size.height
            }
            val viewportCenterPx =
                (layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset).toFloat() / 2f
            // Example: a viewport from 0 to 1000 and an item 200 wide give 500 - 100 = 400.
            val offsetPx = viewportCenterPx - (itemSizePx / 2f)
            collector.emit(offsetPx)
        }
    }
}
