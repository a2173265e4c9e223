package com.k2.consolelauncher.core.presentation.components.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource

/**
 * A checklist dialog where the user toggles items of [output] with checkboxes.
 *
 * @param title Dialog header label.
 * @param output Items shown as rows.
 * @param itemLabel Text shown for an item.
 * @param current Items checked initially; null checks all of them.
 * @param onConfirm Called when the dialog is confirmed; receives the checked items.
 * @param onDismiss Called when the dialog is dismissed.
 */
@Composable
fun <T> CheckListDialog(
    title: String,
    output: List<T>,
    itemLabel: (T) -> String,
    current: Set<T>?,
    onConfirm: (Set<T>) -> Unit,
    onDismiss: () -> Unit,
) {
    // Saved across recreation. A later change to current or output does not reset the checked set
    // after first composition.
    var checked by rememberSaveable { mutableStateOf(current ?: output.toSet()) }
    val focusRequester = remember { FocusRequester() }
    ClDialog(
        onDismiss = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                onConfirm(output.filter { it in checked }.toSet())
                onDismiss()
            }) { Text(stringResource(android.R.string.ok)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
        },
        title = { Text(title) },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState())) {
                output.forEachIndexed { index, item ->
                    CheckListRow(
                        item = itemLabel(item),
                        checked = item in checked,
                        onCheckedChange = {
                            checked = if (item in checked) checked - item else checked + item
                        },
                        modifier = if (index == 0) Modifier.focusRequester(focusRequester) else Modifier,
                    )
                }
            }
            LaunchedEffect(Unit) { focusRequester.requestFocus() }
        },
    )
}
