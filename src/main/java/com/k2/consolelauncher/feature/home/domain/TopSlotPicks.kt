package com.k2.consolelauncher.feature.home.domain

import com.k2.consolelauncher.core.model.SlotPick

/**
 * The picks for the two top slots, both defaulting to [SlotPick.Default].
 */
data class TopSlotPicks(
    val backdrop: SlotPick = SlotPick.Default,
    val centrepiece: SlotPick = SlotPick.Default,
)
