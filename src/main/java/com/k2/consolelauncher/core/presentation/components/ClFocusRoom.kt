package com.k2.consolelauncher.core.presentation.components

import unnamed.ActionChain
import unnamed.FocusRoomEdge
import androidx.compose.ui.Modifier
import androidx.compose.foundation.ScrollState
import unnamed.contentBuilder
import unnamed.padding
import unnamed.scrollSurface
import unnamed.verticalScrollSurface
import unnamed.withLabel

/**
 * A focus room scrolled by [scroll] and padded by [gap] on its first axis.
 */
fun focusRoom(
    focusManager: ActionChain,
    scroll: ScrollState,
    gap: Float,
): ActionChain =
    focusManager.contentBuilder(FocusRoomEdge(gap, 1))
        .scrollSurface(scroll)
        .padding(horizontal = gap)

/**
 * The vertically scrolled counterpart of [focusRoom], padded by [gap] on its
 * second axis; a non-null [label] is attached to the room.
 */
fun focusRoomLabeled(
    focusManager: ActionChain,
    scroll: ScrollState,
    gap: Float = 10f,
    label: String? = null,
): ActionChain =
    focusManager.contentBuilder(FocusRoomEdge(gap, 0))
        .then(if (label != null) Modifier.withLabel(label) else Modifier)
        .verticalScrollSurface(scroll)
        .padding(vertical = gap)
