/*
 * Shows a scrolling list of progress messages that back press and outside taps cannot dismiss.
 * Once the last message is COMPLETE, it shows the footer buttons and plays a success sound. It
 * scrolls to the end whenever the message count changes and keeps the screen awake.
 */
package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.window.DialogProperties
import com.k2.consolelauncher.core.presentation.LocalSoundEffects
import com.k2.consolelauncher.core.presentation.components.keepScreenAwake

@Composable
fun MessageDialog(
    text: String,
    messages: List<TextMessage>,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    val unit = LocalSoundEffects.current

    // Enforces that at most one message is COMPLETE and that it comes last. A list with a COMPLETE
    // entry followed by another message fails the second require, which throws
    // IllegalArgumentException during composition.
    if (messages.isNotEmpty() && messages.any { it.type == TextMessageType.COMPLETE }) {
        require(messages.count { it.type == TextMessageType.COMPLETE } == 1) {
            "Only one message can be of type COMPLETE"
        }

        require(messages.last().type == TextMessageType.COMPLETE) {
            "Message of type COMPLETE must be the last message"
        }
    }

    // False for an empty list, because lastOrNull returns null.
    val showFooter = messages.lastOrNull()?.type == TextMessageType.COMPLETE
    val scrollState = rememberScrollState()

    keepScreenAwake()
    // Keyed on showFooter, so the sound plays once when it turns true rather than on every
    // recomposition.
    LaunchedEffect(showFooter) {
        if (showFooter) {
            unit.playSuccess()
        }
    }

    // Restarts each time messages.size changes, scrolling to the bottom.
    LaunchedEffect(messages.size) {
        scrollState.animateScrollTo(scrollState.maxValue)
    }

    ClAlertDialog(
        onDismiss = onDismiss,
        buttons = { MessageDialogButtons(showFooter, onDismiss, onConfirm) },
        text = { Text(text) },
        textList = { MessageList(messages) },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        ),
        scrollState = scrollState,
    )
}
