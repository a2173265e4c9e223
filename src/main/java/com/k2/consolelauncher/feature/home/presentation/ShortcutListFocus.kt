package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.platform.LocalInputModeManager
import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseIndex
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseItems
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.foundation.lazy.grid.LazyGridState

/**
 * Applies a one-shot focus request: resolves it to a position (by [ShortcutFocusRequest.id] when set, otherwise
 * [ShortcutFocusRequest.position]), scrolls the list to that item past any leading header slots, then waits for
 * the item's [FocusRequester] to be registered and requests focus on it.
 *
 * @param request the one-shot focus request, or null when there is nothing to restore.
 * @param items the section-ordered items, used to map between positions and keys.
 * @param headerCount supplies the leading [BrowseIndex.leadingSlots] header slots in the list, if any.
 * @param listState list state used to scroll the target into view.
 * @param focusListeners key → [FocusRequester] map of the rows currently composed.
 */
@Composable
internal fun FocusRequestEffect(
    request: ShortcutFocusRequest?,
    items: BrowseItems,
    headerCount: BrowseIndex?,
    listState: LazyGridState,
    focusListeners: Map<ShortcutId, FocusRequester>,
) {
    // Keyed on the request, so a new request cancels a pending wait for an earlier one.
    LaunchedEffect(request) {
        val focusRequest = request ?: return@LaunchedEffect
        // Keyed path: resolve the id to its current position. Index path: use request.position as-is.
        val position = focusRequest.id?.let { items.indexOfKey(it.value) } ?: focusRequest.position
        // A negative position means the id is no longer in the items or the index is invalid, so
        // nothing is scrolled or focused.
        if (position < 0) return@LaunchedEffect
        // Header slots sit before the section items, so the flat list index is offset by
        // leadingSlots; for example, 2 header slots and position 5 give item 7.
        val flatIndex = headerCount?.let { it.leadingSlots + position } ?: position
        // Scrolling first makes the target row compose, and only a composed row registers the
        // FocusRequester awaited below.
        listState.scrollToItem(flatIndex, 0)
        // Without an id, wait until an item exists at the position and take its key.
        val wanted = focusRequest.id ?: snapshotFlow { items.keyAt(position)?.let(ShortcutId::of) }.filterNotNull().first()
        val target = snapshotFlow { focusListeners[wanted] }.filterNotNull().first()
        target.requestFocus()
    }
}

/**
 * In keyboard input mode, moves focus onto [preservedIndex] once its row has registered a [FocusRequester], and
 * keeps it there until the focused shortcut has matched it for three frames in a row or twenty frames have
 * passed; then calls [onConsumed]. When [highlightRequester] is false, [onConsumed] is called right away.
 */
@Composable
internal fun InitialFocusEffect(
    preservedIndex: ShortcutId?,
    requestedIndex: Map<ShortcutId, FocusRequester>,
    highlightRequester: Boolean,
    reposition: () -> ShortcutId?,
    onConsumed: () -> Unit,
) {
    val focusMode = LocalInputModeManager.current.inputMode
    // Read through updated state so the loop sees a change that arrives while it is still waiting
    // between frames.
    val fdPresent by rememberUpdatedState(highlightRequester)
    // Restarts when the target or the input mode changes; touch mode never moves focus here.
    LaunchedEffect(preservedIndex, focusMode) {
        val targetId = preservedIndex ?: return@LaunchedEffect
        if (focusMode != InputMode.Keyboard) return@LaunchedEffect

        if (!fdPresent) {
            onConsumed()
            return@LaunchedEffect
        }
        // Wait for the target row to register its listener, then focus it.
        val target = snapshotFlow { requestedIndex[targetId] }.filterNotNull().first()
        // A focus request can throw when the node is not attached yet; the loop below retries
        // instead.
        runCatching { target.requestFocus() }
        var frames = 0
        var stableFrames = 0
        // Three matching frames in a row count as settled, and the twenty-frame cap ends the
        // effect even when focus never settles.
        while (stableFrames < 3 && frames < 20) {
            withFrameNanos { }
            frames++
            val current = reposition()
            if (current == targetId) {
                stableFrames++
            } else {
                // Focus moved to another shortcut, or the request is gone: stop here.
                if (current != null || !fdPresent) {
                    onConsumed()
                    return@LaunchedEffect
                }
                // Nothing focused: request focus again and restart the count.
                runCatching { target.requestFocus() }
                stableFrames = 0
            }
        }
        // Reached after three stable frames or twenty frames; either way the request is consumed.
        onConsumed()
    }
}
