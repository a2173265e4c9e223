/*
 * Defines the pause-menu tab for the Controller type. Its content shows the controller list inside
 * a box that takes all of the available space.
 */
package com.k2.consolelauncher.core.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.k2.consolelauncher.gamepad.presentation.controllerList

internal class ControllerTab : PauseMenuTab(PauseMenuType.Controller) {
    @Composable
    override fun content() {
        // A fraction of 1.0 fills the full width and height rather than wrapping the list.
        Box(
            modifier = Modifier.fillMaxSize(fraction = 1.0f),
        ) {
            controllerList()
        }
    }
}
