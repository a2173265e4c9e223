/*
 * Slot interface with one composable, select, that renders content for the DockButton it is given.
 */
package com.k2.consolelauncher.core.presentation.slots

import androidx.compose.runtime.Composable
import com.k2.consolelauncher.core.presentation.components.DockButton

/** Renders the dock selector content. */
interface DockViewSelector {
    @Composable fun select(button: DockButton)
}
