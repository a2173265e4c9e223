package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.ShortcutId
import com.k2.consolelauncher.shortcuts.domain.AddEntity
import com.k2.consolelauncher.shortcuts.presentation.ShortcutViewState
import kotlin.math.abs

/**
 * The shortcut ids pooled into the focus mesh: [toolbarFocusIds] followed by the non-null row ids, with
 * duplicates removed.
 */
internal fun resolveShortcutIds(
    topRowId: String?,
    bottomRowId: String?,
    toolbarFocusIds: ArrayList<ShortcutId>,
): List<ShortcutId> =
    (toolbarFocusIds + listOfNotNull(topRowId?.let(ShortcutId::of), bottomRowId?.let(ShortcutId::of))).distinct()

/**
 * Whether a shortcut can be picked up: a live **Add** slot ([AddEntity]) is never reorderable, and neither is a
 * suspended one.
 */
internal fun isReorderable(model: ShortcutViewState): Boolean =
    model.entity !is AddEntity && !model.suspended

/**
 * The scroll delta that brings a focused element's band into view. [offset]/[size] are the element's
 * content-space band; the visible band runs from [viewportStart] to [viewportEnd] minus [inset].
 */
internal fun computeRevealOffset(
    offset: Float,
    size: Float,
    viewportEnd: Float,
    viewportStart: Float,
    inset: Float,
): Float {
    val end = offset + size
    // The inset shortens only the end of the visible band; the start edge gets no inset.
    val visibleEnd = viewportEnd - inset
    return when {
        // Edges are inclusive, so an element that exactly touches either boundary needs no scroll.
        offset >= viewportStart && end <= visibleEnd -> 0f // already fully visible
        // An element bigger than the visible band can't fit — leave it rather than chase both edges.
        offset < viewportStart && end > visibleEnd -> 0f
        // Picks the nearer edge to align. With offset 50, size 20, viewportStart 100, viewportEnd
        // 400 and inset 0, the gaps are 50 and 330, so the result is -50: a negative delta scrolls
        // back toward the start.
        abs(offset - viewportStart) < abs(end - visibleEnd) -> offset - viewportStart
        else -> end - visibleEnd
    }
}
