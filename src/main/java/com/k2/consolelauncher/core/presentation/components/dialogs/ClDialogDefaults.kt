/*
 * Defines dialog spacing in dp: a base taken from the theme's large ring room, and a minimum six
 * dp smaller, floored at zero.
 */
package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.ui.theme.ClRingRoom

object ClDialogDefaults {
    val BaseSpacing: Dp = ClRingRoom.ringRoomLarge.dp

    // Never negative.
    val MinSpacing: Dp = maxOf(BaseSpacing + 10.dp - 16.dp, 0.dp)
}
