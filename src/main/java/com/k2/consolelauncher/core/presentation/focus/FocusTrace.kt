package com.k2.consolelauncher.core.presentation.focus

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** Depth-first search for the focused node, descending only into children whose bounds overlap [rect]. */
fun findFocusedNode(onVisit: () -> Unit, rect: Rect, node: SemanticsNode): SemanticsNode? {
    onVisit()
    if (node.config.getOrNull(SemanticsProperties.Focused) == true) return node
    for (child in node.children) {
        // Subtrees outside the rect are skipped, so a focused node lying wholly outside it is
        // never found.
        if (!child.boundsInRoot.overlaps(rect)) continue
        // The first match in child order wins; later siblings are not visited.
        findFocusedNode(onVisit, rect, child)?.let { return it }
    }
    return null
}
