/*
 * Finds where one vertical grid move should land. The column count comes from the visible layout,
 * and the move goes the given number of rows up or down. If the target's focus requester succeeds,
 * the step is immediate and has no offset. Otherwise it carries a scroll offset for the caller.
 */
package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.feature.home.presentation.browse.BrowseItems
import unnamed.ColumnFocusLocal
import androidx.compose.ui.focus.FocusRequester
import unnamed.LocalFactory
import unnamed.ScopeFlowHolder

val cache = ColumnFocusLocal(LocalFactory(11))

@Suppress("CyclomaticComplexMethod")
fun findColumnStep(
    scope: ScopeFlowHolder,
    items: BrowseItems,
    focusedKey: ShortcutId?, startRow: Int,
    shortcutMap: Map<ShortcutId, FocusRequester>, forward: Boolean, steps: Int
): ColumnStep? {
    focusedKey ?: return null
    val idx = items.indexOfKey(focusedKey).takeIf { it >= 0 } ?: return null
    val layout = scope.layoutInfo()
    val visible = layout.entries.filter { it.index >= startRow }
    // The column count is the highest column among entries at or past startRow, plus one. If there
    // are no such entries, the function returns null.
    val columnCount = visible.maxOfOrNull { it.column }?.plus(1) ?: return null
    val totalItems = items.size
    if (columnCount < 1 || steps < 1 || idx < 0 || idx >= totalItems) return null
    val curCol = idx % columnCount
    val targetIdx = if (forward) {
        val lastRow = (totalItems - 1) / columnCount
        val curRow = idx / columnCount
        if (curRow >= lastRow) return null
        val target = idx + columnCount * steps
        // A forward overshoot clamps to the same column on the last row, but never past the last
        // item. With 10 items, 4 columns, idx 6 and steps 3, the target is 18, which clamps to
        // min(10, 9) = 9.
        if (target < totalItems) target else minOf(lastRow * columnCount + curCol, totalItems - 1)
    } else {
        if (idx < columnCount) return null
        val target = idx - columnCount * steps
        // A backward overshoot lands on the same column in the first row.
        if (target >= 0) target else curCol
    }
    val targetKey = items.getKey(targetIdx) ?: return null
    val requester = shortcutMap[targetKey]
    // If the await fails or throws, the move falls back to the scrolling step.
    if (requester != null && runCatching { requester.await() }.getOrDefault(false)) {
        return ColumnStep(targetKey, 0f, true)
    }
    val entry = layout.entries.find { it.index == idx + startRow } ?: return null
    // lower 32 bits of the packed value
    val baseOffset = (entry.offset and 0xffffffffL).toInt().toFloat() * steps
    return ColumnStep(targetKey, if (forward) baseOffset else -baseOffset, false)
}
