package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import unnamed.TextProvider

@Composable
fun ConfirmationDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    isDestructive: Boolean = false,
    title: String? = null,
    text: TextProvider? = null,
    content: (@Composable () -> Unit)? = null,
    footer: @Composable () -> Unit
) {
    val focusListener = remember { FocusRequester() }
    // A message is shown only when text is supplied; a null text leaves the large content slot
    // empty.
    val largeContent: (@Composable () -> Unit)? = text?.let { { MessageContent(it) } }
    ClDialog(
        onConfirm,
        { ConfirmationButtons(title, onDismiss, onConfirm, isDestructive, focusListener) },
        modifier,
        { ConfirmButtonLabel(onConfirm, isDestructive, focusListener) },
        largeContent,
        { content?.invoke() },
        footer
    )
}

@Composable
fun ConfirmationDialogWithMessage(
    onConfirm: () -> Unit,
    message: String,
    isDestructive: Boolean = false,
    onDismiss: () -> Unit
) {
    ConfirmationDialog(
        onConfirm = onConfirm,
        onDismiss = onDismiss,
        isDestructive = isDestructive,
        footer = { DialogMessageText(message) }
    )
}
