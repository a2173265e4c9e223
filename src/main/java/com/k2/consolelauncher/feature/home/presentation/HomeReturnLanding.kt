/*
 * Puts keyboard focus back on a home target whenever the user returns, after a covering screen
 * state clears or on lifecycle resume. Both paths bump one counter; an effect keyed on it runs the
 * requested id's registry callback, else calls hasAcceptingLanding on the landings.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.k2.consolelauncher.core.presentation.LocalScreenState
import com.k2.consolelauncher.core.presentation.focus.FocusLandings
import com.k2.consolelauncher.core.presentation.focus.LocalClFocusGuard

@Composable
fun HomeReturnLandingEffect(focus: DockReturnFocus) {
    // No focus guard in scope means no effects are installed.
    val landings: FocusLandings = LocalClFocusGuard.current?.landings ?: return
    // Any non-null screen state counts as paused.
    val paused = LocalScreenState.current.state.collectAsState().value != null
    val inputModeManager = LocalInputModeManager.current
    var resumeCount by remember { mutableIntStateOf(0) }
    var visibleState by remember { mutableStateOf(false) }
    // Only a pause followed by an unpause counts as a return, not the first unpaused composition.
    LaunchedEffect(paused) {
        if (paused) {
            visibleState = true
        } else if (visibleState) {
            visibleState = false
            resumeCount++
        }
    }
    var resumed by remember { mutableStateOf(false) }
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        resumed = true
        resumeCount++
    }
    // Each return restarts this effect, cancelling an earlier run still waiting on frames.
    LaunchedEffect(resumeCount) {
        if (resumeCount == 0) return@LaunchedEffect
        // Let the layout settle for a few frames before moving focus.
        repeat(3) { withFrameNanos { } }
        // Focus is only placed when navigating with keys, not by touch.
        if (inputModeManager.inputMode != InputMode.Keyboard) return@LaunchedEffect
        if (focus.requestedIdState.value != null || focus.focusPending.value) return@LaunchedEffect
        var handled = false
        val pendingId = focus.requestedId
        if (pendingId != null) {
            // Cleared first, so a requested id is used once even when its callback returns false.
            focus.requestedId = null
            handled = focus.registry[pendingId]?.invoke() == true
            // While pending stays true, later runs return early.
            if (handled) focus.focusPending.value = true
        }
        if (!handled) landings.hasAcceptingLanding()
    }
}
