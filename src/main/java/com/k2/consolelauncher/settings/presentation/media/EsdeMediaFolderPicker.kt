/*
 * Shows a tutorial dialog before a folder is picked, and builds the state object that drives it.
 * The flow is that EsdeMediaFolderPickerState.openFolderPicker sets showTutorialDialog. This
 * composable then shows the dialog, and the confirm button hides it and calls launchPicker. That
 * opens FileKit's directory picker, whose result, a PlatformFile or null, goes to
 * onFolderSelected.
 */
package com.k2.consolelauncher.settings.presentation.media

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.k2.consolelauncher.R
import io.github.vinceglb.filekit.PlatformFile
import io.github.vinceglb.filekit.dialogs.compose.rememberDirectoryPickerLauncher

@Composable
fun EsdeMediaFolderPicker(
    state: EsdeMediaFolderPickerState
) {
    // Reading the MutableState here makes this composable recompose when the flag changes.
    val show = state.showTutorialDialog.value
    if (show) {
        // Keyed on state, so the dismiss lambda is rebuilt only when a new state object is passed
        // in.
        val onDismiss = remember(state) { { state.showTutorialDialog.value = false } }
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {
                TextButton(
                    onClick = {
                        state.showTutorialDialog.value = false
                        state.launchPicker()
                    }
                ) {
                    Text(stringResource(R.string.select_folder))
                }
            },
            dismissButton = {
                TextButton(
                    onClick = { state.showTutorialDialog.value = false }
                ) {
                    Text(stringResource(R.string.cancel))
                }
            },
            title = { Text(stringResource(R.string.esde_media_folder_title)) },
            text = { Text(stringResource(R.string.esde_media_folder_tutorial)) }
        )
    }
}

/**
 * Must be called from composition, because it reads LocalContext and registers the picker
 * launcher.
 */
@Composable
fun rememberEsdeMediaFolderPickerState(
    onFolderSelected: (PlatformFile?) -> Unit
): EsdeMediaFolderPickerState {
    val context = LocalContext.current
    // This flag is remembered apart from the keyed block below, so the dialog's open or closed
    // value survives when context or launcher change and the state object is rebuilt.
    val showTutorialDialog = remember { mutableStateOf(false) }
    val launcher = rememberDirectoryPickerLauncher(onResult = onFolderSelected)
    return remember(context, launcher) {
        EsdeMediaFolderPickerState(
            showTutorialDialog = showTutorialDialog,
            launchPicker = { launcher.launch() },
            context = context
        )
    }
}
