/*
 * Forwards the composition owner's matching lifecycle events to the newest callback while this
 * stays composed.
 */
package com.k2.consolelauncher.core.domain

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/** Runs [onEvent] each time the current lifecycle owner passes one of [events], while in composition. */
@Composable
fun observeLifecycle(vararg events: Lifecycle.Event, onEvent: () -> Unit) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Reading the callback through this state lets the observer call the latest lambda without
    // re-registering on each recomposition.
    val currentOnEvent by rememberUpdatedState(onEvent)
    val watched = events.toSet()
    DisposableEffect(lifecycle, watched) {
        val observer = LifecycleEventObserver { _, event -> if (event in watched) currentOnEvent() }
        // Adding an observer replays the events up to the current state, so a watched event that
        // already passed fires at once.
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
}
