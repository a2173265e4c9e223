package com.k2.consolelauncher.core.presentation.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A focus room scrolled by [scroll] and padded by [gap] on its first axis.
 */
fun Modifier.focusRoom(
    scroll: ScrollState,
    gap: Dp,
): Modifier =
    this.horizontalScroll(scroll)
        .padding(horizontal = gap)

/**
 * The vertically scrolled counterpart of [focusRoom], padded by [gap] on its
 * second axis; a non-null [label] is attached to the room.
 */
fun Modifier.focusRoomLabeled(
    scroll: ScrollState,
    gap: Dp = 10.dp,
    label: String? = null,
): Modifier =
    this.then(if (label != null) Modifier.semantics { contentDescription = label } else Modifier)
        .verticalScroll(scroll)
        .padding(vertical = gap)
