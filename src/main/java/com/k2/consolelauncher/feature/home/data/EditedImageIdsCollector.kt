/*
 * Turns a stream of Int values into edited image ids, emitting only when the value changes. It
 * keeps the last value seen in the shared state holder.
 */
package com.k2.consolelauncher.feature.home.data

import kotlinx.coroutines.flow.FlowCollector
import unnamed.IntHolder

internal class EditedImageIdsCollector(
    private val state: IntHolder,
    private val collector: FlowCollector<Any?>,
    private val adapter: FolderGatewayAdapter,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val current = value as Int
        collector.emitIfChanged(adapter, current)
    }

    // Emits the edited image ids of the previous value whenever the value changes.
    private suspend inline fun FlowCollector<Any?>.emitIfChanged(
        adapter: FolderGatewayAdapter,
        current: Int,
    ) {
        // The ids are looked up for the old value before state moves on. With state 3 and value 5,
        // this emits editedImageIds(3) and then stores 5. A repeated 5 emits nothing.
        if (current != state.value) {
            emit(adapter.imageService.editedImageIds(state.value))
            state.value = current
        }
    }
}
