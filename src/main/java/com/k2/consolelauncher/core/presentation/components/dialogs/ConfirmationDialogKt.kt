/*
 * Builds confirmation dialogs on top of ClDialog: a Cancel and confirm button row, focus placed on
 * one of those buttons when the dialog opens, optional body text in bodyMedium, and a footer. One
 * FocusRequester, remembered per dialog, is shared by two parts. The button row attaches the
 * requester to a button, and ClFocusOnOpen requests focus through it. Both must therefore receive
 * the same instance for the opening focus to land anywhere. ConfirmationDialogWithMessage is a
 * shortcut that shows a plain message in the footer with the default labels.
 */
@file:JvmName("ConfirmationDialogKt")

package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.ClFocusOnOpen

@Composable
fun ConfirmationDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier,
    isDestructive: Boolean = false,
    title: String? = null,
    text: (@Composable () -> Unit)? = null,
    content: (@Composable () -> Unit)? = null,
    footer: @Composable () -> Unit
) {
    // Remembered so the same requester is kept across recompositions and stays tied to the button
    // it was attached to.
    val focusListener = remember { FocusRequester() }
    // When text is null nothing is wrapped, and null is passed on to ClDialog for this slot.
    val largeContent: (@Composable () -> Unit)? = text?.let { { MessageContent(it) } }
    // The title is used as the confirm button's label, so a null title gives the OK string.
    // Content is wrapped in a lambda that draws nothing when content is null, so that slot always
    // receives a non-null lambda.
    ClDialog(
        onDismiss,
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
    // No title or text is given, so the buttons read Cancel and OK, and the message appears in the
    // footer slot in bodyMedium.
    ConfirmationDialog(
        onConfirm = onConfirm,
        onDismiss = onDismiss,
        isDestructive = isDestructive,
        footer = { DialogMessageText(message) }
    )
}

/** Cancel, then the confirm button labelled [confirmLabel] (OK when null), error-coloured when [isDestructive]. */
@Composable
private fun ConfirmationButtons(
    confirmLabel: String?,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    isDestructive: Boolean,
    focus: FocusRequester,
) {
    // A destructive dialog opens on Cancel, any other on the confirm button.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        ClDialogButton(
            stringResource(R.string.cancel),
            onDismiss,
            ClDialogButtonKind.Text,
            modifier = if (isDestructive) Modifier.focusRequester(focus) else Modifier,
        )
        // With isDestructive set to true, this is an Error-kind button and the requester sits on
        // Cancel; with false, it is Filled and takes the focus itself.
        ClDialogButton(
            confirmLabel ?: stringResource(R.string.ok),
            onConfirm,
            if (isDestructive) ClDialogButtonKind.Error else ClDialogButtonKind.Filled,
            modifier = if (isDestructive) Modifier else Modifier.focusRequester(focus),
        )
    }
}

/** Moves focus to the button [ConfirmationButtons] marked with [focus] when the dialog opens. */
@Composable
private fun ConfirmButtonLabel(onConfirm: () -> Unit, isDestructive: Boolean, focus: FocusRequester) {
    // Requests focus on whichever button carries this requester, so it depends on
    // ConfirmationButtons attaching the same instance in this dialog.
    ClFocusOnOpen(focus)
}

@Composable
private fun MessageContent(text: @Composable () -> Unit) {
    // Sets bodyMedium as the ambient text style, so Text calls inside the caller's lambda pick it
    // up unless they set their own style.
    ProvideTextStyle(MaterialTheme.typography.bodyMedium, text)
}

@Composable
private fun DialogMessageText(message: String) {
    Text(message, style = MaterialTheme.typography.bodyMedium)
}
