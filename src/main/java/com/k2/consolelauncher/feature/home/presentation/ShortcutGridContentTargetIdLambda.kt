package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseItems
import androidx.compose.runtime.State

/**
 * Returns the ID of the item to target, or null when none of the candidates
 * below applies.
 *
 * Priority (highest first):
 *  1. The item named by [targetIdProvider], when nothing is being dragged and
 *     the item is in the list.
 *  2. The first item of the list, when nothing is being dragged and
 *     [canFallbackState] allows it.
 */
private class ShortcutGridContentTargetIdLambda(
    private val isDraggingState: State<Boolean>,
    private val targetIdProvider: State<(() -> ShortcutId?)>,
    private val canFallbackState: State<Boolean>,
    private val browseItemsState: State<BrowseItems>,
) : () -> ShortcutId? {
    override fun invoke(): ShortcutId? {
        // Despite its name this holds the dragging flag, not an ID. While dragging, nothing is
        // targeted and the provider is never invoked.
        val draggingId = isDraggingState.value
        val providerTargetId =
            if (!draggingId) {
                targetIdProvider.value.invoke()?.value
            } else {
                null
            }
        val canFallback = canFallbackState.value
        val browseItems = browseItemsState.value
        val firstItemKey = browseItems.getKey(0)

        val selectedId =
            if (!draggingId && providerTargetId != null && browseItems.indexOfKey(providerTargetId) >= 0) {
                providerTargetId
            } else if (!draggingId && canFallback) {
                firstItemKey
            } else {
                // Also null when fallback is allowed but the list is empty, since then the first
                // key is null.
                null
            }

        return selectedId?.let { ShortcutId.of(it) }
    }
}
