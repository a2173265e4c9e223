/*
 * Renders a back-arrow icon button that plays the current click sound and then calls the caller's
 * handler. The button tracks its own focus so that it can scale up and draw the themed capsule
 * focus indicator. The focus flag is written by onFocusChanged and read by both focus modifiers
 * when the button recomposes.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.k2.consolelauncher.core.presentation.LocalSoundEffects
import com.k2.consolelauncher.ui.theme.ClTheme
import com.k2.consolelauncher.ui.theme.clFocusIndicator
import com.k2.consolelauncher.ui.theme.focusScaleModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged

/**
 * A focusable back button that scales and shows the focus indicator while
 * focused; its click also goes through the current sound effects.
 */
@Composable
fun backButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    val soundPlayer = LocalSoundEffects.current
    // Starts false and is set from hasFocus, so focus on a child also counts.
    var focused by remember { mutableStateOf(false) }

    // Keyed on soundPlayer and onClick so a new handler or sound player rebuilds the lambda
    // instead of running a stale one.
    val clickAction = remember(soundPlayer, onClick) {
        {
            // The sound plays before the handler, so it sounds on every click whatever onClick
            // does next.
            soundPlayer.playClick()
            onClick()
        }
    }

    IconButton(
        onClick = clickAction,
        modifier = modifier
            .focusScaleModifier(focused)
            .clFocusIndicator(ClTheme.tokens.shapes.capsule, focused)
            .onFocusChanged { focused = it.hasFocus },
        content = {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
        },
    )
}
