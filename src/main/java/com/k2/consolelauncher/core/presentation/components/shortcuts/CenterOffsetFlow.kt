/*
 * Wraps a flow of grid layout snapshots so that collecting it yields the centering offset of one
 * item for each snapshot in which that item is visible.
 */
package com.k2.consolelauncher.core.presentation.components.shortcuts

import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class CenterOffsetFlow(
    private val upstream: Flow<LazyGridLayoutInfo>,
    private val itemIndex: Int,
    private val listType: ShortcutListType
) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        val collectorImpl = CenterOffsetCollector<Any?>(collector, itemIndex, listType)
        upstream.collect(collectorImpl)
    }
}
