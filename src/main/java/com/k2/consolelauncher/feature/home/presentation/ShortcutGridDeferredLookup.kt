/*
 * Waits for the target shortcut's focus requester to appear in the shared requester map, gives it
 * focus one frame later, and then clears the session's selected id.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseItems
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

internal class ShortcutGridDeferredLookup(
    private val targetKey: String?,
    private val session: ShortcutListSession,
    private val deferred: MutableState<BrowseItems>,
    private val deferredMap: SnapshotStateMap<ShortcutId, FocusRequester>,
) {
    suspend operator fun invoke() {
        // A null target key returns at once, so neither focus nor the selection changes.
        val target = targetKey ?: return
        val noLand = deferred.value.getReorderableIds().any { key -> key.value == target }
        // A key that is not among the deferred items' reorderable ids also returns at once,
        // without waiting on the requester map.
        if (!noLand) return
        // Waits until the item has registered its requester, then for one frame.
        val callback = snapshotFlow { deferredMap[ShortcutId.of(target)] }.filterNotNull().first()
        withFrameNanos { }
        // A failed focus request is swallowed, so the selected id is still cleared below.
        try {
            callback.requestFocus()
        } catch (_: Throwable) {
        }
        session.setSelectedId(null)
    }
}
