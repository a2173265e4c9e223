package com.k2.consolelauncher.pauseoverlay

import androidx.compose.runtime.Composable
import com.k2.consolelauncher.core.presentation.slots.OnlineAppOverlayHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Shows the online invite notification in its own window while the host reports it shown and
 * another app is in front; the window is removed as soon as the host hides it.
 */
class InviteOverlay(
    private val host: OnlineAppOverlayHost,
    private val scope: CoroutineScope,
    private val overAnotherApp: () -> Boolean,
    private val windowFor: (content: @Composable () -> Unit) -> ShownWindow,
) {
    private var window: ShownWindow? = null
    private var job: Job? = null

    /** Observes the host's overlay state: shown → create the window (once); hidden → remove it.
     *  [Flow.collect] never returns normally. */
    private suspend fun observeOverlayState(): Nothing = host.overlayState.collect { shown ->
        if (shown) {
            // Only one window exists at a time; a repeated shown value while a window exists does
            // nothing.
            if (window == null && overAnotherApp()) {
                val freshWindow = windowFor {
                    host.Content()
                }
                // A window that cannot be added is removed again instead of being kept.
                try {
                    // On failure the window field stays null, so the next shown value tries again
                    // with a new window.
                    freshWindow.show()
                } catch (e: RuntimeException) {
                    freshWindow.remove()
                    // Skips only this value; collection keeps running for later states.
                    return@collect
                }
                window = freshWindow
            }
        } else {
            // Hidden always clears the field, even when no window was created.
            window?.remove()
            window = null
        }
    }

    /** Starts observing the host; a second start while running does nothing. */
    fun start() {
        if (job != null) return
        job = scope.launch { observeOverlayState() }
    }

    /** Stops observing and removes the window; a second call does nothing. */
    fun stop() {
        job?.cancel()
        job = null
        window?.remove()
        window = null
    }
}
