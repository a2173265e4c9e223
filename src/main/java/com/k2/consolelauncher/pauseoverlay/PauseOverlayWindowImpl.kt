/*
 * Drives the pause window for the controller. show only warms the window up, while bindContext
 * stores a new generation with the context, shows the window and marks the pause menu focused.
 * hide and remove clear the state, so the content renders nothing, and clear that flag.
 */
package com.k2.consolelauncher.pauseoverlay

import androidx.compose.runtime.MutableState
import com.k2.consolelauncher.core.domain.pauseoverlay.OverlayContext
import com.k2.consolelauncher.core.presentation.overlay.ServiceComposeWindow
import java.util.concurrent.atomic.AtomicLong

internal class PauseOverlayWindowImpl(
    private val window: ServiceComposeWindow,
    private val shownState: MutableState<Pair<Long, OverlayContext>?>,
    private val sequenceCounter: AtomicLong,
    private val factory: AndroidPauseOverlayFactory,
) : PauseOverlayWindow {
    override fun hide() {
        window.hide()
        shownState.value = null
        factory.audibleState.setPauseMenuFocused(false)
    }

    override fun show() { window.warmUp() }

    override fun bindContext(context: OverlayContext) {
        // Each bind gets a higher generation, so the keyed content restarts even for an equal
        // context.
        shownState.value = sequenceCounter.incrementAndGet() to context
        window.show(true)
        factory.audibleState.setPauseMenuFocused(true)
    }

    override fun remove() {
        window.remove()
        shownState.value = null
        factory.audibleState.setPauseMenuFocused(false)
    }
}
