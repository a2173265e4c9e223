/*
 * Shows the tutorial's skippable steps in a small bottom-centred accessibility overlay on the
 * default display. The window is created lazily on the first show and reused across hides. It is
 * dropped after a failed show or a remove, so the next show builds a new one.
 */
package com.k2.consolelauncher.pauseoverlay

import android.view.Gravity
import android.view.WindowManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.k2.consolelauncher.core.domain.pauseoverlay.TutorialTrigger
import com.k2.consolelauncher.core.model.PauseWay
import com.k2.consolelauncher.core.presentation.ConsoleLauncherTheme
import com.k2.consolelauncher.core.presentation.overlay.ServiceComposeWindow

internal class AndroidTutorialHintWindow(
    val service: PauseAccessibilityService,
    val waysProvider: () -> List<PauseWay>,
) : TutorialHintWindow {
    var window: ServiceComposeWindow? = null
    val stepsState: MutableState<Steps?> = mutableStateOf(null)

    /**
     * Keeps the window for reuse, unlike remove.
     */
    override fun hide() {
        stepsState.value = null
        window?.hide()
    }

    /**
     * Steps are stored before the window is shown, so its first composition has content; false
     * means the window could not be added.
     */
    override fun showSkippable(triggers: List<TutorialTrigger>, onSkip: () -> Unit): Boolean {
        stepsState.value = Steps(triggers, onSkip)
        try {
            val hintWindow = window ?: createWindow().also { window = it }
            hintWindow.show(false)
            return true
        } catch (e: IllegalArgumentException) {
            discardWindow()
        } catch (e: WindowManager.BadTokenException) {
            discardWindow()
        } catch (e: WindowManager.InvalidDisplayException) {
            discardWindow()
        }
        return false
    }

    fun createWindow(): ServiceComposeWindow {
        val context = createOverlayContext(service, null)
        val windowManager = windowManagerOf(context)
        return ServiceComposeWindow(
            context,
            windowManager,
            WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
            0,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
        ) {
            // Null after hide or remove, so the window renders nothing; the ways are read on each
            // composition.
            val steps = stepsState.value
            if (steps != null) {
                ConsoleLauncherTheme { OverlayTutorialSteps(steps.triggers, waysProvider(), steps.onSkip) }
            }
        }
    }

    override fun remove() {
        stepsState.value = null
        discardWindow()
    }

    /**
     * The field is cleared before removing, so a window whose removal throws is never reused.
     */
    private fun discardWindow() {
        val hintWindow = window
        window = null
        if (hintWindow != null) {
            try {
                hintWindow.remove()
            } catch (e: RuntimeException) {
                // The window may already be gone.
            }
        }
    }

    /**
     * Holds one show's triggers and skip action together, so a single state write swaps both.
     */
    class Steps(
        val triggers: List<TutorialTrigger>,
        val onSkip: () -> Unit,
    )
}
