package com.k2.consolelauncher.settings.presentation.media

import com.k2.consolelauncher.core.model.ImageType
import com.k2.consolelauncher.core.model.MediaSlotSpec
import com.k2.consolelauncher.core.model.SlotPick

/**
 * One media-slot row of a screen's media pane: the slot, the user's current [pick], and the image
 * types tried in order when the picked one is missing ([fallback], shown as a hint).
 */
data class SlotRow(
    val spec: MediaSlotSpec,
    val pick: SlotPick,
    val fallback: List<ImageType>,
)
