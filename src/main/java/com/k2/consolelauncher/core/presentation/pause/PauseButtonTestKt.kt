/*
 * Tracks which gamepad buttons and D-pad directions are held down and shows them as chips.
 * HeldButtons adds a preview key listener to the modifier it passes to its content lambda. Each
 * mapped KeyDown adds that key's label to a remembered set, and each KeyUp removes it. The current
 * set is passed to content as well, and HeldButtonsRow renders it as a wrapping row of
 * inverse-coloured labels. Events are never consumed, so focus movement and other handlers still
 * receive them.
 */
package com.k2.consolelauncher.core.presentation.pause

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.unit.dp

/**
 * Each key appears once, so the lookup finds at most one label per key. The labels are the values
 * stored in the held set.
 */
private val buttonMappings: List<Pair<String, Key>> =
    listOf(
        Pair("L2", Key.ButtonL2),
        Pair("L1", Key.ButtonL1),
        Pair("R1", Key.ButtonR1),
        Pair("R2", Key.ButtonR2),
        Pair("↑", Key.DirectionUp),
        Pair("↓", Key.DirectionDown),
        Pair("←", Key.DirectionLeft),
        Pair("→", Key.DirectionRight),
        Pair("Y", Key.ButtonY),
        Pair("X", Key.ButtonX),
        Pair("B", Key.ButtonB),
        Pair("A", Key.ButtonA),
        Pair("Sel", Key.ButtonSelect),
        Pair("Start", Key.ButtonStart),
        Pair("L3", Key.ButtonThumbLeft),
        Pair("R3", Key.ButtonThumbRight),
    )

/**
 * Tracks the labels of currently held buttons from key events and passes them to [content],
 * without consuming the events.
 */
@Composable
fun HeldButtons(
    modifier: Modifier,
    content: @Composable (Modifier, Set<String>) -> Unit,
) {
    // Because this is a set, repeated KeyDown events from auto-repeat add nothing new. Keeping it
    // in remember lets the state survive recomposition.
    var held by remember { mutableStateOf<Set<String>>(emptySet()) }

    content(
        modifier.onPreviewKeyEvent { event ->
            val nativeEvent = event.nativeKeyEvent
            // The native key code is wrapped in a Compose Key for comparison. Keys that are not
            // mapped give null and are ignored.
            buttonMappings.firstOrNull { it.second == Key(nativeEvent.keyCode) }
                ?.first
                ?.let { label ->
                    when (event.type) {
                        // A new set is assigned instead of changing the old one in place, so the
                        // state write triggers recomposition.
                        KeyEventType.KeyDown -> held = held + label
                        KeyEventType.KeyUp -> held = held - label
                    }
                }
            // Returning false leaves the event unconsumed, so it continues to other handlers.
            false
        },
        held,
    )
}

/** Shows a chip for each held button. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun HeldButtonsRow(held: Set<String>) {
    // The chips use the inverse surface pair so they contrast with whatever lies behind them.
    val colors = MaterialTheme.colorScheme

    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // Set plus and minus keep insertion order, so chips appear in the order the buttons were
        // pressed.
        held.forEach { label ->
            Text(
                text = label,
                color = colors.inverseOnSurface,
                modifier = Modifier.background(colors.inverseSurface).padding(horizontal = 8.dp, vertical = 4.dp),
            )
        }
    }
}
