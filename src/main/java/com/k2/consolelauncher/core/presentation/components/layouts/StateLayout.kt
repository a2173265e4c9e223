/*
 * Shows one of three views for a State and crossfades whenever the state value changes. It shows
 * the content when loaded, the error screen with its message on error, and a 48dp progress spinner
 * together with the content while loading.
 */
package com.k2.consolelauncher.core.presentation.components.layouts

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun StateLayout(
    state: State,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    // Crossfade compares states by equality, so a new Loading with the same startingProgress
    // counts as the same state.
    Crossfade(targetState = state, label = "") { currentState ->
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
            propagateMinConstraints = true
        ) {
            when (currentState) {
                is State.Loaded -> content()

                is State.Error -> ErrorScreen(
                    modifier = Modifier.fillMaxSize(),
                    message = currentState.message,
                )

                is State.Loading -> {
                    // derivedStateOf recomposes only when the NaN check flips, not on every
                    // progress update; remember is keyed to the state, so each new Loading gets
                    // its own derivation.
                    val indeterminate by remember(currentState) {
                        derivedStateOf { currentState.progress.value.isNaN() }
                    }
                    if (indeterminate) {
                        // requiredSize keeps the spinner at 48dp despite the minimum size the Box
                        // passes down.
                        CircularProgressIndicator(modifier = Modifier.requiredSize(48.dp))
                    } else {
                        CircularProgressIndicator(
                            progress = { currentState.progress.value },
                            modifier = Modifier.requiredSize(48.dp)
                        )
                    }
                    // Emitted after the spinner, so the content draws on top of it.
                    content()
                }
            }
        }
    }
}
