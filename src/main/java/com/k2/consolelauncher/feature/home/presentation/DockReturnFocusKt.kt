/*
 * Provides an optional DockReturnFocus through a composition local, and a modifier that lets a
 * dock button take focus back when its id is requested. With nothing provided, the modifier
 * returns itself unchanged. While composed, each button keeps a focus callback in the shared
 * registry. A matching request retries requestFocus frame by frame, then records whether focus
 * held and clears the request.
 */
package com.k2.consolelauncher.feature.home.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import com.k2.consolelauncher.core.model.DockId

val LocalDockReturnFocus = staticCompositionLocalOf<DockReturnFocus?> { null }

@Composable
internal fun Modifier.dockReturnFocus(id: DockId): Modifier {
    val focus = LocalDockReturnFocus.current ?: return this
    val requester = remember { FocusRequester() }
    val hasFocus = remember { mutableStateOf(false) }
    // Captured once at first composition, so this button ignores any request made after it was
    // mounted, because that request raises the count.
    val mountedRequestCount = remember { focus.requestCount }

    if (focus.requestedIdState.value == id && mountedRequestCount == focus.requestCount) {
        LaunchedEffect(id) {
            // Request focus once per frame until it has held for three frames, giving up after 20 frames.
            var attempts = 0
            var settled = 0
            while (settled < 3 && attempts < 20) {
                if (hasFocus.value) {
                    settled += 1
                } else {
                    settled = 0
                    runCatching { requester.requestFocus() }
                }
                withFrameNanos { }
                attempts += 1
            }
            // focusPending ends true only if the button still holds focus after the loop; clearing
            // the id stops other buttons from acting on the request.
            focus.focusPending.value = hasFocus.value
            focus.requestedIdState.value = null
        }
    }

    DisposableEffect(focus, id) {
        val requestFocus: () -> Boolean = { requester.requestFocus() }
        focus.registry[id] = requestFocus
        onDispose {
            // Removes the entry only while it is still this button's callback, so a newer button
            // registered under the same id keeps its own.
            if (focus.registry[id] === requestFocus) focus.registry.remove(id)
        }
    }

    return focusRequester(requester)
        .onFocusChanged { hasFocus.value = it.isFocused }
}
