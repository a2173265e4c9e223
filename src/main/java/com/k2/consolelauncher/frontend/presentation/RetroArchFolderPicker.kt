/*
 * Lets the user pick a folder through the system document-tree picker, after first reading a
 * tutorial dialog. rememberRetroArchFolderPickerState combines a saveable visibility flag and an
 * activity-result launcher into one state object. RetroArchFolderTutorialDialog draws the tutorial
 * only while that flag is true. Continue clears the flag and launches the picker, whose Uri goes
 * to onFolderPicked. Cancel, or dismissing the dialog, only clears the flag.
 */
package com.k2.consolelauncher.frontend.presentation

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import com.k2.consolelauncher.core.presentation.components.dialogs.ClAlertDialog

@Composable
fun RetroArchFolderTutorialContent(
    onContinue: () -> Unit,
    onCancel: () -> Unit,
) {
    // Dismissing the dialog from outside behaves the same as pressing Cancel.
    ClAlertDialog(
        onDismissRequest = onCancel,
        confirmButton = {
            TextButton(onClick = onContinue) {
                Text(stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onCancel) {
                Text(stringResource(android.R.string.cancel))
            }
        },
        title = {
            Text(stringResource(R.string.retroarch_folder_tutorial_title))
        },
        text = {
            Column {
                // The image is decorative, so a null contentDescription makes accessibility
                // services skip it.
                Image(
                    painter = painterResource(id = R.drawable.ra_tutorial_folder_picker_1),
                    contentDescription = null,
                )
                Text(stringResource(R.string.retroarch_folder_tutorial_content_message))
            }
        },
    )
}

@Composable
fun RetroArchFolderTutorialDialog(state: RetroArchFolderPickerState) {
    // The flag is set to true by openFolderPicker in the state class, so nothing is drawn until
    // that call.
    if (!state.showTutorialDialog.value) return

    RetroArchFolderTutorialContent(
        onContinue = state::onContinue,
        onCancel = state::onCancel,
    )
}

@Composable
fun rememberRetroArchFolderPickerState(onFolderPicked: (Uri?) -> Unit): RetroArchFolderPickerState {
    val context = LocalContext.current
    // Because it is saveable, the tutorial stays open if the activity is recreated, such as on
    // rotation.
    val showTutorialDialog =
        rememberSaveable {
            mutableStateOf(false)
        }

    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
            onFolderPicked(uri)
        }

    // The state is rebuilt only when context or launcher changes, and it reuses the same saveable
    // flag each time.
    return remember(context, launcher) {
        RetroArchFolderPickerState(
            showTutorialDialog = showTutorialDialog,
            launchPicker = { launcher.launch(null) },
            context = context,
        )
    }
}
