package com.k2.consolelauncher.feature.home.onboarding.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.platform.LocalInputModeManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged

/**
 * Static local with a null default, so content outside OnboardingFocusEntryHost reads null and
 * must handle having no focus entry.
 */
internal val touchEntryDefaults = staticCompositionLocalOf<OnboardingFocusEntry?> { null }

@Composable
internal fun OnboardingFocusEntryHost(
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    // Remembered once per host so the input-mode update, window callback and modifier all share
    // the same entry.
    val entryApi = remember { OnboardingFocusEntry() }
    val inputModeManager = LocalInputModeManager.current
    val host = LocalView.current
    val sessionScope = rememberCoroutineScope()
    // Recomputed on each recomposition, so a switch to or from touch input reaches the side effect
    // below.
    val isTouchMode = inputModeManager.inputMode == InputMode.Touch
    // Keeps the focus entry informed about the current input mode.
    SideEffect(
        remember(isTouchMode, entryApi) {
            // A switch to touch marks the entry, so the next d-pad release moves focus back in.
            { if (isTouchMode) entryApi.changed = true }
        },
    )
    // Installs the entry's window callback while the host is in composition.
    DisposableEffect(
        entryApi,
        host,
        remember(host, entryApi, inputModeManager, sessionScope) {
            // Rebuilt when the view, entry, input mode manager or scope changes, so the window
            // callback never holds a stale reference.
            OnboardingFocusEntryWindowEffect(host, entryApi, inputModeManager, sessionScope)
        },
    )
    Box(modifier = modifier.onFocusChanged(remember(entryApi) { { state: FocusState -> entryApi.focused = state.isFocused } })) {
        // Content under this host gets the same entry instance that the window callback and
        // modifier were given.
        CompositionLocalProvider(touchEntryDefaults provides entryApi, content)
    }
}
