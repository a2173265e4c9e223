/*
 * Renders a help dialog with a message naming the screen, four numbered steps and three buttons.
 * Continue launches openSetting in a coroutine, while Cancel and the dialog's own dismiss request
 * both call dismiss. The app-info button calls openAppInfo directly. The caller decides what each
 * action does to its own state.
 */
package com.k2.consolelauncher.core.presentation.access

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.dialogs.ClAlertDialog
import kotlinx.coroutines.launch

@Suppress("wildcard:PublicApi", "ComposableFunctionName")
@Composable
fun showRestrictedSettingsHelp(
    screenName: String,
    openSetting: () -> Unit,
    openAppInfo: () -> Unit,
    dismiss: () -> Unit,
    modifier: Modifier = Modifier,
    title: String = stringResource(R.string.dialog_restricted_settings_help_title),
    dismissLabel: String? = null,
) {
    // The scope belongs to this composition, so openSetting runs in a coroutine launched from it
    // rather than directly inside the click handler.
    val scope = rememberCoroutineScope()
    // Only the last step takes screenName as a format argument; all four strings are resolved
    // again on every recomposition.
    val instructions =
        listOf(
            stringResource(R.string.restricted_settings_help_instruction_content_descriptions),
            stringResource(R.string.restricted_settings_help_instruction_controls),
            stringResource(R.string.restricted_settings_help_instruction_app_info),
            stringResource(R.string.restricted_settings_help_instruction_screen, screenName),
        )
    // Cancel and the app-info button share one Row in the dismiss slot, so both sit beside the
    // Continue button.
    ClAlertDialog(
        onDismissRequest = dismiss,
        confirmButton = {
            TextButton(
                onClick = { scope.launch { openSetting() } },
                content = { Text(text = stringResource(R.string.restricted_settings_help_continue)) },
            )
        },
        modifier = modifier,
        dismissButton = {
            Row {
                TextButton(
                    onClick = dismiss,
                    content = { Text(text = stringResource(android.R.string.cancel)) },
                )
                TextButton(
                    onClick = openAppInfo,
                    content = { Text(text = stringResource(R.string.restricted_settings_help_open_app_info)) },
                )
            }
        },
        icon = { Icon(imageVector = Icons.Outlined.Info, contentDescription = null) },
        title = { Text(text = title) },
        text = {
            Column {
                // A non-null dismissLabel replaces the whole message text, not a button label;
                // Cancel always uses the platform cancel string.
                Text(text = dismissLabel ?: stringResource(R.string.restricted_settings_help_message, screenName))
                // Numbering starts at one, so the four steps read "1. …" through "4. …".
                instructions.forEachIndexed { index, step ->
                    Text(text = "${index + 1}. $step")
                }
            }
        },
    )
}
