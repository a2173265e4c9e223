/*
 * Holds two small composables for the meta theme pack screens. One shows a pack group as a
 * selectable preview card, and the other asks the user to confirm applying a pack.
 */
package com.k2.consolelauncher.settings.presentation.customize

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.k2.consolelauncher.R
import com.k2.consolelauncher.themes.data.MetaThemePackGroup

@Composable
fun ShowThemePackCard(
    group: MetaThemePackGroup,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // Passes the group name, false for the second flag, the selection state and the click handler,
    // plus an empty trailing lambda, so no preview content is supplied.
    ThemePackPreviewCard(
        group.name,
        false,
        isSelected,
        onClick
    ) {

    }
}

/**
 * The dialog never closes itself: it stays visible as long as the caller keeps composing it, so
 * the caller must stop showing it after onConfirm or onDismiss runs.
 */
@Composable
fun ShowConfirmDialog(
    title: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    // Both buttons use the platform OK and Cancel labels; dismissing by tapping outside and the
    // dismiss button both call onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(android.R.string.ok)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
        title = { Text(title) },
        text = { Text(stringResource(R.string.meta_pack_apply_message)) },
    )
}
