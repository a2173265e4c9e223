package com.k2.consolelauncher.feature.home

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import com.k2.consolelauncher.core.presentation.controller.ControllerClaims
import com.k2.consolelauncher.core.presentation.slots.NewControllerCardSlot

/**
 * Hosts a screen's [content] together with its new-controller card [slot]. Every key press and
 * release seen here is reported to [claims] with its device and key code; the event itself is
 * never consumed.
 */
@Composable
fun ControllerClaimsShell(
    claims: ControllerClaims,
    slot: NewControllerCardSlot,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    Box(
        modifier = modifier.onPreviewKeyEvent { event ->
            val native = event.nativeKeyEvent
            // Only presses and releases are reported; any other event type falls through the when
            // without reaching claims.
            when (event.type) {
                KeyEventType.KeyDown -> claims.onButtonEvent(native.deviceId, native.keyCode, isDown = true)
                KeyEventType.KeyUp -> claims.onButtonEvent(native.deviceId, native.keyCode, isDown = false)
            }
            // Returning false leaves the event unconsumed, so focus handling and the content below
            // still receive every key.
            false // the event keeps flowing through the tree
        },
    ) {
        content()
        // The slot renders after the content, so the card is drawn above the screen within the
        // Box.
        slot.render()
    }
}
