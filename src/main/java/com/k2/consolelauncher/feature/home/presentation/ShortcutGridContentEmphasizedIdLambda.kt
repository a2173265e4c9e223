package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseItems
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Returns the ID of the item to emphasize, or null when none of the
 * candidates below applies.
 *
 * Priority (highest first):
 *  1. The dragged item, if it is still in the list.
 *  2. The item named by [targetIdProvider], if it is in the list.
 *  3. The first item of the list.
 */
private class ShortcutGridContentEmphasizedIdLambda(
    private val dragKeyState: MutableState<String?>,
    private val targetIdProvider: State<(() -> ShortcutId?)>,
    private val browseItemsState: MutableState<BrowseItems>,
) : () -> ShortcutId? {
    override fun invoke(): ShortcutId? {
        // All three states are read up front so that a composition or snapshot observer records
        // every one of them, even when an earlier candidate wins.
        val draggingId = dragKeyState.readIdValue()
        val providerTargetId = targetIdProvider.value.invoke()?.value
        val browseItems = browseItemsState.value
        val firstItemKey = browseItems.getKey(0)
        return (
            draggingId?.let { ShortcutId.of(it) }?.takeIf {
                // A stale drag key that is no longer in the list falls through to the next
                // candidate instead of emphasizing nothing.
                browseItems.indexOfKey(it.value) >= 0
            }?.value
                ?: providerTargetId?.let { ShortcutId.of(it) }?.takeIf {
                    browseItems.indexOfKey(it.value) >= 0
                }?.value
                ?: firstItemKey
            )?.let { ShortcutId.of(it) }
    }
}
