package com.k2.consolelauncher.core.domain

import com.k2.consolelauncher.core.model.StableDisplayId

/** One physical screen as offered in the display picker. */
data class DisplayInfo(
    val displayId: Int,
    val name: String,
    val stableDisplayId: StableDisplayId,
    val isPrimary: Boolean,
    val widthPx: Int,
    val heightPx: Int,
    val assignedRole: ScreenRole? = null,
    val isCurrent: Boolean = false,
    val isLastUsed: Boolean = false,
)

/** The picker's order: the current display first. */
fun List<DisplayInfo>.forPicker(): List<DisplayInfo> = sortedWith(DisplayInfoDescendingComparator())
