/*
 * Holds the immutable state shown by the slot-pick page: slot rows and each screen's background
 * fit, both empty by default.
 */
package com.k2.consolelauncher.settings.presentation.media

import com.k2.consolelauncher.core.model.BackgroundFit
import com.k2.consolelauncher.core.model.MediaScreen

data class SlotPickState(
    val rows: List<SlotRow> = emptyList(),
    val fits: Map<MediaScreen, BackgroundFit> = emptyMap(),
)
