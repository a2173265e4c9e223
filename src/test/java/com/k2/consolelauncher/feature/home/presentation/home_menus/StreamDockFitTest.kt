package com.k2.consolelauncher.feature.home.presentation.home_menus

import androidx.compose.ui.unit.dp
import kotlin.test.assertEquals
import org.junit.Test

/** J04 Stream bar: the docks that don't fit the row go to the overflow menu, which takes one slot. */
class StreamDockFitTest {
    @Test
    fun overflowGivesUpOneSlot() {
        // 44-dp buttons with 10-dp gaps: 160 dp holds 3 buttons.
        assertEquals(StreamDockFit(3, false), streamDockFit(3, 160.dp, 44.dp, 10.dp))
        assertEquals(StreamDockFit(2, true), streamDockFit(5, 160.dp, 44.dp, 10.dp))
        // Narrower than one button: nothing shown, everything in the overflow.
        assertEquals(StreamDockFit(0, true), streamDockFit(2, 40.dp, 44.dp, 10.dp))
    }
}
