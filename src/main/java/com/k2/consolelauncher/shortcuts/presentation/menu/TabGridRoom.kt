/*
 * Derives the tab grid's spacing from a ghost size split evenly across the columns: that share,
 * scaled by ClFocusTokens, becomes the left and right padding and sets the ring spacing, while
 * defaultRingRoom keeps the small fixed spacing and vertical padding stays 10.dp.
 */
package com.k2.consolelauncher.shortcuts.presentation.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.ui.theme.ClFocusTokens
import com.k2.consolelauncher.ui.theme.ClRingRoom

/** Spaziatura della griglia a tab: padding e spaziatura derivano dalla ghost-size divisa per il numero di colonne. */
internal class TabGridRoom(ghostSize: Dp, columns: Int) {
    val padding: PaddingValues
    val ringRoom: Arrangement.Horizontal
    val defaultRingRoom: Arrangement.Horizontal

    init {
        // Clamping guards against dividing by zero: 120.dp over 3 columns gives 40.dp, while 0
        // columns count as 1 and keep the full 120.dp.
        val effectiveTotal = ghostSize / columns.coerceAtLeast(1)
        val itemWidth = ClFocusTokens.scaledSize(effectiveTotal)
        padding = PaddingValues(itemWidth, 10.dp, itemWidth, 10.dp)
        ringRoom = Arrangement.spacedBy(ClRingRoom.ringRoomExtent(effectiveTotal), Alignment.Start)
        defaultRingRoom = Arrangement.spacedBy(ClRingRoom.ringRoomSmall, Alignment.Start)
    }
}
