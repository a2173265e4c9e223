package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.Composable
import com.k2.consolelauncher.core.presentation.slots.AccountPanel

/**
 * An [AccountPanel] that renders nothing.
 */
internal class OverLauncherPauseAccountPanel : AccountPanel {
    /**
     * Emits no UI, so a host that shows this panel gets an empty slot.
     */
    @Composable
    override fun render() {
        // Renders nothing.
    }
}
