/*
 * Adapts a service window for the invite overlay; show warms the window up before showing it,
 * while hide and remove pass straight through.
 */
package com.k2.consolelauncher.pauseoverlay

import com.k2.consolelauncher.core.presentation.overlay.ServiceComposeWindow

internal class InviteShownWindow(
    private val window: ServiceComposeWindow,
) : ShownWindow {
    override fun show() {
        window.warmUp()
        window.show(true)
    }

    override fun hide() { window.hide() }

    override fun remove() { window.remove() }
}
