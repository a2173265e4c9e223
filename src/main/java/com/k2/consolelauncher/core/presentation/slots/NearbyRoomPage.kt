/*
 * Slot with a room name and show(); the default renderPlaceholder ignores all its arguments and
 * just calls show().
 */
package com.k2.consolelauncher.core.presentation.slots

import androidx.compose.runtime.Composable

interface NearbyRoomPage {
    val roomName: String

    fun show()

    @Composable fun renderPlaceholder(roomName: String?, onClose: () -> kotlin.Unit, onGoForward: () -> kotlin.Unit) = show()
}
