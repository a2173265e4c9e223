/*
 * Applies one drag-reorder step. Both grid positions are shifted into list positions, and each end
 * is checked to be non-negative and reorderable. Only then are the items moved, the
 * pending-removal selection updated, the reorder callback invoked and haptic and sound feedback
 * played.
 */
package com.k2.consolelauncher.feature.home.presentation

import android.view.View
import com.k2.consolelauncher.core.domain.Haptics
import com.k2.consolelauncher.core.domain.SoundEffects
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseItems
import com.k2.consolelauncher.feature.home.presentation.browse.ReorderableBrowseItems
import androidx.compose.runtime.MutableState

private fun reorderAction(
    session: ShortcutListSession,
    firstIndex: Int,
    fromItem: Int,
    toItem: Int,
    isLocked: () -> Boolean,
    onReorder: ((List<ShortcutId>) -> Unit)?,
    itemsState: MutableState<BrowseItems>,
    haptics: Haptics,
    view: View,
    soundEffects: SoundEffects,
    lastItemsState: MutableState<BrowseItems>,
) {
    val cur = itemsState.value
    // Subtracting firstIndex maps grid to list positions: firstIndex 1, fromItem 3 and toItem 2
    // give swap (2, 1). A negative position, a null item or a non-reorderable item at either end
    // yields null, and nothing happens.
    val swap =
        (fromItem - firstIndex).takeIf { it >= 0 }?.let { start ->
            (toItem - firstIndex).takeIf { it >= 0 }?.let { dest ->
                cur[start]?.takeIf { it.isReorderable }?.let { cur[dest]?.takeIf { it.isReorderable }?.let { Pair(start, dest) } }
            }
        }
    // Only a ReorderableBrowseItems list can move. Any other BrowseItems type makes the step a
    // no-op.
    swap?.let { (start, dest) ->
        (itemsState.value as? ReorderableBrowseItems)?.let { items ->
            items.move(start, dest).let { next ->
                session.pendingRemoval.selectedId = itemsState.value.reorderableIds()
                // Only update local state when not locked; the callback runs either way.
                if (!isLocked()) {
                    itemsState.value = next
                }
                // The callback receives the moved order even when the lock kept local state
                // unchanged.
                onReorder?.invoke(next.items())
                // Feedback runs after each applied swap, locked or not.
                performFeedback(haptics, view, soundEffects, lastItemsState)
            }
        }
    }
}
