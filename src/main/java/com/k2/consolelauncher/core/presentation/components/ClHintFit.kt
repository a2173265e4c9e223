package com.k2.consolelauncher.core.presentation.components

/**
 * Indices of the hints in [fit] that fit into [maxWidth] px, in their original order. While they
 * don't fit, hints are dropped lowest priority first, later hints first among equal priorities.
 */
internal fun hintsThatFit(fit: HintFit, maxWidth: Int): List<Int> {
    val priorities = fit.priorities
    val kept = fit.widths.indices.toMutableList()
    // Sorted by ascending priority, then by descending index, so among equal priorities the later
    // hint drops first.
    val dropOrder = fit.widths.indices.sortedWith(compareBy<Int> { priorities[it] }.thenByDescending { it })
    for (index in dropOrder) {
        // The gap is counted between kept hints only; with nothing kept the total is zero, so the
        // loop stops with an empty list at worst.
        if (kept.sumOf { fit.widths[it] } + fit.gap * (kept.size - 1).coerceAtLeast(0) <= maxWidth) break
        kept.remove(index)
    }
    return kept
}
