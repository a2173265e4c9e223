/*
 * Asks for confirmation before a shortcut is removed and picks the title, optional message and
 * confirm label by the entity's concrete type. AppEntity, ShortcutAppEntity and RetroEntity each
 * get their own strings, and every other type shares one remove-from-home set. The name is
 * formatted into the title string in every case. In the dialog, the confirm label is shown as its
 * title, the formatted title as its body and the message as its footer. Confirm and dismiss are
 * passed through unchanged, so the removal itself and closing the dialog stay with the caller.
 */
package com.k2.consolelauncher.shortcuts.presentation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.dialogs.ConfirmationDialog
import com.k2.consolelauncher.shortcuts.domain.AppEntity
import com.k2.consolelauncher.shortcuts.domain.RetroEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutAppEntity
import com.k2.consolelauncher.shortcuts.domain.ShortcutEntity
import com.k2.consolelauncher.ui.theme.icons.ClIcon
import com.k2.consolelauncher.ui.theme.icons.ClIcons

@Composable
fun ShortcutRemoveDialog(
    entity: ShortcutEntity,
    name: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Only the AppEntity case leaves the message null, which the footer checks for.
    val (title, message, confirmLabel) =
        when (entity) {
            is AppEntity ->
                Triple(
                    stringResource(R.string.uninstall_app_dialog_title, name),
                    null,
                    stringResource(R.string.option_uninstall),
                )
            is ShortcutAppEntity ->
                Triple(
                    stringResource(R.string.remove_pinned_app_dialog_title, name),
                    stringResource(R.string.remove_pinned_app_dialog_message),
                    stringResource(R.string.option_unpin),
                )
            is RetroEntity ->
                Triple(
                    stringResource(R.string.remove_game_dialog_title, name),
                    stringResource(R.string.back_up_game_data_first),
                    stringResource(R.string.option_remove),
                )
            else ->
                Triple(
                    stringResource(R.string.remove_from_home_dialog_title, name),
                    stringResource(R.string.save_data_untouched),
                    stringResource(R.string.option_remove_from_host),
                )
        }
    ConfirmationDialog(
        title = confirmLabel,
        text = { Text(title) },
        footer = { if (message != null) Text(message) },
        isDestructive = true,
        onConfirm = onConfirm,
        onDismiss = onDismiss,
    )
}
