/*
 * Shows an OK and Cancel dialog around an outlined text field. The field edits a local draft, and
 * only the OK button passes that draft back through onValueChange. Cancel and any other dismiss
 * request close the dialog and discard the draft.
 */
package com.k2.consolelauncher.core.presentation.components

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.dialogs.ClAlertDialog

/**
 * Edits [value] in a text field under [title]; confirming hands the text to [onValueChange], then
 * the dialog closes through [onDismiss].
 */
@Composable
fun TextInputDialog(
    value: String,
    onValueChange: (String) -> Unit,
    onDismiss: () -> Unit,
    singleLine: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = 1,
    title: String,
) {
    // rememberSaveable keeps the draft across configuration changes. Because it has no keys, value
    // seeds the draft only when it is first created, so a new value passed in while the dialog is
    // open does not reset what the user typed.
    var text by rememberSaveable { mutableStateOf(value) }
    // OK calls onValueChange before onDismiss, so the caller has the new text before it closes the
    // dialog. The cancel button and onDismissRequest both call only onDismiss, so value stays as
    // it was.
    ClAlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        content = {
            OutlinedTextField(
                value = text,
                onValueChange = { text = it },
                singleLine = singleLine,
                minLines = minLines,
                maxLines = maxLines,
            )
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
        confirmButton = {
            TextButton(onClick = {
                onValueChange(text)
                onDismiss()
            }) { Text(stringResource(android.R.string.ok)) }
        },
    )
}
