package com.k2.consolelauncher.pauseoverlay

import com.k2.consolelauncher.core.presentation.overlay.ServiceComposeWindow

/**
 * Shows the chat wheel in a focusable service window, so it receives touches while it is up.
 */
internal class ChatWheelWindowImpl(
    private val window: ServiceComposeWindow,
) : ChatWheelWindow {
    /**
     * Warms up on each show, because remove discards the window and a later show may need it
     * rebuilt.
     */
    override fun show() {
        window.warmUp()
        window.show(true)
    }

    override fun hide() { window.hide() }

    override fun remove() { window.remove() }
}
