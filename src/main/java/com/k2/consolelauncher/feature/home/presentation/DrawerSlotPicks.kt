package com.k2.consolelauncher.feature.home.presentation

import com.k2.consolelauncher.core.model.SlotPick

/** The slot picks resolved for a drawer row. */
internal data class DrawerSlotPicks(
    val rowThumb: SlotPick,
)
