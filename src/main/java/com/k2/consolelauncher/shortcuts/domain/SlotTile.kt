/*
 * Pairs a media slot's specification with the pick made for it.
 */
package com.k2.consolelauncher.shortcuts.domain

import com.k2.consolelauncher.core.model.MediaSlotSpec
import com.k2.consolelauncher.core.model.SlotPick

data class SlotTile(
    val spec: MediaSlotSpec,
    val pick: SlotPick
)
